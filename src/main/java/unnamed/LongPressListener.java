/*
 * Flips the saved LOGS_ENABLED flag on each long press and consumes the press.
 */
package unnamed;

import android.view.View;

import arrow.spaces.act.PrivacyPolicyActivity;

/** Long presses of the consent screen; kind 1, on the title, switches the splash's log panel (LOGS_ENABLED) on or off. */
public final class LongPressListener implements View.OnLongClickListener {
    public final PrivacyPolicyActivity activity;
    public final int kind;

    public LongPressListener(PrivacyPolicyActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onLongClick(View view) {
        // A missing flag counts as false, so the first long press turns logging on.
        boolean enabled = !Prefs.getInstance().getBoolean("LOGS_ENABLED", false);
        Prefs.getInstance().putBoolean("LOGS_ENABLED", enabled);
        // Returning true consumes the long press, so the view does no further long-click handling.
        return true;
    }
}
