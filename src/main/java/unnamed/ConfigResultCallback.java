/*
 * Moves a result to the UI thread: onResult posts a task to the main handler, and that task calls
 * onConfigLoaded with the flag.
 */
package unnamed;

import android.app.Activity;

/** Kind 1: hands the force-update flag of a stored config to the host on the main thread. */
public final class ConfigResultCallback {
    private final InitListenerHost host;
    private final ConfigBean config;
    private final Activity activity;
    private final int kind;

    public ConfigResultCallback(InitListenerHost host, ConfigBean config, Activity activity, int kind) {
        this.host = host;
        this.config = config;
        this.activity = activity;
        this.kind = kind;
    }

    public void onResult(Boolean forceUpdate) {
        // Posting instead of calling directly keeps onConfigLoaded on the main thread, even when
        // onResult is called from a worker thread.
        MainHandlers.main().post(() -> host.callbacks.onConfigLoaded(forceUpdate));
    }
}
