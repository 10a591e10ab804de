package unnamed;

/** Throws for a value that must not be missing. */
public final class NullFailures {
    private NullFailures() {
    }

    public static void fail(String message) {
        throw new NullPointerException(message);
    }
}
