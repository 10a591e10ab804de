/*
 * Returns a StringBuilder that already holds first, value and last, so callers can keep appending.
 */
package unnamed;

/** Text helpers. */
public final class Texts {
    private Texts() {
    }

    public static StringBuilder builder(String first, int value, String last) {
        return new StringBuilder(first).append(value).append(last);
    }
}
