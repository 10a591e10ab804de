/*
 * A cursor over a reusable byte array. reset keeps the array unless it is too small, resetTo swaps
 * in another array, and each read advances position.
 */
package unnamed;

/** A byte array read from a position up to a limit. */
public final class ByteReader {
    public byte[] data = new byte[0];
    public int position;
    public int limit;

    /** Makes room for, and limits reading to, size bytes from the start. */
    public void reset(int size) {
        // A larger existing array is kept, so old bytes past size remain but lie beyond limit.
        if (data.length < size) data = new byte[size];
        position = 0;
        limit = size;
    }

    public void resetTo(int limit, byte[] data) {
        this.data = data;
        this.limit = limit;
        this.position = 0;
    }

    public int bytesLeft() {
        return limit - position;
    }

    public void skipBytes(int count) {
        setPosition(position + count);
    }

    public void setPosition(int position) {
        // position may equal limit, meaning nothing is left to read, but may not exceed it.
        if (position < 0 || position > limit) throw new IllegalArgumentException();
        this.position = position;
    }

    public int readUnsignedByte() {
        // Reads do not check limit, only the array length. & 0xFF turns byte -1 into 255.
        return data[position++] & 0xFF;
    }

    public int readUnsignedShort() {
        // Big-endian, with the left read first: bytes 0x12 then 0x34 give 0x1234, which is 4660.
        return readUnsignedByte() << 8 | readUnsignedByte();
    }
}
