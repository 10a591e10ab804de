/*
 * Holds the NativeInitCallbacks given at construction, for subclasses and callers to reach.
 */
package unnamed;

/** The host of the config fetch: holds the callbacks it is told through. */
public class InitListenerHost {
    public final NativeInitCallbacks callbacks;

    public InitListenerHost(NativeInitCallbacks callbacks) {
        this.callbacks = callbacks;
    }
}
