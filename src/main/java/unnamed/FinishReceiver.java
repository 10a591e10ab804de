/*
 * Finishes its activity on every broadcast it receives. The intent is not inspected, so which
 * actions reach it depends only on the filter it is registered with.
 */
package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Kind 2: finishes the main screen when the app asks it to (action com.vprivnet.qp.finish.main). */
public final class FinishReceiver extends BroadcastReceiver {
    public final int kind;
    public final Activity activity;

    public FinishReceiver(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.finish();
    }
}
