/*
 * Exposes the shared Dispatchers.IO instance, meant for blocking work, to Java code.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** The dispatcher for blocking input and output. */
public final class IoScheduler {
    public static final CoroutineDispatcher INSTANCE = Dispatchers.getIO();

    private IoScheduler() {
    }
}
