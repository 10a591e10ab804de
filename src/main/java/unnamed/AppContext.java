/*
 * Returns MainApp's static instance, which is null until that field is set.
 */
package unnamed;

import android.content.Context;

import arrow.spaces.app.MainApp;

/** The application's context. */
public final class AppContext {
    private AppContext() {
    }

    public static Context get() {
        return MainApp.instance;
    }
}
