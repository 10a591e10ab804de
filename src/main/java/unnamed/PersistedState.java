/*
 * Reads the stored URI sources from a bundle kept in a BundleStore. Ids and timestamps sit there
 * in two parallel arrays.
 */
package unnamed;

import android.os.Bundle;
import android.util.SparseArray;

/** Stored state: the sources and times of registered trigger URIs, kept as a bundle. */
public class PersistedState {
    public final BundleStore uriStore;

    public PersistedState(BundleStore uriStore) {
        this.uriStore = uriStore;
    }

    /**
     * Builds a new sparse array on each call. The result is empty when the bundle or either array
     * is missing, or when the two lengths differ.
     */
    public SparseArray<Long> uriSources() {
        SparseArray<Long> sources = new SparseArray<>();
        Bundle bundle = uriStore.get();
        int[] ids = bundle == null ? null : bundle.getIntArray("uriSources");
        long[] times = bundle == null ? null : bundle.getLongArray("uriTimestamps");
        if (ids != null && times != null && ids.length == times.length) {
            // Index i pairs ids[i] with times[i]: ids {3, 7} and times {100, 200} give 3 to 100
            // and 7 to 200, and a repeated id keeps the later time.
            for (int i = 0; i < ids.length; i++) sources.put(ids[i], times[i]);
        }
        return sources;
    }

    /** Where the bundle is kept. */
    public interface BundleStore {
        Bundle get();

        void set(Bundle bundle);
    }
}
