/*
 * Gets the main screen's ad holder and asks it to show an ad, passing a ShowAdTask for the same ad
 * type as the task to run.
 */
package unnamed;

import arrow.spaces.act.MainActivity;

/** Kind 16: shows the main screen's pending full-screen ad. */
public final class ShowAdRunnable implements Runnable {
    public final int kind;
    public final MainActivity activity;
    public final AdType type;

    public ShowAdRunnable(int kind, MainActivity activity, AdType type) {
        this.kind = kind;
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void run() {
        AdsManager holder = activity.getInterstitialHolder();
        holder.show(new ShowAdTask(type, holder, activity, 0));
    }
}
