/*
 * Keeps long keys sorted in keys, with each value at the same index, so lookups use binary search.
 * Slots whose value is ArraySentinels.DELETED count as removed once garbage is set. Every put,
 * size and valueAt first calls gc to squeeze those slots out, so counts and indexes never include
 * removed entries.
 */
package unnamed;

/** Values by long id; removed slots are marked and packed away on the next read. */
public final class IdSparseArray {
    public long[] keys = new long[10];
    public Object[] values = new Object[10];
    public int count;
    public boolean garbage;

    public void put(long key, Object value) {
        gc();
        // Only the first count slots are searched. A miss returns the insertion point encoded as
        // -(point) - 1.
        int i = java.util.Arrays.binarySearch(keys, 0, count, key);
        if (i >= 0) {
            values[i] = value;
            return;
        }
        // Recovers the insertion point. With keys 3 and 7, putting 5 gets -2 from the search and
        // ~(-2) = 1, so 7 shifts to index 2.
        i = ~i;
        // Full arrays double in size, from 10 to 20 and so on. The starting size of 10 keeps the
        // doubling above zero.
        if (count == keys.length) {
            keys = java.util.Arrays.copyOf(keys, count * 2);
            values = java.util.Arrays.copyOf(values, count * 2);
        }
        System.arraycopy(keys, i, keys, i + 1, count - i);
        System.arraycopy(values, i, values, i + 1, count - i);
        keys[i] = key;
        values[i] = value;
        count++;
    }

    public int size() {
        gc();
        return count;
    }

    public Object valueAt(int index) {
        gc();
        return values[index];
    }

    private void gc() {
        if (!garbage) return;
        int o = 0;
        // Surviving pairs move down in their existing order, so the keys stay sorted.
        for (int i = 0; i < count; i++) {
            if (values[i] != ArraySentinels.DELETED) {
                keys[o] = keys[i];
                values[o++] = values[i];
            }
        }
        // Clears the vacated tail so the dropped values are no longer referenced.
        for (int i = o; i < count; i++) values[i] = null;
        count = o;
        garbage = false;
    }
}
