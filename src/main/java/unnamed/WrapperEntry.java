/*
 * Stores only the kind number, fixed at construction.
 */
package unnamed;

/** Wraps primitives of one kind (0 base, 1 secondary, else fallback). */
public class WrapperEntry {
    public final int kind;

    public WrapperEntry(int kind) {
        this.kind = kind;
    }
}
