package unnamed;

/** What the splash does with the config fetch's outcome: it notes it in the app's log. */
public final class SplConfigCallbacks implements NativeInitCallbacks {
    @Override
    public void onNeedUpdate() {
        AppLog.log("config: cached copy expired");
    }

    @Override
    public void onError(String message) {
        AppLog.log("config: " + message);
    }

    @Override
    public void onConfigLoaded(boolean forceUpdate) {
        AppLog.log("config loaded, force update: " + forceUpdate);
    }
}
