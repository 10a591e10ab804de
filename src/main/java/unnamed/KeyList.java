/*
 * Wraps a key array. count is fixed at construction, and get reads a key by its position.
 */
package unnamed;

/** A fixed list of keys. */
public final class KeyList {
    private final Object[] keys;
    public final int count;

    public KeyList(Object... keys) {
        // The varargs array is kept as given, so an array passed in directly is shared with the
        // caller.
        this.keys = keys;
        this.count = keys.length;
    }

    public Object get(int index) {
        return keys[index];
    }
}
