/*
 * Requests each ad type in the set from the AdsManager when run, with one load call per type, in
 * the set's iteration order.
 */
package unnamed;

import java.util.Set;

/** Kind 1: asks the ads manager for each ad type, in order. */
public final class LoadAdsRunnable implements Runnable {
    public final int kind;
    public final AdsManager holder;
    public final Set<AdType> types;

    public LoadAdsRunnable(int kind, AdsManager holder, Set<AdType> types) {
        this.kind = kind;
        this.holder = holder;
        this.types = types;
    }

    @Override
    public void run() {
        for (AdType type : types) holder.load(type);
    }
}
