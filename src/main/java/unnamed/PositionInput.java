/*
 * peekFully fills target from offset with length bytes. Position and length are longs, so inputs
 * longer than the int range fit.
 */
package unnamed;

/** An input read ahead without moving: its position, its length and the bytes after it. */
public interface PositionInput {
    long getPosition();

    long getLength();

    void peekFully(byte[] target, int offset, int length);
}
