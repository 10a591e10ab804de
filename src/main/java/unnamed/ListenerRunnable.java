/*
 * Runnable that calls onSuccess on its TermsListener, so the success can be posted.
 */
package unnamed;

/** Kind 0: tells the listener the checks passed. */
public final class ListenerRunnable implements Runnable {
    private final TermsListener listener;
    private final int kind;

    public ListenerRunnable(TermsListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        listener.onSuccess();
    }
}
