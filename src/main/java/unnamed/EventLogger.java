/*
 * Writes to the Android log under the tag "Measurement". Each instance has a warning and an error
 * Channel, and each call joins the message and its values with commas.
 */
package unnamed;

import android.util.Log;

/** The measurement log, one channel per level. */
public class EventLogger {
    public final Channel warning = new Channel(Log.WARN);
    public final Channel error = new Channel(Log.ERROR);

    /**
     * Returns its argument unchanged.
     */
    public static Object wrap(Object value) {
        return value;
    }

    /** Logs a message with its values. */
    public static final class Channel {
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message, Object a, Object b) {
            // Example: log("bad", 1, null) prints "bad: 1, null"; a null value prints as "null".
            Log.println(priority, "Measurement", message + ": " + a + ", " + b);
        }

        public void logDetailed(String message, Object a, Object b, Object c) {
            Log.println(priority, "Measurement", message + ": " + a + ", " + b + ", " + c);
        }
    }
}
