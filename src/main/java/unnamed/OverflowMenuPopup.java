/*
 * Menu popup owned by a MenuButtonPresenter, built either for a submenu (mode 0) or for the
 * overflow menu (mode 1). Each constructor copies the presenter's callback into the popup
 * controller when the base class created one. On dismissal it clears the presenter's record of the
 * popup that matches its mode, then runs the base dismissal.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.vprivnet.qp.R;

public final class OverflowMenuPopup extends MenuPopupBase {
    public final int mode;
    public final MenuButtonPresenter owner;

    public OverflowMenuPopup(final MenuButtonPresenter presenter, final Context context, final Submenu submenu, final View anchorView) {
        super(context, submenu, anchorView, false, R.attr.actionOverflowMenuStyle, 0);
        this.mode = 0;
        this.owner = presenter;
        // unless the item has flag 0x20, anchor to the overflow button, or to the menu view without one
        if ((submenu.item.flags & 0x20) != 32) {
            View overflowButton = presenter.overflowButton;
            this.anchorView = overflowButton == null ? (View) presenter.menuView : overflowButton;
        }
        // The callback goes to the controller only if the base constructor created one; otherwise
        // only the field is set.
        this.callback = presenter.popupCallback;
        final PopupCallback popupCallback = (PopupCallback) this.callback;
        final PopupController popup = this.popup;
        if (popup != null) {
            popup.setCallback(popupCallback);
        }
    }

    @Override
    public final void handleDismiss() {
        final int mode = this.mode;
        final MenuButtonPresenter owner = this.owner;
        switch (mode) {
            case 0: {
                // Submenu popup: drops the presenter's reference to it and resets the open submenu
                // ID to 0.
                owner.submenuPopup = null;
                owner.openSubmenuId = 0;
                super.handleDismiss();
                break;
            }
            default: {
                // Overflow popup: closes the whole menu model, if there is one, passing true, then
                // drops the presenter's reference to this popup.
                final MenuModel menu = owner.menu;
                if (menu != null) {
                    menu.close(true);
                }
                owner.overflowPopup = null;

                super.handleDismiss();
                break;
            }
        }
    }

    public OverflowMenuPopup(MenuButtonPresenter presenter, Context context, MenuModel menu, View anchor) {
        super(context, menu, anchor, true, R.attr.actionOverflowMenuStyle, 0);
        this.mode = 1;
        this.owner = presenter;
        // Only the overflow constructor sets gravity; the submenu form keeps the base default.
        this.gravity = Gravity.END;
        this.callback = presenter.popupCallback;
        PopupCallback popupCallback = (PopupCallback) this.callback;
        PopupController popup = this.popup;
        if (popup != null) {
            popup.setCallback(popupCallback);
        }
    }
}
