/*
 * A posted task that refreshes the main screen's connection display through the activity.
 */
package unnamed;

import arrow.spaces.act.MainActivity;

/** Kind 0: shows the VPN's state on the main screen (after a disconnect, "Not connected" and 00:00:00) unless a start is under way. */
public final class MainActivityRunnable implements Runnable {
    public final MainActivity activity;
    public final int kind;

    public MainActivityRunnable(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The starting flag is read when the task runs, not when it was posted, so a start begun
        // in between keeps the display untouched.
        if (!activity.starting) activity.updateConnectionUi();
    }
}
