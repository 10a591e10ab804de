/*
 * Holds the screen's action bar, its title and a wrapped window callback. initDecorActionBar sets
 * actionBar once from the window decor. invalidateOptionsMenu, when the bar is a ToolbarBar,
 * installs that toolbar as the support action bar and copies its title, then refreshes the menu.
 */
package unnamed;

import android.view.MenuInflater;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/** The screen's action-bar state: the bar in use and the window callback; a toolbar bar is installed as the support action bar. */
public final class CompatDelegate {
    public final Object host;
    public CompatActionBar actionBar;
    public MenuInflater menuInflater;
    public CharSequence title;
    public final WindowCallbackWrapper windowCallback;

    public CompatDelegate(AppCompatActivity host) {
        this.host = host;
        this.title = host.getTitle();
        // The callback is wrapped once, at construction; a callback set on the window later is not
        // seen by this wrapper.
        this.windowCallback = new WindowCallbackWrapper(host.getWindow().getCallback());
    }

    /** Takes the bar the window decor supplies (none under a NoActionBar theme). */
    public void initDecorActionBar() {
        // Returns early when a bar is already set, so a ToolbarBar chosen earlier is not replaced
        // by the decor bar.
        if (actionBar != null) return;
        ActionBar decor = ((AppCompatActivity) host).getSupportActionBar();
        // When getSupportActionBar returns null, actionBar stays null.
        if (decor != null) actionBar = new DecorActionBar(decor);
    }

    public void invalidateOptionsMenu() {
        AppCompatActivity activity = (AppCompatActivity) host;
        if (actionBar instanceof ToolbarBar) {
            ToolbarBar bar = (ToolbarBar) actionBar;
            activity.setSupportActionBar(bar.toolbar);
            // The title is set after setSupportActionBar, because only then does
            // getSupportActionBar return the toolbar's bar.
            activity.getSupportActionBar().setTitle(bar.title);
        }
        activity.invalidateOptionsMenu();
    }
}
