/*
 * Pads the view left, right and bottom by the navigation bar insets.
 */
package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import arrow.spaces.act.SPLActivity;

/** Keeps the splash's content clear of the navigation bar (the header takes the status bar). */
public final class SplInsetsListener implements OnApplyWindowInsetsListener {
    private final SPLActivity activity;

    public SplInsetsListener(SPLActivity activity) {
        this.activity = activity;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
        // Top padding is zero so that only the header deals with the status bar; returning the
        // insets unconsumed lets child views still receive them.
        view.setPadding(bars.left, 0, bars.right, bars.bottom);
        return insets;
    }
}
