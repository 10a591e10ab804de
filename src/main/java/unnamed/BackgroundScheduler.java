/*
 * Carries one coroutine dispatcher as its own type; the dispatcher is fixed at construction.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

/** A dispatcher for work off the main thread. */
public final class BackgroundScheduler {
    public final CoroutineDispatcher dispatcher;

    public BackgroundScheduler(CoroutineDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
