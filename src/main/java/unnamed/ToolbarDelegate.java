/*
 * Sets the content description of the toolbar's navigation button from a resource id.
 */
package unnamed;

import androidx.appcompat.widget.Toolbar;

/** The drawer toggle's hold on the toolbar's navigation button. */
public final class ToolbarDelegate {
    public final Toolbar toolbar;

    public ToolbarDelegate(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    public void setNavigationDescription(int resId) {
        // Id 0 means no resource, so the description is cleared with null instead of looking up id
        // 0.
        if (resId == 0) {
            toolbar.setNavigationContentDescription(null);
        } else {
            toolbar.setNavigationContentDescription(resId);
        }
    }
}
