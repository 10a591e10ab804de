/*
 * An action bar backed by a toolbar. It unwraps the window callback wrapper and keeps the inner
 * callback for menu events.
 */
package unnamed;

import android.view.Window;

import androidx.appcompat.widget.Toolbar;

/** A toolbar serving as the action bar, with its title; its menu events go to the window callback. */
public final class ToolbarBar extends CompatActionBar {
    public final Toolbar toolbar;
    public final CharSequence title;
    public final Window.Callback menuCallback;

    public ToolbarBar(Toolbar toolbar, CharSequence title, WindowCallbackWrapper windowCallback) {
        this.toolbar = toolbar;
        this.title = title;
        // The wrapper's wrapped field is read once here, so a later change to that wrapper is not
        // seen.
        this.menuCallback = windowCallback.wrapped;
    }
}
