/*
 * Holds the VPN permission screen's views in final fields, set once by the constructor. root is
 * the layout's top ConstraintLayout and actionButton its MaterialButton; the constructor does no
 * null checks, so whatever the caller passes is stored as is.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/** Views of the VPN permission screen (layout activity_vpn_permission). */
public final class VpnPermissionBinding {
    public final ConstraintLayout root;
    public final View header;
    public final View panel;
    public final ConstraintLayout content;
    public final MaterialButton actionButton;

    public VpnPermissionBinding(ConstraintLayout root, View header, View panel, ConstraintLayout content, MaterialButton actionButton) {
        this.root = root;
        this.header = header;
        this.panel = panel;
        this.content = content;
        this.actionButton = actionButton;
    }
}
