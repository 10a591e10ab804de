/*
 * Each press finishes the activity; handleOnBackPressed does not look at kind.
 */
package unnamed;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

/** Kind 0: back closes the screen. */
public final class BackPressCallback extends OnBackPressedCallback {
    public final int kind;
    public final Activity activity;

    public BackPressCallback(int kind, Activity activity) {
        // Enabled from the start. The dispatcher calls the most recently added enabled callback
        // first, so callbacks added later still take the press before this one.
        super(true);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        activity.finish();
    }
}
