/*
 * Renders the parameters held in the inherited params field as a Material alert dialog on the
 * given context.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/** A dialog builder showing a Material alert dialog. */
public final class MaterialDialogBuilder extends DialogBuilder {
    private final Context context;

    public MaterialDialogBuilder(Context context) {
        this.context = context;
    }

    @Override
    public AlertDialog show() {
        // params must hold a DialogParams: any other type throws ClassCastException here, and null
        // throws NullPointerException at the first field read.
        DialogParams p = (DialogParams) params;
        // show() builds the dialog, displays it and returns it, so the caller keeps a handle to
        // dismiss it.
        return new MaterialAlertDialogBuilder(context)
                .setTitle(p.title)
                .setMessage(p.message)
                .setPositiveButton(p.positiveText, p.positiveListener)
                .setNegativeButton(p.negativeText, p.negativeListener)
                .show();
    }
}
