/*
 * A Runnable that passes its stored work and callback to owner.primary, cast to UpdateScheduler,
 * through that scheduler's run. If primary is not an UpdateScheduler, the cast throws
 * ClassCastException when run is called.
 */
package unnamed;

/** Kind 5: runs the work through its owner's scheduler. */
public final class WorkRunnable implements Runnable {
    private final ConfigRequestHandler owner;
    private final WorkItem work;
    private final WorkCallback callback;
    private final int kind;

    public WorkRunnable(ConfigRequestHandler owner, WorkItem work, WorkCallback callback, int kind) {
        this.owner = owner;
        this.work = work;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((UpdateScheduler) owner.primary).run(work, callback);
    }
}
