/*
 * A base for purchase handlers. The executor is fixed at construction, and subclasses implement
 * handle to act on the parameter map.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.Executor;

/** Takes the request parameters gathered for a purchase, on its executor. */
public abstract class PurchaseHandler {
    public final Executor executor;

    protected PurchaseHandler(Executor executor) {
        this.executor = executor;
    }

    public abstract void handle(Map<String, String> params);
}
