/*
 * Forwards native log lines to AppLog. Debug lines get a D: prefix and error lines an E: prefix;
 * info lines go to AppLog.info unchanged.
 */
package unnamed;

/** The native side's log lines, kept in the app's log. */
public final class NativeLog {
    private NativeLog() {
    }

    public static void done(String message) {
        AppLog.log("D: " + message);
    }

    public static void info(String message) {
        AppLog.info(message);
    }

    public static void error(String message) {
        AppLog.log("E: " + message);
    }
}
