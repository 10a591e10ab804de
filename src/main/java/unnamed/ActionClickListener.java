/*
 * Handles a click in one of two ways chosen by kind. Kind 0 reloads the connection-report
 * activity's state, dismisses the dialog passed as payload and, on some runs, shows a rating
 * dialog. Any other kind runs a popup's action. The rating dialog's views are looked up one by
 * one, and a missing view ends in a failure that names its resource ID. One dialog reference is
 * shared with the not-now and rate button listeners so they can close the dialog shown here.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import arrow.spaces.act.ConnectionReportActivity;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.vprivnet.qp.R;

import kotlin.jvm.internal.Ref;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * 0 requires host to be a ConnectionReportActivity and payload an AlertDialog; any other value
     * requires payload to be a PopupHolder.
     */
    public final int kind;
    public final AppCompatActivity host;
    public final Object payload;

    public ActionClickListener(AppCompatActivity cont, Object holder, int id) {
        this.kind = id;
        this.host = cont;
        this.payload = holder;
    }

    @Override
    public final void onClick(View it) {
        int kind = this.kind;
        Object holder = this.payload;
        Activity host = this.host;
        switch (kind) {
            case 0:
                final ConnectionReportActivity ctx = (ConnectionReportActivity) host;
                final AlertDialog binding = (AlertDialog) holder;
                final int startIndex = ConnectionReportActivity.START_INDEX;
                // State is reloaded before the rating check, so this happens on every kind-0 click
                // whether or not the rating dialog appears.
                ctx.loadInitialState();
                // Goes on only when RUN_COUNT is a multiple of 3 and RATED is false; a count of 0
                // or 3 goes on, while a count of 4 just dismisses the payload dialog.
                if (Prefs.get().getInt(0, "RUN_COUNT") % 3 != 0 || Prefs.get().getBoolean("RATED", false)) {
                    binding.dismiss();
                    break;
                }
                // RUN_COUNT is written before the dialog is built, so the write happens even if a
                // view lookup below fails.
                Prefs.get().putInt(0, "RUN_COUNT");
                View dialogView = ctx.getLayoutInflater().inflate(R.layout.rate_dialog, null, false);
                // dialogId always holds the ID about to be looked up, so a null lookup leaves it
                // naming the missing view; for example a missing card_view leaves R.id.card_view
                // here for the failure message.
                int dialogId = R.id.btn_not_now;
                MaterialButton btnNotNow = (MaterialButton) ViewFinder.findView(dialogView, R.id.btn_not_now);
                if (btnNotNow != null) {
                    dialogId = R.id.btn_rate;
                    MaterialButton btnRate = (MaterialButton) ViewFinder.findView(dialogView, R.id.btn_rate);
                    if (btnRate != null) {
                        dialogId = R.id.card_view;
                        MaterialCardView cardView = (MaterialCardView) ViewFinder.findView(dialogView, R.id.card_view);
                        if (cardView != null) {
                            dialogId = R.id.image;
                            // image and textView2 are only checked for presence; the binding built
                            // below does not receive them.
                            ImageView image = (ImageView) ViewFinder.findView(dialogView, R.id.image);
                            if (image != null) {
                                dialogId = R.id.ratingBar;
                                AppCompatRatingBar ratingBar = (AppCompatRatingBar) ViewFinder.findView(dialogView, R.id.ratingBar);
                                if (ratingBar != null) {
                                    dialogId = R.id.text_title;
                                    TextView textTitle = (TextView) ViewFinder.findView(dialogView, R.id.text_title);
                                    if (textTitle != null) {
                                        dialogId = R.id.textView2;
                                        TextView textView2 = (TextView) ViewFinder.findView(dialogView, R.id.textView2);
                                        if (textView2 != null) {
                                            ConstraintLayout root = (ConstraintLayout) dialogView;
                                            RateDialogBinding binding2 = new RateDialogBinding((ConstraintLayout) root, btnNotNow, btnRate, ratingBar, textTitle);
                                            // Created before show so both button listeners share
                                            // one holder; it stays null when the activity is
                                            // finishing or destroyed, because show is then
                                            // skipped.
                                            Ref.ObjectRef<AlertDialog> dialogRef = new Ref.ObjectRef<>();

                                            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(ctx);
                                            textTitle.setText(ctx.getString(R.string.enjoying_s, ctx.getString(R.string.app_name)));

                                            builder.setView(root);

                                            if (!ctx.isFinishing() && !ctx.isDestroyed()) dialogRef.element = builder.show();
                                            btnNotNow.setOnClickListener(new DismissDialogListener(0, dialogRef));
                                            btnRate.setOnClickListener(new RateClickListener(binding2, ctx, dialogRef));
                                            // The payload dialog is dismissed only after the
                                            // rating dialog is wired up, and the return skips the
                                            // missing-view failure below.
                                            binding.dismiss();
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                String resourceName = dialogView.getResources().getResourceName(dialogId);
                NullFailures.fail("Missing required view with ID: ".concat(resourceName));
                return;
            default:
                final PopupHolder popup = (PopupHolder) holder;
                // Does nothing for a host that is finishing or destroyed, or when the popup has no
                // action.
                if (host.isFinishing() || host.isDestroyed()) return;

                final PopupAction listener = popup.action;
                if (listener == null) return;

                listener.invoke();
        }
    }
}
