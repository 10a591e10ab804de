/*
 * Appends the number's decimal text to the prefix; a null prefix is written as "null".
 */
package unnamed;

public final class TextConcat {
    private TextConcat() {
    }

    /** The prefix followed by the number. */
    public static String appendNumber(int number, String prefix) {
        return prefix + number;
    }
}
