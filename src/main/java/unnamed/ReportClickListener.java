/*
 * One listener is made for each control on the connection report screen; the kind given at
 * construction picks the action on every click.
 */
package unnamed;

import android.view.View;

import arrow.spaces.act.ConnectionReportActivity;

/**
 * The connection report screen's clicks. Kind 0: the rating card's rate button (marks RATED,
 * opens the store page, moves on from the card); 1: the update button (opens the store page);
 * 2: the toolbar's navigation (back); 3: the wheel button (spins the wheel to its target).
 */
public final class ReportClickListener implements View.OnClickListener {
    public final ConnectionReportActivity activity;
    public final int kind;

    public ReportClickListener(ConnectionReportActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                Prefs.get().putBoolean("RATED", true);
                AppUtils.openStorePage(activity);
                // The state transition runs right after the store page is asked to open, without
                // waiting for a return.
                activity.transitionToState();
                return;
            case 1:
                AppUtils.openStorePage(activity);
                return;
            case 2:
                // Going through the dispatcher lets registered back callbacks run instead of
                // finishing the activity directly.
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            // Every kind from 3 up reaches this branch.
            default:
                // bouncing works as a guard: once it is set, later taps do nothing, and nothing in
                // this listener clears it, so the wheel is started at most once from here.
                if (activity.bouncing) return;
                activity.bouncing = true;
                // The bounce on the tapped view stops before the spin starts.
                ConnectionReportActivity.Companion.stopBounce(view);
                // The wheel's target is activity.selectedIndex as it stands at the tap.
                activity.getBinding().luckyWheel.startLuckyWheelWithTargetIndex(activity.selectedIndex);
        }
    }
}
