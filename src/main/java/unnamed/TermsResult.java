/*
 * Holds the list of check futures as it was passed in, without copying it.
 */
package unnamed;

import java.util.List;

/** The terms checks to run in turn: one future each. */
public class TermsResult {
    public final List<ChainableFuture> items;

    public TermsResult(List<ChainableFuture> items) {
        this.items = items;
    }
}
