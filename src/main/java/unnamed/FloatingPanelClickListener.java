/*
 * Looks up floatingContainer in the fragment's activity and sets it to GONE, so the panel takes no
 * layout space.
 */
package unnamed;

import android.view.View;

import com.vprivnet.qp.R;

/** Kind 1: the floating panel's close button, which hides the panel's container. */
public final class FloatingPanelClickListener implements View.OnClickListener {
    private final int kind;
    private final FloatingPanelFragment fragment;

    public FloatingPanelClickListener(int kind, FloatingPanelFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // requireActivity throws IllegalStateException if the fragment is not attached when the
        // click arrives.
        fragment.requireActivity().findViewById(R.id.floatingContainer).setVisibility(View.GONE);
    }
}
