/*
 * Gives access to Prefs through instance, which touches lazyConfig first. It also reads the
 * installed package's versionName or versionCode by name.
 */
package unnamed;

import android.content.pm.PackageManager;

import arrow.spaces.app.MainApp;

/** The app's configuration: the build's values and, lazily, the preferences store. */
public final class AppConfig {
    public static final LazyValue lazyConfig = new LazyValue(Prefs::get);
    /** The ad types shown where no placement has ads on: none. */
    public static final java.util.Set<AdType> defaultAdTypes = java.util.Collections.emptySet();

    private AppConfig() {
    }

    public static Prefs instance() {
        // Prefs.get() follows MMKV's current default instance (a new one per Robolectric test).
        lazyConfig.getValue();
        return Prefs.get();
    }

    /** A build value of the installed package, such as "versionName"; null when unknown. */
    public static Object get(String name) {
        MainApp app = MainApp.instance;
        try {
            android.content.pm.PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
            // Any other name gives null; versionCode comes back as a boxed int.
            return "versionName".equals(name) ? info.versionName : "versionCode".equals(name) ? info.versionCode : null;
        } catch (PackageManager.NameNotFoundException e) {
            // If the app's own package is not found, the result is null, the same as for an
            // unknown name.
            return null;
        }
    }
}
