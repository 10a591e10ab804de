/*
 * Window setup for the screens: setupWindow turns on edge-to-edge drawing, and applyInsets then
 * keeps a view clear of the status bar. Unlike UiUtils.applyInsets, the inset is added to the
 * view's own top padding instead of replacing it.
 */
package unnamed;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/** Window setup shared by the screens. */
public final class WindowUtils {
    private WindowUtils() {
    }

    /** Lets the screen draw behind the system bars. */
    public static void setupWindow(ComponentActivity activity) {
        EdgeToEdge.enable(activity);
    }

    /** Keeps the view below the status bar by padding its top. */
    public static void applyInsets(View view) {
        // The original padding is read once, before the listener exists, so each dispatch adds the
        // inset to the layout's value. With top 8 and bar 24 the result is 32, and a second
        // dispatch gives 32 again, not 56.
        int top = view.getPaddingTop();
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.statusBars());
            v.setPadding(v.getPaddingLeft(), top + bars.top, v.getPaddingRight(), v.getPaddingBottom());
            return insets;
        });
    }
}
