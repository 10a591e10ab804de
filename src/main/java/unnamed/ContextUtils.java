/*
 * Adds a handle's job to a coroutine context; pendingJob is one static slot shared by all callers.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

/** Coroutine-context helpers, and the shared pending job the ad callbacks cancel. */
public final class ContextUtils {
    public static CancellableJob pendingJob;

    private ContextUtils() {
    }

    /**
     * The job is on the left, so an element of context with the same key replaces it.
     */
    public static CoroutineContext plus(SupervisorHandle job, CoroutineContext context) {
        return job.job.plus(context);
    }
}
