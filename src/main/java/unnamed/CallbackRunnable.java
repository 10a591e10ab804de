/*
 * Lets one callback be posted as a Runnable; run always calls onNeedUpdate.
 */
package unnamed;

/** Runs one callback on the main thread; kind 0: the config needs an update. */
public final class CallbackRunnable implements Runnable {
    private final NativeInitCallbacks callbacks;
    private final int kind;

    public CallbackRunnable(NativeInitCallbacks callbacks, int kind) {
        this.callbacks = callbacks;
        this.kind = kind;
    }

    @Override
    public void run() {
        callbacks.onNeedUpdate();
    }
}
