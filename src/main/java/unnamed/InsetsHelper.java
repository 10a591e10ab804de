/*
 * Thin wrapper that installs a window insets listener on a view through ViewCompat, replacing any
 * listener it had.
 */
package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;

/** Window-insets helpers. */
public final class InsetsHelper {
    private InsetsHelper() {
    }

    public static void setInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }
}
