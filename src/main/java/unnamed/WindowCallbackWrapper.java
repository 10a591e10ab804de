/*
 * wrapped is fixed at construction, while actionBarCallback starts null and can be set later, so
 * any reader must handle null.
 */
package unnamed;

import android.view.Window;

/** The window's callback, and the one the action bar's menu events go to. */
public final class WindowCallbackWrapper {
    public final Window.Callback wrapped;
    public Window.Callback actionBarCallback;

    public WindowCallbackWrapper(Window.Callback wrapped) {
        this.wrapped = wrapped;
    }
}
