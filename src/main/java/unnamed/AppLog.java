/*
 * Prefixes each message with the local HH:mm:ss time and hands it to the one AppLogger. info adds
 * a level mark, so a message becomes a line such as "12:03:07 I: VPN up: Home".
 */
package unnamed;

import android.content.pm.ApplicationInfo;

import arrow.spaces.app.MainApp;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The app's log: each line is stamped with its time and kept by LOGGER. */
public final class AppLog {
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);
    public static final AppLogger LOGGER = new AppLogger();

    private AppLog() {
    }

    public static void log(String message) {
        String time;
        // SimpleDateFormat is not thread-safe, so threads share this one only under its lock.
        synchronized (dateFormat) {
            time = dateFormat.format(new Date());
        }
        LOGGER.add(time + " " + message);
    }

    public static void info(String message) {
        log("I: " + message);
    }

    /** A build value: "isDebug" tells whether the installed app is debuggable. */
    public static Object getBuildValue(String name) {
        if ("isDebug".equals(name)) {
            // Reads the installed app's debuggable flag; other names go to AppConfig.get.
            return (MainApp.instance.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        }
        return AppConfig.get(name);
    }
}
