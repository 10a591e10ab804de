/*
 * A dialog click listener that dismisses the dialog for every button, without looking at which.
 */
package unnamed;

import android.content.DialogInterface;

/** Kind 0: a dialog's cancel button; closes the dialog. */
public final class CancelListener implements DialogInterface.OnClickListener {
    public final int kind;

    public CancelListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
