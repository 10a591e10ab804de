package unnamed;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/** Window helpers of the screens: drawing edge to edge, and a header kept below the status bar. */
public final class WindowUtils {
    private WindowUtils() {
    }

    public static void setupWindow(ComponentActivity activity) {
        EdgeToEdge.enable(activity);
    }

    /** Pads the view's top by the status bar's height, on top of its own padding. */
    public static void applyInsets(View view) {
        int top = view.getPaddingTop();
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.statusBars());
            v.setPadding(v.getPaddingLeft(), top + bars.top, v.getPaddingRight(), v.getPaddingBottom());
            return insets;
        });
    }
}
