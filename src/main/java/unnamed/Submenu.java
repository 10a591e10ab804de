/*
 * Base for a submenu model that keeps the item which opens it; MenuItem carries only a flags
 * bitmask.
 */
package unnamed;

/** A submenu and the item that opens it, handed in by the caller. */
public abstract class Submenu implements MenuModel {
    public final MenuItem item;

    public Submenu(MenuItem item) {
        this.item = item;
    }

    /** The item a submenu hangs from; flag 0x20 asks for the item's own view as anchor. */
    public static class MenuItem {
        public final int flags;

        public MenuItem(int flags) {
            this.flags = flags;
        }
    }
}
