/*
 * A Runnable that sets its AdsManager's listener field when run, replacing any earlier listener;
 * AdsManager then sends its load, shown and closed events there.
 */
package unnamed;

/** Kind 2: makes the main screen the listener of the ads manager's full-screen ads. */
public final class AdHolderTask implements Runnable {
    public final int kind;
    public final AdsManager holder;
    public final AdEventListener listener;

    public AdHolderTask(int kind, AdsManager holder, AdEventListener listener) {
        this.kind = kind;
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public void run() {
        holder.listener = listener;
    }
}
