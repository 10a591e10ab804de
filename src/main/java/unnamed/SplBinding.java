/*
 * Inflates the splash layout and keeps direct references to its root and four child views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.vprivnet.qp.R;

/** The splash's views (layout activity_spl). */
public final class SplBinding {
    public final ConstraintLayout root;
    public final View header;
    public final TextView versionText;
    public final View actionButton;
    public final View floatingContainer;

    public SplBinding(ConstraintLayout root, View header, TextView versionText, View actionButton, View floatingContainer) {
        this.root = root;
        this.header = header;
        this.versionText = versionText;
        this.actionButton = actionButton;
        this.floatingContainer = floatingContainer;
    }

    public static SplBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent and not attached, so the caller must set root as
        // the content itself; the cast needs the layout's root to be a ConstraintLayout.
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.activity_spl, null, false);
        // findViewById returns null for any id missing from the layout, and that null is stored in
        // the field as it is.
        return new SplBinding(root, root.findViewById(R.id.header), root.findViewById(R.id.versionText),
                root.findViewById(R.id.actionButton), root.findViewById(R.id.floatingContainer));
    }
}
