/*
 * Every method always throws: fail and failArgument throw IllegalArgumentException, and failState
 * throws IllegalStateException, each with the given message.
 */
package unnamed;

/** Throws the failure a check asks for. */
public final class Failures {
    private Failures() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void failArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void failState(String message) {
        throw new IllegalStateException(message);
    }
}
