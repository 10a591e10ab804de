/*
 * Adapts a ResultConsumer to the FutureCallback interface: dispatchResult hands the value to
 * onResult and onError hands the failure to onFailure, with nothing added or filtered.
 */
package unnamed;

/** Kind 1: hands a future's outcome on to a consumer. */
public final class ForwardingCallback implements FutureCallback {
    private final int kind;
    private final ResultConsumer consumer;

    public ForwardingCallback(int kind, ResultConsumer consumer) {
        this.kind = kind;
        this.consumer = consumer;
    }

    @Override
    public void dispatchResult(Object result) {
        consumer.onResult(result);
    }

    @Override
    public void onError(Throwable error) {
        consumer.onFailure(error);
    }
}
