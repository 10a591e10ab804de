/*
 * Shows a floating card panel with body text, a close button and a scrolling log area.
 * onViewCreated first checks that every required child view exists. It then keeps the text, button
 * and scroll view in a binding, wires the close click and starts a coroutine tied to the view
 * lifecycle. onDestroyView drops the binding once those views are gone.
 */
package unnamed;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.vprivnet.qp.R;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class FloatingPanelFragment extends Fragment {
    public FloatingPanelBinding binding;

    /**
     * Colours and bolds the range that starts at i and runs for i2 characters, using colour i3;
     * for example, i=4 and i2=3 style characters 4 to 6. Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so
     * text inserted at either edge stays unstyled.
     */
    public static final void applyColorAndBold(SpannableString spannableString, int i, int i2, int i3) {
        int i4 = i2 + i;
        spannableString.setSpan(new ForegroundColorSpan(i3), i, i4, 33);
        spannableString.setSpan(new StyleSpan(1), i, i4, 33);
    }

    public FloatingPanelFragment() {
        super(R.layout.fragment_floating_panel);
        Reflection.getOrCreateKotlinClass(FloatingPanelModel.class);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The binding holds views of the destroyed hierarchy, so clearing it avoids keeping them
        // alive until the next onViewCreated.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // i is updated before each lookup, so when one fails the exception names the resource of
        // the first missing view.
        int i = R.id.bodyText;
        TextView bodyText = (TextView) view.findViewById(R.id.bodyText);
        if (bodyText != null) {
            i = R.id.btnClose;
            MaterialButton closeButton = (MaterialButton) view.findViewById(R.id.btnClose);
            if (closeButton != null) {
                i = R.id.dragHandle;
                if (((LinearLayout) view.findViewById(R.id.dragHandle)) != null) {
                    i = R.id.logScroll;
                    NestedScrollView logScroll = (NestedScrollView) view.findViewById(R.id.logScroll);
                    if (logScroll != null) {
                        // The root view must be a MaterialCardView; any other type makes this cast
                        // throw ClassCastException.
                        MaterialCardView materialCardView = (MaterialCardView) view;
                        i = R.id.title;
                        if (((TextView) view.findViewById(R.id.title)) != null) {
                            this.binding = new FloatingPanelBinding(bodyText, closeButton, logScroll);
                            closeButton.setOnClickListener(new FloatingPanelClickListener(1, this));
                            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwnerLiveData().getValue();
                            if (viewLifecycleOwner != null) {
                                // The lifecycle scope is cancelled when the view lifecycle is
                                // destroyed, so the task does not outlive the panel's views.
                                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FloatingPanelTask(this, null, 1));
                                return;
                            }
                            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner for " + this
                                    + " when getView() is null i.e., before onCreateView() or after onDestroyView()");
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
