/*
 * Closes the menu; the flag asks that every open menu close too.
 */
package unnamed;

/** A menu, handed in by the caller. */
public interface MenuModel {
    void close(boolean closeAllMenus);
}
