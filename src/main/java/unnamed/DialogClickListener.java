/*
 * A button listener that only dismisses the dialog it was clicked in, whatever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

/** Kind 1: the busy dialog's OK button; closes the dialog. */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
