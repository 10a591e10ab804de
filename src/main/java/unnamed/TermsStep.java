/*
 * A chaining function that ignores the previous result and always returns the stored future. Each
 * link in a chain of checks therefore hands on the next check, whatever value the earlier one
 * produced.
 */
package unnamed;

import java.util.function.Function;

/** Kind 1: after the previous check, the next one. */
public final class TermsStep implements Function<Object, ChainableFuture> {
    private final TermsChecker checker;
    private final TermsListener listener;
    private final ChainableFuture terms;
    private final int kind;

    public TermsStep(TermsChecker checker, TermsListener listener, ChainableFuture terms, int kind) {
        this.checker = checker;
        this.listener = listener;
        this.terms = terms;
        this.kind = kind;
    }

    @Override
    public ChainableFuture apply(Object previous) {
        return terms;
    }
}
