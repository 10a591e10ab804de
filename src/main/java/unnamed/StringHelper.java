/*
 * Replaces every occurrence of oldValue in text with newValue, using String.replace.
 */
package unnamed;

/** Text helpers. */
public final class StringHelper {
    private StringHelper() {
    }

    public static String replace(String text, String oldValue, String newValue) {
        return text.replace(oldValue, newValue);
    }
}
