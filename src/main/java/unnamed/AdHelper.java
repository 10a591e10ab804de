/*
 * Static helpers for the main screen: show opens the update store page through AppUtils.attachTo,
 * and canShow allows ads only while the activity is not finishing.
 */
package unnamed;

import android.app.Activity;

/** The main screen's ad and update helpers. */
public final class AdHelper {
    public static final AdSettings defaultSettings = new AdSettings();

    private AdHelper() {
    }

    /** The update card: opens the app's store page. */
    public static void show(Activity activity) {
        AppUtils.attachTo(activity);
    }

    /** A rewarded ad may be shown while the screen is up. */
    public static boolean canShow(Activity activity) {
        return !activity.isFinishing();
    }
}
