/*
 * Sets a view's margins in pixels and applies its layout params again so that the change is laid
 * out.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** Layout helpers for the screens that hold ads. */
public final class AdUtils {
    private AdUtils() {
    }

    public static void setMargins(View view, int left, int top, int right, int bottom) {
        // The cast throws when the view's layout params carry no margins.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMargins(left, top, right, bottom);
        view.setLayoutParams(params);
    }
}
