/*
 * Receives either a result value or the throwable that stopped it.
 */
package unnamed;

/** Takes a result or its failure. */
public interface ResultConsumer {
    void onResult(Object result);

    void onFailure(Throwable error);
}
