/*
 * The static fail throws every time, so code after a call to it is never reached.
 */
package unnamed;

/** Throws the NullPointerException a missing required value calls for. */
public final class NullFailures {
    private NullFailures() {
    }

    public static void fail(String message) {
        throw new NullPointerException(message);
    }
}
