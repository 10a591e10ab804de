/*
 * Runnable that only calls finish on its TermsChecker, so the finish can be posted or scheduled.
 */
package unnamed;

/** Kind 11: ends the checker's run. */
public final class IndexedRunnable implements Runnable {
    private final int kind;
    private final TermsChecker checker;

    public IndexedRunnable(int kind, TermsChecker checker) {
        this.kind = kind;
        this.checker = checker;
    }

    @Override
    public void run() {
        checker.finish();
    }
}
