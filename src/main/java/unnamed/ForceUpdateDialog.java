/*
 * Builds a Material dialog from update_ui and wires btnUpdate to call updateAction.get() on every
 * tap. The returned AlertDialog is the caller's only handle for closing it.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.vprivnet.qp.R;

/** The force-update dialog (layout update_ui): it cannot be dismissed, and its button runs the update action. */
public class ForceUpdateDialog {
    public final Activity activity;
    public final Provider updateAction;

    public ForceUpdateDialog(Activity activity, Provider updateAction) {
        this.activity = activity;
        this.updateAction = updateAction;
    }

    public AlertDialog show() {
        // Inflated with a null root, since the dialog provides the container.
        View view = activity.getLayoutInflater().inflate(R.layout.update_ui, null, false);
        view.findViewById(R.id.btnUpdate).setOnClickListener(v -> updateAction.get());
        // Back presses and outside taps are ignored.
        return new MaterialAlertDialogBuilder(activity).setView(view).setCancelable(false).show();
    }
}
