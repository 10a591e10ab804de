/*
 * Wraps a ByteFormatSpec. DEFAULT_FORMAT is one shared instance with all three byte options set to
 * true.
 */
package unnamed;

/** The hex format the config body is written in: plain pairs of digits. */
public final class HexFormatSpec {
    public static final HexFormatSpec DEFAULT_FORMAT = new HexFormatSpec(new ByteFormatSpec(true, true, true));
    public final ByteFormatSpec bytes;

    public HexFormatSpec(ByteFormatSpec bytes) {
        this.bytes = bytes;
    }
}
