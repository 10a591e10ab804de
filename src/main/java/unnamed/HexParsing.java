/*
 * Turns hex text into bytes through a 128-entry lookup table in which every non-digit is -1, so a
 * single lookup both checks and converts a character. chunkCount sizes separated text.
 */
package unnamed;

/** Reads hex digits. */
public final class HexParsing {
    /**
     * The table is indexed by character code. Only 0-9, a-f and A-F get values, 0 to 15, with
     * upper and lower case alike.
     */
    public static final int[] DIGIT_VALUES = new int[128];

    static {
        java.util.Arrays.fill(DIGIT_VALUES, -1);
        for (int i = 0; i < 10; i++) DIGIT_VALUES['0' + i] = i;
        for (int i = 0; i < 6; i++) {
            DIGIT_VALUES['a' + i] = 10 + i;
            DIGIT_VALUES['A' + i] = 10 + i;
        }
    }

    private HexParsing() {
    }

    /**
     * Reads two digits, the first as the high four bits: "7f" gives 7 << 4 | 15 = 127, and "ff"
     * gives 255, which the cast turns into -1. The string must reach index + 1.
     */
    public static byte parseByteAt(int index, String s) {
        return (byte) (digitAt(index, s) << 4 | digitAt(index + 1, s));
    }

    private static int digitAt(int index, String s) {
        char c = s.charAt(index);
        // Characters at 128 and above would overrun the table, so they count as non-digits without
        // a lookup.
        int value = c < 128 ? DIGIT_VALUES[c] : -1;
        if (value < 0) {
            throw new NumberFormatException("Expected a hexadecimal digit at index " + index + ", but was " + c);
        }
        return value;
    }

    /** Whole elements of the given length, each but the last followed by a separator, in chars characters. */
    public static long chunkCount(int separatorLength, long chars, long elementLength) {
        // Zero or negative lengths yield no elements instead of reaching the division.
        if (chars <= 0 || elementLength <= 0) return 0;
        // Adding one separator to the total makes every element look separator-terminated. For
        // example, "ab:cd" is 5 chars with elements of 2 and separators of 1, giving (5 + 1) / (2
        // + 1) = 2.
        return (chars + separatorLength) / (elementLength + separatorLength);
    }
}
