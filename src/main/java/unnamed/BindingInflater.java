/*
 * Each call to get inflates a fresh layout and wraps its views in a binding. Kind 9 picks the
 * consent layout, and every other kind picks the VPN permission layout. Views are found by id and
 * cast to their widget types: a missing id leaves null in the binding, and a wrong widget type
 * throws ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.vprivnet.qp.R;

/** Inflates a screen's binding on first use; kind selects the screen. 9: the consent screen; 14: the VPN permission screen. */
public final class BindingInflater implements Provider {
    public final int kind;
    public final Activity activity;

    public BindingInflater(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object get() {
        if (kind == 9) {
            // With a null parent and attachToRoot false, inflate returns the root unattached, so
            // the caller decides where it goes. The root tag's layout params are not applied.
            View root = activity.getLayoutInflater().inflate(R.layout.activity_privacy_policy, null, false);
            return new PrivacyPolicyBinding((ConstraintLayout) root, (ViewPager2) root.findViewById(R.id.viewPager),
                    (TabLayout) root.findViewById(R.id.tabLayout), root.findViewById(R.id.panel),
                    (Button) root.findViewById(R.id.primaryButton), (Button) root.findViewById(R.id.secondaryButton),
                    (TextView) root.findViewById(R.id.linksText), (TextView) root.findViewById(R.id.titleView));
        }
        View root = activity.getLayoutInflater().inflate(R.layout.activity_vpn_permission, null, false);
        // header and panel are passed as plain Views; only content and the action button are cast.
        return new VpnPermissionBinding((ConstraintLayout) root, root.findViewById(R.id.header), root.findViewById(R.id.panel),
                (ConstraintLayout) root.findViewById(R.id.content), (MaterialButton) root.findViewById(R.id.actionButton));
    }
}
