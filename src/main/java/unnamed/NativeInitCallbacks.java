/*
 * The host implements these three methods to hear how the config fetch went.
 */
package unnamed;

/** What the host (the splash) hears of the config fetch. */
public interface NativeInitCallbacks {
    /** The cached config expired and could not be renewed. */
    void onNeedUpdate();

    /**
     * Receives the error text as given; PairRunnable delivers it as a posted task.
     */
    void onError(String message);

    /** The config is stored; tells whether an update is forced. */
    void onConfigLoaded(boolean forceUpdate);
}
