/*
 * A Runnable that asks the holder to show an ad of its type.
 */
package unnamed;

import android.app.Activity;

/** Kind 0: shows a loaded full-screen ad unless the screen is going away. */
public final class ShowAdTask implements Runnable {
    public final AdType type;
    public final AdsManager holder;
    public final Activity activity;
    public final int kind;

    public ShowAdTask(AdType type, AdsManager holder, Activity activity, int kind) {
        this.type = type;
        this.holder = holder;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The finishing check happens when the task runs, not when it is built, so an activity
        // that has started closing since then shows no ad.
        if (!activity.isFinishing()) holder.showAd(type);
    }
}
