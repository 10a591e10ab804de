/*
 * Runs once a future is done and turns its outcome into exactly one callback call: get yields the
 * value for dispatchResult, and any failure goes to onError instead.
 */
package unnamed;

import java.util.concurrent.ExecutionException;

/** Kind 0: tells a callback the outcome of a future once it is done. */
public final class FutureListener implements Runnable {
    private final int kind;
    private final ChainableFuture future;
    private final FutureCallback callback;

    public FutureListener(int kind, ChainableFuture future, FutureCallback callback) {
        this.kind = kind;
        this.future = future;
        this.callback = callback;
    }

    @Override
    public void run() {
        Object value;
        try {
            value = future.get();
        } catch (ExecutionException e) {
            // The future's own failure arrives wrapped in ExecutionException, and unwrapping it
            // hands the callback the original cause.
            callback.onError(e.getCause());
            return;
        } catch (Throwable e) {
            // Cancellation, interruption or any other throwable from get is passed on as it is.
            callback.onError(e);
            return;
        }
        // This call sits outside the try, so an exception thrown by dispatchResult itself is never
        // reported back to onError as the future's failure.
        callback.dispatchResult(value);
    }
}
