/*
 * Holds the floating log panel's views: the body text that log lines are appended to, the close
 * button, and the scroll view that FloatingPanelTask scrolls to the bottom.
 */
package unnamed;

import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;

/** The floating log panel's views (layout fragment_floating_panel). */
public final class FloatingPanelBinding {
    public final TextView bodyText;
    public final MaterialButton closeButton;
    public final NestedScrollView logScroll;

    public FloatingPanelBinding(TextView bodyText, MaterialButton closeButton, NestedScrollView logScroll) {
        this.bodyText = bodyText;
        this.closeButton = closeButton;
        this.logScroll = logScroll;
    }
}
