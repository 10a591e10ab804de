/*
 * Logs an activity result through AppLog.info, with a prefix telling which request it answers.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;

/** The main screen's result callbacks: 1 the notification permission, 2 the VPN permission screen; both log the answer. */
public final class ResultCallback implements ActivityResultCallback<Object> {
    public final int kind;

    public ResultCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        // Only kind 1 gets the notification label; every other kind, 2 included, is logged as a
        // VPN permission result.
        AppLog.info((kind == 1 ? "Notification permission: " : "VPN permission result: ") + result);
    }
}
