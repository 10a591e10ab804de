/*
 * An array map from holder to record, sized up front to the given capacity.
 */
package unnamed;

import androidx.collection.SimpleArrayMap;

/** Holder records by holder. */
public final class HolderRecordMap extends SimpleArrayMap<Object, Object> {
    public HolderRecordMap(int capacity) {
        super(capacity);
    }
}
