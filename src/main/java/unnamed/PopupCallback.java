/*
 * Receives the closed menu and whether every open menu is closing with it.
 */
package unnamed;

/** Told when a popup's menu closes, handed in by the caller. */
public interface PopupCallback {
    void onCloseMenu(MenuModel menu, boolean allMenusAreClosing);
}
