/*
 * Always throws an IllegalStateException carrying the message, so the call never returns normally.
 */
package unnamed;

/** Throws the IllegalStateException a wrong state calls for. */
public final class StateErrors {
    private StateErrors() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
