/*
 * Base state for a menu popup. The menu, style and overflow flag are fixed at construction, while
 * the anchor, gravity, callback and shown popup stay mutable.
 */
package unnamed;

import android.content.Context;
import android.view.View;

/** A menu's popup: its menu, anchor, style, gravity, presenter callback and shown popup. */
public abstract class MenuPopupBase {
    public final Context context;
    public final MenuModel menu;
    public final boolean overflowOnly;
    public final int popupStyleAttr;
    public final int popupStyleRes;
    public View anchorView;
    /**
     * The default gravity until a caller changes it, kept as the raw int.
     */
    public int gravity = 8388611;
    public Object callback;
    /**
     * Null until a popup is shown, and null again after handleDismiss.
     */
    public PopupController popup;

    /**
     * anchorView can be replaced later; the other constructor arguments go into final fields.
     */
    public MenuPopupBase(Context context, MenuModel menu, View anchorView, boolean overflowOnly, int popupStyleAttr, int popupStyleRes) {
        this.context = context;
        this.menu = menu;
        this.anchorView = anchorView;
        this.overflowOnly = overflowOnly;
        this.popupStyleAttr = popupStyleAttr;
        this.popupStyleRes = popupStyleRes;
    }

    /** Forgets the shown popup once it is dismissed. */
    public void handleDismiss() {
        this.popup = null;
    }
}
