/*
 * Static helpers for comparing characters and rejecting null.
 */
package unnamed;

/** Small checks. */
public final class Checks {
    private Checks() {
    }

    public static boolean charsMatch(char a, char b, boolean ignoreCase) {
        if (a == b) return true;
        // Compares both the upper-case and lower-case forms, because case mappings are not
        // symmetric for every character. With ignoreCase false, only identical chars match.
        return ignoreCase && (Character.toUpperCase(a) == Character.toUpperCase(b)
                || Character.toLowerCase(a) == Character.toLowerCase(b));
    }

    public static <T> T checkNotNull(T value) {
        // Throws a NullPointerException with no message; otherwise it returns value, so the call
        // can be chained.
        if (value == null) throw new NullPointerException();
        return value;
    }
}
