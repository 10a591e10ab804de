/*
 * Closes a dialog through a shared Kotlin ObjectRef, so the dialog can be assigned after this
 * listener is created.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Ref;

/** Kind 0: dismisses the dialog the reference holds, if it was shown. */
public final class DismissDialogListener implements View.OnClickListener {
    public final int kind;
    public final Ref.ObjectRef dialogRef;

    public DismissDialogListener(int kind, Ref.ObjectRef dialogRef) {
        this.kind = kind;
        this.dialogRef = dialogRef;
    }

    @Override
    public void onClick(View view) {
        Dialog dialog = (Dialog) dialogRef.element;
        // A click that comes before the ref is filled does nothing.
        if (dialog != null) dialog.dismiss();
    }
}
