/*
 * Pairs a holder's pre- and post-layout info, with flags marking which are present, and recycles
 * records through a shared pool of at most 20.
 */
package unnamed;

import androidx.core.util.Pools;

/** A holder's pre- and post-layout info and which of them it holds (flags). */
public final class HolderRecord {
    public static final Pools.SimplePool<HolderRecord> POOL = new Pools.SimplePool<>(20);
    public int flags;
    public HolderInfo preInfo;
    public HolderInfo postInfo;

    /**
     * Reuses a record from the pool when it has one, otherwise allocates a new one.
     */
    public static HolderRecord obtain() {
        HolderRecord record = POOL.acquire();
        return record == null ? new HolderRecord() : record;
    }
}
