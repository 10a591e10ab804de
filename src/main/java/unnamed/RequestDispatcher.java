/*
 * Subclasses send requests through dispatch, and each dispatcher owns a queue created with it.
 */
package unnamed;

/** Sends ad requests; its queue holds the ones waiting. */
public abstract class RequestDispatcher {
    public final RequestQueue queue = new RequestQueue();

    public abstract void dispatch(AdRequest request);
}
