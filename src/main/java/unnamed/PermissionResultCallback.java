/*
 * Relays an activity result to the VPN permission screen, which takes the result code and
 * finishes.
 */
package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import arrow.spaces.act.VPNPermissionActivity;

/** Activity results of the permission asks; kind selects which. 0: the VPN permission screen hands the answer on and closes. */
public final class PermissionResultCallback implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final Object owner;

    public PermissionResultCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        // owner must be a VPNPermissionActivity, or this cast throws ClassCastException.
        VPNPermissionActivity activity = (VPNPermissionActivity) owner;
        // Only the result code is passed on, with no data intent. It is set before finish() so
        // that the result reaches the caller.
        activity.setResult(result.getResultCode());
        activity.finish();
    }
}
