package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.VpnService;
import android.view.View;

import arrow.spaces.act.VPNPermissionActivity;

/** Click listeners of the screens; kind selects which. 3: the VPN permission button. */
public final class ClickAction implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public ClickAction(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        VPNPermissionActivity activity = (VPNPermissionActivity) owner;
        // prepare gives no intent when the app already holds the permission.
        Intent intent = VpnService.prepare(activity);
        if (intent == null) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            activity.permissionLauncher.launch(intent);
        }
    }
}
