/*
 * Wraps an AppCompat ActionBar in the CompatActionBar type; the bar reference never changes.
 */
package unnamed;

import androidx.appcompat.app.ActionBar;

/** The action bar the window decor supplies. */
public final class DecorActionBar extends CompatActionBar {
    public final ActionBar bar;

    public DecorActionBar(ActionBar bar) {
        this.bar = bar;
    }
}
