/*
 * Builds an ActivityScope from a lambda that always returns the coroutine context passed in.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

/** Makes coroutine scopes. */
public final class ScopeFactory {
    private ScopeFactory() {
    }

    public static ActivityScope create(CoroutineContext context) {
        return () -> context;
    }
}
