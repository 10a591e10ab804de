/*
 * A plain holder of presenter state, all set from outside: the overflow button, the menu view,
 * both popups and the id of an open submenu.
 */
package unnamed;

import android.view.View;

/** The action menu's presenter that owns the overflow popups, handed in by the caller. */
public abstract class MenuButtonPresenter {
    public View overflowButton;
    public Object menuView;
    public PopupCallback popupCallback;
    public MenuModel menu;
    public OverflowMenuPopup submenuPopup;
    public OverflowMenuPopup overflowPopup;
    public int openSubmenuId;
}
