/*
 * Implements both the config-fetch callbacks and the answer callback, and passes itself as the
 * third argument of each WorkerTask. Every config outcome is logged before the task starts.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/**
 * What the splash does with the config fetch's outcome: it notes it in the app's log, then sends
 * the device info (WorkerTask case 6), with the local domains unless the config brought its own,
 * and notes the backend's answer.
 */
public final class SplConfigCallbacks implements NativeInitCallbacks, DomainScope {
    private final AppCompatActivity activity;

    public SplConfigCallbacks(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNeedUpdate() {
        AppLog.log("config: cached copy expired");
        // Passes false because no fresh config is available on this path.
        new WorkerTask(6, activity, this).invoke(false);
    }

    @Override
    public void onError(String message) {
        AppLog.log("config: " + message);
        // As with an expired cache, the error path passes false.
        new WorkerTask(6, activity, this).invoke(false);
    }

    @Override
    public void onConfigLoaded(boolean forceUpdate) {
        AppLog.log("config loaded, force update: " + forceUpdate);
        // Only a successfully loaded config passes true.
        new WorkerTask(6, activity, this).invoke(true);
    }

    @Override
    public void onAnswer(String answer) {
        AppLog.log("device info sent, backend: " + answer);
    }
}
