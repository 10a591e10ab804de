/*
 * Writes warnings to the Android log under the tag AlertController.
 */
package unnamed;

import android.util.Log;

/** Warnings of the alert dialog code. */
public final class Logger {
    private Logger() {
    }

    public static void warn(String message) {
        Log.w("AlertController", message);
    }
}
