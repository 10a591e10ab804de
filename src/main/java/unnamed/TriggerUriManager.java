/*
 * Base class holding the state of trigger-URI registration: the in-progress and
 * background-restricted flags, the current retry delay, and the scheduled retry task.
 */
package unnamed;

import java.util.Collection;

/** Registers trigger URIs on its worker thread, retrying with a growing delay. */
public abstract class TriggerUriManager {
    public Object runtime;
    public boolean registrationInProgress;
    public boolean backgroundRestricted;
    /**
     * The retry delay starts at one second; the subclasses that retry are the ones that increase
     * it.
     */
    public int retryDelaySeconds = 1;
    public DelayedTask retryTask;

    public abstract void ensureWorkerThread();

    /** The URIs waiting to be registered. */
    public abstract Collection<UriTrigger> pendingUris();

    /** Registers the next waiting URI. */
    public abstract void processNext();
}
