/*
 * Static helpers over Prefs: the earned minutes, the per-placement ad switches, fetching the
 * server list in the background, and opening store pages by intent. fetchServers is the only
 * helper that leaves the caller's thread, and it always posts its callback back to the main
 * handler.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** App-wide helpers over the preferences store. */
public final class AppUtils {
    private AppUtils() {
    }

    /** The VPN minutes the user has earned so far. */
    public static long getMinutes() {
        // getLong takes the default first and the key second, so an unset value gives 0.
        return Prefs.get().getLong(0L, "USER_VPN_CONNECT_TIME_EARNED");
    }

    /** Whether ads are on for a placement: "spl" (splash) or "main". */
    public static boolean isPlacementEnabled(String placement) {
        if ("spl".equals(placement)) return Prefs.get().getBoolean("IS_SPLASH_ADS_ON", false);
        if ("main".equals(placement)) return Prefs.get().getBoolean("IS_MAIN_ADS_ON", false);
        // Any other placement name has its ads off.
        return false;
    }

    /** State the main screen's lifecycle steps name; it holds nothing. */
    public static final LazyValue lazyState = new LazyValue(() -> null);

    /**
     * Fetches the server list (setting MAIN_SERVERS) off the main thread, stores its servers in
     * place of the old ones, notes the time, and then runs the callback on the main thread.
     */
    public static void fetchServers(Activity activity, Runnable callback) {
        // String.valueOf turns an unset value into the text "null", so the fetch receives that
        // text rather than a null reference.
        String url = String.valueOf(Prefs.get().getValue("MAIN_SERVERS"));
        new Thread(() -> {
            try {
                ImportServersTask.fetchAndStore(url);
                // The time is stored only when the fetch and store did not throw.
                Prefs.get().putLong(System.currentTimeMillis(), "LAST_SERVER_UPDATE_TIME");
            } catch (Exception e) {
                AppLog.info("Server update failed: " + e);
            }
            // Posted whether the update failed or not, so the caller always gets its callback on
            // the main thread.
            MainHandlers.main().post(callback);
        }).start();
    }

    public static void openUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** Opens this app's page in the store app. */
    public static void openStorePage(Context context) {
        // Uses the store's market scheme with this app's own package, whereas attachTo opens a web
        // page and may use another package.
        openUrl(context, "market://details?id=" + context.getPackageName());
    }

    /** Opens the store page of the app that updates this one (setting APP_PACKAGE_NAME_FOR_UPDATES, else this app). */
    public static void attachTo(Activity activity) {
        String packageName = Prefs.get().getString("APP_PACKAGE_NAME_FOR_UPDATES", "");
        // A missing or empty setting falls back to this app's own package.
        if (packageName == null || packageName.isEmpty()) packageName = activity.getPackageName();
        // A web link, so either a browser or the store app can handle it.
        openUrl(activity, "https://play.google.com/store/apps/details?id=" + packageName);
    }
}
