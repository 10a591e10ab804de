/*
 * Receives a future's outcome, either its value or its failure.
 */
package unnamed;

/** Told of a future's outcome: its value or its failure. */
public interface FutureCallback {
    void dispatchResult(Object result);

    void onError(Throwable error);
}
