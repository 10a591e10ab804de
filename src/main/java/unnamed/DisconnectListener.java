/*
 * Handles the disconnect confirmation: it marks the activity's last server name, asks the service
 * manager to stop the VPN service, then closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import arrow.spaces.act.MainActivity;

import com.v2ray.ang.handler.V2RayServiceManager;

/** Kind 0: the disconnect dialog's confirm button; stops the VPN service (the screen follows its state). */
public final class DisconnectListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public DisconnectListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Set before the stop call, so code reading lastServerName while the service stops already
        // sees "dis".
        activity.lastServerName = "dis";
        V2RayServiceManager.INSTANCE.stopVService(activity);
        dialog.dismiss();
    }
}
