/*
 * One shared BackgroundScheduler over Dispatchers.Default, created at class load; the class has no
 * instances.
 */
package unnamed;

import kotlinx.coroutines.Dispatchers;

/** The default (CPU) dispatcher. */
public final class DispatcherHolder {
    public static final BackgroundScheduler DEFAULT = new BackgroundScheduler(Dispatchers.getDefault());

    private DispatcherHolder() {
    }
}
