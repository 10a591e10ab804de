/*
 * Tracks ad requests in two collections, a first-in-first-out deque of waiting ones and a list of
 * sent ones, all under the object's lock.
 */
package unnamed;

/** Ad requests waiting to be sent, and the ones sent and not yet answered. */
public class RequestQueue {
    /**
     * ArrayDeque refuses null, so add(null) throws NullPointerException.
     */
    private final java.util.ArrayDeque<AdRequest> waiting = new java.util.ArrayDeque<>();
    private final java.util.List<AdRequest> sent = new java.util.ArrayList<>();

    public synchronized void add(AdRequest request) {
        waiting.add(request);
    }

    /** The next waiting request, now counted as sent; null when none waits. */
    public synchronized AdRequest next() {
        AdRequest request = waiting.poll();
        if (request != null) sent.add(request);
        return request;
    }

    /**
     * Drops the request from both collections by equality; each call removes only the first
     * matching entry in each.
     */
    public synchronized void remove(AdRequest request) {
        sent.remove(request);
        waiting.remove(request);
    }

    /**
     * The response is attached before removal, so the request object keeps its answer after
     * leaving the queue.
     */
    public synchronized void complete(AdResponse response, AdRequest request) {
        request.response = response;
        // Calling the synchronized remove from here works because Java monitors are reentrant.
        remove(request);
    }

    public synchronized boolean isSent(AdRequest request) {
        return sent.contains(request);
    }
}
