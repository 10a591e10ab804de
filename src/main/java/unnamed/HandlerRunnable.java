/*
 * Calls handle on the owner's secondary field, taken as a PurchaseHandler, with its primary field,
 * taken as the parameter map. Both fields must hold those types when this runs, or the casts
 * throw.
 */
package unnamed;

import java.util.Map;

/** Kind 0: hands the gathered parameters to the purchase handler. */
public final class HandlerRunnable implements Runnable {
    private final ConfigRequestHandler owner;
    private final int kind;

    public HandlerRunnable(ConfigRequestHandler owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((PurchaseHandler) owner.secondary).handle((Map<String, String>) owner.primary);
    }
}
