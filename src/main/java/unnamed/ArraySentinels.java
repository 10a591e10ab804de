/*
 * Holds a single identity marker; compare slots with ==, since a plain Object equals only itself.
 */
package unnamed;

/** Marks a removed slot in a sparse array. */
public final class ArraySentinels {
    public static final Object DELETED = new Object();

    private ArraySentinels() {
    }
}
