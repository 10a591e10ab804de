/*
 * Null-safe equality, where two nulls are equal, and a text check that treats null the same as
 * empty.
 */
package unnamed;

/** Equality and emptiness of texts. */
public final class TextChecks {
    private TextChecks() {
    }

    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean isEmptyText(String text) {
        return text == null || text.isEmpty();
    }
}
