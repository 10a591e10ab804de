/*
 * Handles the rate button. The dialog is read from dialogRef when the click happens, so the ref
 * may be filled after this listener is built.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Ref;

/**
 * The rate dialog's rate button: marks the app RATED, closes the dialog and, for four stars or
 * more, opens the app's store page.
 */
public final class RateClickListener implements View.OnClickListener {
    public final RateDialogBinding binding;
    public final Activity activity;
    public final Ref.ObjectRef dialogRef;

    public RateClickListener(RateDialogBinding binding, Activity activity, Ref.ObjectRef dialogRef) {
        this.binding = binding;
        this.activity = activity;
        this.dialogRef = dialogRef;
    }

    @Override
    public void onClick(View view) {
        // RATED is stored first, whatever rating was chosen, so a low rating also marks the app
        // rated.
        Prefs.get().putBoolean("RATED", true);
        Dialog dialog = (Dialog) dialogRef.element;
        // When the ref is still null, dismissal is skipped and only the flag and the rating check
        // apply.
        if (dialog != null) dialog.dismiss();
        // The threshold includes 4: a rating of 3.5 stays in the app, while 4 or more opens the
        // store page.
        if (binding.ratingBar.getRating() >= 4f) {
            AppUtils.openStorePage(activity);
        }
    }
}
