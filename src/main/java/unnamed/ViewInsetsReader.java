package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/** Reads the insets of a view's window; null while the view is detached. */
public final class ViewInsetsReader {
    private ViewInsetsReader() {
    }

    /**
     * Asks ViewCompat for the root window insets last dispatched to the view's window, with no
     * caching here.
     */
    public static WindowInsetsCompat read(View view) {
        return ViewCompat.getRootWindowInsets(view);
    }
}
