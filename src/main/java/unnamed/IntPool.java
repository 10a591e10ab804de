/*
 * Thread-safe pool of int arrays. Releasing into a full pool drops the array, and acquiring from
 * an empty pool returns null.
 */
package unnamed;

import androidx.core.util.Pools;

/** A pool that keeps up to the given number of released int arrays for reuse. */
public final class IntPool extends Pools.SynchronizedPool<int[]> {
    public IntPool(int maxPoolSize) {
        super(maxPoolSize);
    }
}
