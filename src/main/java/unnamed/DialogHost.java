/*
 * A DialogInterface that also exposes its AppCompatDelegate.
 */
package unnamed;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatDelegate;

/** The dialog an AlertDialogController serves, handed in by its caller. */
public interface DialogHost extends DialogInterface {
    AppCompatDelegate getDelegate();
}
