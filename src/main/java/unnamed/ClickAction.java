/*
 * Handles screen clicks by kind. Kind 2 treats owner as an Activity and opens the main screen with
 * openWithVPN set to true. Every other kind treats owner as a VPNPermissionActivity and asks the
 * system for VPN consent. If owner does not match its kind, the cast throws ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.VpnService;
import android.view.View;

import arrow.spaces.act.MainActivity;
import arrow.spaces.act.VPNPermissionActivity;

/**
 * Click listeners of the screens; kind selects which. 2: the splash's action button, which opens
 * the main screen asking it to connect. 3: the VPN permission button.
 */
public final class ClickAction implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public ClickAction(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    /** Opens MainActivity and closes the splash. */
    static void openMain(Activity activity, boolean openWithVPN) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("openWithVPN", openWithVPN);
        activity.startActivity(intent);
        // Finishing after the start takes the splash off the back stack, so pressing back on the
        // main screen does not return to it.
        activity.finish();
    }

    @Override
    public final void onClick(View view) {
        if (kind == 2) {
            openMain((Activity) owner, true);
            return;
        }
        VPNPermissionActivity activity = (VPNPermissionActivity) owner;
        // prepare gives no intent when the app already holds the permission.
        Intent intent = VpnService.prepare(activity);
        if (intent == null) {
            // When the permission is already held, this reports RESULT_OK to the caller and closes
            // without showing the system dialog.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            // Otherwise the system consent dialog opens, and its result arrives in the launcher's
            // registered callback.
            activity.permissionLauncher.launch(intent);
        }
    }
}
