/*
 * Builds futures that are already done when created; NULL_RESULT is one shared future holding
 * null.
 */
package unnamed;

/** Futures already done. */
public final class CompletedFuture {
    public static final ChainableFuture NULL_RESULT = of(null);

    private CompletedFuture() {
    }

    public static ChainableFuture of(Object value) {
        SettableResult result = new SettableResult();
        result.set(value);
        return result;
    }
}
