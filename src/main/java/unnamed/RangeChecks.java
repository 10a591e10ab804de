/*
 * Checks a start and end range against a size.
 */
package unnamed;

/** Bounds checks. */
public final class RangeChecks {
    private RangeChecks() {
    }

    public static void checkBounds(int start, int end, int size) {
        // Bounds are checked first. For example, start 5, end 3 and size 10 pass here and then
        // fail with IllegalArgumentException, while an end of 11 fails here.
        if (start < 0 || end > size) {
            throw new IndexOutOfBoundsException("startIndex: " + start + ", endIndex: " + end + ", size: " + size);
        }
        if (start > end) {
            throw new IllegalArgumentException("startIndex: " + start + " > endIndex: " + end);
        }
    }
}
