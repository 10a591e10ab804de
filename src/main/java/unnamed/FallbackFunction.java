/*
 * Recovers from a failed terms check: it logs a warning with the error and returns null, so the
 * chain it is attached to goes on with a null result instead of failing.
 */
package unnamed;

import java.util.function.Function;

/** Kind 4: a failed terms check is logged and the chain goes on. */
public final class FallbackFunction implements Function<Throwable, Object> {
    private final int kind;
    private final TermsListener listener;

    public FallbackFunction(int kind, TermsListener listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public Object apply(Throwable error) {
        AdLogger.warn("Terms check failed: " + error);
        return null;
    }
}
