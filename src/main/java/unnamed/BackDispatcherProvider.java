/*
 * Supplies a back-press dispatcher for a ComponentDialog, chosen by kind.
 */
package unnamed;

import androidx.activity.OnBackPressedDispatcher;

/**
 * Makes ComponentDialog's back handling. Kind 0 gives its back-pressed dispatcher, which falls
 * back to the plain dialog's back press; kind 1 gives the same dispatcher for back-invoked calls.
 */
public final class BackDispatcherProvider implements Provider {
    public final ComponentDialog dialog;
    public final int kind;

    public BackDispatcherProvider(ComponentDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Kind 1 returns the dialog's own dispatcher, so repeated calls give the same object;
        // every other kind builds a new dispatcher on each call.
        if (kind == 1) {
            return dialog.onBackPressedDispatcher.getValue();
        }
        // The fallback runs only when no enabled callback takes the press; it then hands the press
        // to the dialog's plain back handling.
        return new OnBackPressedDispatcher(() -> ComponentDialog.superOnBackPressed(dialog));
    }
}
