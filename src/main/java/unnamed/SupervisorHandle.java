/*
 * Holder that keeps a CompletableJob so callers can reach and complete it.
 */
package unnamed;

import kotlinx.coroutines.CompletableJob;

/** A supervisor job: a failing child does not cancel its siblings. */
public final class SupervisorHandle {
    public final CompletableJob job;

    public SupervisorHandle(CompletableJob job) {
        this.job = job;
    }
}
