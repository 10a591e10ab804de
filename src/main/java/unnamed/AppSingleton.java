/*
 * instance is volatile, so a thread that reads it outside LOCK sees a fully set object.
 */
package unnamed;

/** The app-wide object the main screen makes once, under LOCK. */
public final class AppSingleton {
    public static final LockObject LOCK = new LockObject();
    public static volatile AppSingleton instance;
}
