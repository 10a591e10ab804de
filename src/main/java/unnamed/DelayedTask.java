/*
 * Runs the trigger manager's processNext on the handler that MainHandlers.main() returns, after a
 * delay.
 */
package unnamed;

/** Kind 1: registers the next trigger URI after a delay. */
public final class DelayedTask implements Runnable {
    private final TriggerUriManager manager;
    private final MeasurementRuntime runtime;
    private final int kind;

    public DelayedTask(TriggerUriManager manager, MeasurementRuntime runtime, int kind, boolean unused) {
        this.manager = manager;
        this.runtime = runtime;
        this.kind = kind;
    }

    /**
     * Removing before posting keeps at most one pending run: schedule(500) followed by
     * schedule(2000) leaves only the 2000 ms post.
     */
    public void schedule(long delayMs) {
        MainHandlers.main().removeCallbacks(this);
        MainHandlers.main().postDelayed(this, delayMs);
    }

    @Override
    public void run() {
        manager.processNext();
    }
}
