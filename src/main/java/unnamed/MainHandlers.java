/*
 * Hands out a lazily created Handler bound to the main looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/** The one handler on the main thread. */
public final class MainHandlers {
    private static Handler main;

    private MainHandlers() {
    }

    public static synchronized Handler main() {
        // The handler is built on the first call, and again whenever the kept one's looper is not
        // the main looper. Synchronized, so racing first calls share one handler.
        if (main == null || main.getLooper() != Looper.getMainLooper()) {
            main = new Handler(Looper.getMainLooper());
        }
        return main;
    }
}
