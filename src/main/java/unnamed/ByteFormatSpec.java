/*
 * Immutable set of three flags fixed at construction; the class does no formatting itself.
 */
package unnamed;

/** How bytes are laid out in hex: without line or group separators (simple), without byte separators (plain). */
public final class ByteFormatSpec {
    public final boolean isSimple;
    public final boolean isPlain;
    public final boolean ignoreCase;

    public ByteFormatSpec(boolean isSimple, boolean isPlain, boolean ignoreCase) {
        this.isSimple = isSimple;
        this.isPlain = isPlain;
        this.ignoreCase = ignoreCase;
    }
}
