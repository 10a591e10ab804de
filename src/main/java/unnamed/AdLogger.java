/*
 * Sends the ad code's messages to Android's log under one tag, at debug, warning or error level;
 * errors also carry their throwable's stack trace.
 */
package unnamed;

import android.util.Log;

/** The ad code's log. */
public final class AdLogger {
    private static final String TAG = "Ads";

    private AdLogger() {
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
