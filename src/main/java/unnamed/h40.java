package unnamed;

/** Joins texts. */
public final class h40 {
    private h40() {
    }

    public static String h(String first, String second, String third) {
        return first + second + third;
    }
}
