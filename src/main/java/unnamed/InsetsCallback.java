/*
 * Pads a view by the system bar insets on the left, right and bottom while keeping its own top
 * padding; every kind takes this same path.
 */
package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/** Window insets listeners of the screens; kind selects which. 15: the VPN permission content keeps clear of the side and bottom bars. */
public final class InsetsCallback implements OnApplyWindowInsetsListener {
    public final int kind;

    public InsetsCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(bars.left, view.getPaddingTop(), bars.right, bars.bottom);
        // The insets are returned unconsumed, so the view's children are still offered the same
        // insets.
        return insets;
    }
}
