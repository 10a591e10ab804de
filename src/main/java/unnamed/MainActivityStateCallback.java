/*
 * A lifecycle observer whose onStart redraws the main screen's connection display, based on flags
 * the activity holds.
 */
package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import arrow.spaces.act.MainActivity;

/** Kind 0: when the app comes back to the foreground, the main screen shows the VPN's state again unless a start is under way. */
public final class MainActivityStateCallback implements DefaultLifecycleObserver {
    public final MainActivity activity;
    public final int kind;

    public MainActivityStateCallback(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        // All three must hold: a connection was seen before (wasConnected), no start is in
        // progress, and the activity is not already finishing.
        if (activity.wasConnected && !activity.starting && !activity.isFinishing()) {
            activity.updateConnectionUi();
        }
    }
}
