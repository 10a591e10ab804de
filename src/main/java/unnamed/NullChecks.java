/*
 * fail always throws a NullPointerException with the given message and never returns.
 */
package unnamed;

/** Throws for a missing value. */
public final class NullChecks {
    private NullChecks() {
    }

    public static void fail(String message) {
        throw new NullPointerException(message);
    }
}
