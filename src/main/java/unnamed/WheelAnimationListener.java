/*
 * Listens to a lucky-wheel spin animation. It sets the wheel's J flag at the start and clears it
 * at the end. When the spin ends, it normalises the rotation and follows the wheel's owner V to
 * its callback I, stopping quietly if either is null. It then records the earned minutes and a
 * used-this-run flag in Prefs, fills the result view, and shows it in a dialog unless the activity
 * is finishing or destroyed.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import arrow.spaces.act.ConnectionReportActivity;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.vprivnet.qp.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;

import kotlin.Unit;

import rubikstudio.library.LuckyWheelView;
import rubikstudio.library.PielView;

public final class WheelAnimationListener implements Animator.AnimatorListener {
    public final PielView wheelView;

    public WheelAnimationListener(PielView wheelView, int unused) {
        this.wheelView = wheelView;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        wheelView.J = false;
        // Float remainder keeps the sign of the rotation, so the angle stays within (-360, 360);
        // 1530 degrees becomes 90.
        wheelView.setRotation(wheelView.getRotation() % 360.0f);

        // Notify wheel owner if set
        WheelOwner wheelOwner = wheelView.V;
        if (wheelOwner == null) return;

        // The owner and callback are cast without checks, so any other implementation throws
        // ClassCastException here.
        LuckyWheelView wheel = (LuckyWheelView) wheelOwner;
        WheelCallback callback = wheel.I;
        if (callback == null) return;

        // Process the animation end result
        ItemCallback connectionCallback = (ItemCallback) callback;
        ConnectionReportActivity activity = connectionCallback.activity;
        int index = ConnectionReportActivity.START_INDEX;

        // Update preferences with new time credit
        Prefs.getInstance().putLong(AppUtils.getMinutes() + activity.targetValue, "USER_VPN_CONNECT_TIME_EARNED");
        Prefs.getInstance().putBoolean("IS_LUCKY_WHEEL_USED_ON_THIS_RUN", true);

        // Show the result view
        View resultContainer = activity.getBinding().resultContainer;
        LinkedHashMap cacheResult = SharedCache.map;
        resultContainer.setVisibility(View.VISIBLE);

        // Create the presenter for the result
        MaterialAlertDialogBuilder presenter = new MaterialAlertDialogBuilder(activity);

        // Detach the result view from its previous parent
        ViewParent rootParent = activity.getResultModel().root.getParent();
        if (rootParent instanceof ViewGroup) {
            ViewGroup parentGroup = (ViewGroup) rootParent;
            parentGroup.removeView(activity.getResultModel().root);
        }

        long startTime = Prefs.getInstance().getLastConnectionTime();
        // getMinutes is treated as a minute count and converted to milliseconds: 45 minutes adds
        // 2,700,000 ms to the last connection time.
        long totalMinutes = AppUtils.getMinutes() * 60000L + startTime;
        Object[] args = new Object[1];
        // "hh:mm a" in US locale gives a 12-hour time with AM or PM, such as 09:05 PM.
        args[0] = new SimpleDateFormat("hh:mm a", Locale.US).format(new Date(totalMinutes));

        activity.getResultModel().timeText.setText(
                activity.getString(R.string.you_are_connected_until_s, args)
        );

        activity.getResultModel().bonusText.setText("+" + activity.targetValue);

        // Update the presenter state and the activity flag
        presenter.setCancelable(false);
        presenter.setView(activity.getResultModel().root);
        activity.bouncing = false;

        // Prefs and the result texts are already updated at this point; when the activity is
        // finishing or destroyed, only the dialog, the button wiring and the footer are skipped.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            AlertDialog presenterCallback = presenter.show();

            // Wire up the action button and show the footer
            activity.getResultModel().actionButton.setOnClickListener(
                    new ActionClickListener(activity, presenterCallback, 0)
            );
            activity.getResultModel().footer.setVisibility(View.VISIBLE);

            Unit unit = Unit.INSTANCE;
        }
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // No action on cancel
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Set true when the spin starts; onAnimationEnd clears it.
        this.wheelView.J = true;
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        // No action on repeat
    }
}
