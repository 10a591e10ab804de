/*
 * Reports to the listener, then calls finish on both paths, so the checker's run ends whether the
 * future succeeds or fails.
 */
package unnamed;

/** Kind 14: tells the listener how the checks ended, then ends the checker's run. */
public final class CompletionCallback implements FutureCallback {
    private final TermsChecker checker;
    private final TermsListener listener;
    private final int kind;

    public CompletionCallback(TermsChecker checker, TermsListener listener, int kind, boolean unused) {
        this.checker = checker;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void dispatchResult(Object result) {
        // The result is not passed on; the listener learns only that the checks succeeded.
        listener.onSuccess();
        checker.finish();
    }

    @Override
    public void onError(Throwable error) {
        listener.onFailure(error);
        checker.finish();
    }
}
