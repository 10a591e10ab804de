/*
 * Base class that keeps its AdExecutor for subclasses and requires them to define finish.
 */
package unnamed;

/** Runs the terms checks on its executor; finish ends a run. */
public abstract class TermsChecker {
    public final AdExecutor executor;

    protected TermsChecker(AdExecutor executor) {
        this.executor = executor;
    }

    public abstract void finish();
}
