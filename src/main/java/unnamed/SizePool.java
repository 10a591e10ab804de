/*
 * Thread-safe object pool; a release made when the pool already holds maxPoolSize objects is
 * dropped.
 */
package unnamed;

import androidx.core.util.Pools;

/** A pool that keeps up to the given number of released objects for reuse. */
public final class SizePool extends Pools.SynchronizedPool<Object> {
    public SizePool(int maxPoolSize) {
        super(maxPoolSize);
    }
}
