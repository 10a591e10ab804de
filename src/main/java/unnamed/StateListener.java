/*
 * Callback that receives the event's source, its payload and its error together.
 */
package unnamed;

/** Told of an event, or of its error. */
public interface StateListener {
    void onStateChanged(EventSource source, Object payload, Throwable error);
}
