/*
 * Lets an error report be posted as a task: run() passes the stored text to the callbacks'
 * onError.
 */
package unnamed;

/** Runs a callback with a value; kind 25: the native side reported an error. */
public final class PairRunnable implements Runnable {
    private final int kind;
    private final NativeInitCallbacks callbacks;
    private final String value;

    public PairRunnable(int kind, NativeInitCallbacks callbacks, String value) {
        this.kind = kind;
        this.callbacks = callbacks;
        this.value = value;
    }

    @Override
    public void run() {
        // The text was fixed at construction, so the callback gets it as it was when the task was
        // built.
        callbacks.onError(value);
    }
}
