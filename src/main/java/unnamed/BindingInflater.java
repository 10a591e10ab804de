package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.vprivnet.qp.R;

/** Inflates a screen's binding on first use; kind selects the screen. 14: the VPN permission screen. */
public final class BindingInflater implements Provider {
    public final int kind;
    public final Activity activity;

    public BindingInflater(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object get() {
        View root = activity.getLayoutInflater().inflate(R.layout.activity_vpn_permission, null, false);
        return new VpnPermissionBinding((ConstraintLayout) root, root.findViewById(R.id.header), root.findViewById(R.id.panel),
                (ConstraintLayout) root.findViewById(R.id.content), (MaterialButton) root.findViewById(R.id.actionButton));
    }
}
