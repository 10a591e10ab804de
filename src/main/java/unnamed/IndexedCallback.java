/*
 * Runs on the main screen after a server list update. Unless the screen is closing, it drops the
 * pending connect request, shows the best-server status in the connecting colour and starts timing
 * every server by real ping.
 */
package unnamed;

import arrow.spaces.act.MainActivity;

import com.vprivnet.qp.R;

/** Kind 17: once the server list is fresh, the main screen times its servers to pick the best (the update's type was given). */
public final class IndexedCallback implements Runnable {
    public final int kind;
    public final MainActivity activity;
    public final String updateType;

    public IndexedCallback(int kind, MainActivity activity, String updateType) {
        this.kind = kind;
        this.activity = activity;
        this.updateType = updateType;
    }

    @Override
    public void run() {
        // A finishing screen is skipped, so no views or view model of a closing activity are
        // touched.
        if (activity.isFinishing()) return;
        activity.vpnRequested = false;
        activity.getBinding().statusText.setTextColor(activity.getColor(R.color.status_connecting));
        activity.getBinding().statusText.setText(activity.getString(R.string.selectingBestServer));
        // Both flags are set before testAllRealPing starts the tests, so the tests begin with no
        // best server chosen and a user connect request recorded.
        activity.getMainViewModel().setBestServerSelected(false);
        activity.getMainViewModel().setUserRequestForConnect(true);
        activity.getMainViewModel().testAllRealPing();
    }
}
