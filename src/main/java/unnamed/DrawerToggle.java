/*
 * Extends ActionBarDrawerToggle with its own ArrowDrawable, a DrawerArrowDrawable, installed as
 * the toolbar icon, and with a ToolbarDelegate over the toolbar. setPosition turns the drawer's
 * slide into the icon's shape.
 */
package unnamed;

import android.app.Activity;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.vprivnet.qp.R;

/** The toolbar's drawer icon: an arrow drawable that follows the drawer; a tap on it opens or closes the drawer. */
public final class DrawerToggle extends ActionBarDrawerToggle {
    public final ArrowDrawable arrowDrawable;
    public final DrawerLayout drawerLayout;
    public final ToolbarDelegate toolbarDelegate;
    /**
     * These are the same string ids passed to the super constructor.
     */
    public final int openDescriptionRes = R.string.drawer_open;
    public final int closeDescriptionRes = R.string.drawer_close;
    /** The toolbar is the bar, so there is no home-as-up setting to warn about. */
    public final boolean warnedHomeAsUp = true;

    public DrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        // With a toolbar, the super constructor makes the navigation click toggle the drawer, and
        // it uses the two strings as the open and close descriptions.
        super(activity, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
        this.drawerLayout = drawerLayout;
        this.arrowDrawable = new ArrowDrawable(toolbar.getContext());
        this.toolbarDelegate = new ToolbarDelegate(toolbar);
        // Replaces the toggle's default drawable, so the progress set in setPosition is what the
        // toolbar draws.
        setDrawerArrowDrawable(arrowDrawable);
    }

    /** 0 shows the menu icon, 1 the arrow of an open drawer. */
    public void setPosition(float position) {
        // The mirror changes only at the exact ends. Fully open sets it and fully closed clears
        // it, while any value in between keeps the last setting, so the arrow does not flip
        // partway through a slide.
        if (position == 1f) {
            arrowDrawable.setVerticalMirror(true);
        } else if (position == 0f) {
            arrowDrawable.setVerticalMirror(false);
        }
        // Example: 0.5 draws the icon halfway between the menu icon and the arrow.
        arrowDrawable.setProgress(position);
    }
}
