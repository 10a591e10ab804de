/*
 * illegalArgument never returns normally; it always throws IllegalArgumentException with the given
 * message.
 */
package unnamed;

/** Throws the app's errors. */
public final class Errors {
    private Errors() {
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
