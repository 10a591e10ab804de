/*
 * Turns each change in a view's window insets into a compat insets animation. It keeps the last
 * insets seen and compares them type by type with the incoming insets to find types that grew
 * (entering) or shrank (leaving). It then picks an interpolator and duration, dispatches the start
 * to the view, and posts a runnable that runs a ValueAnimator whose listeners drive the animation.
 * On every path the insets are then passed on: they are returned unchanged if the view carries the
 * listener tag, and otherwise handed to view.onApplyWindowInsets.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.WindowInsets;
import android.view.animation.Interpolator;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import com.vprivnet.qp.R;

import java.util.Objects;

public final class InsetsAnimationListener implements View.OnApplyWindowInsetsListener {
    public final WindowInsetsHolder initialState;
    /**
     * The baseline the next insets are compared against. Every path replaces it except the one
     * where the holder already has the incoming insets.
     */
    public WindowInsetsCompat lastInsets;

    public InsetsAnimationListener(View view, WindowInsetsHolder initialState) {
        this.initialState = initialState;

        // Read the view's current insets and copy them through the SDK-specific implementation
        WindowInsetsCompat baseInsets = ViewInsetsReader.read(view);
        WindowInsetsCompat targetInsets;

        if (baseInsets != null) {
            // The builder copies through the newest compat implementation the device supports. When
            // the view has no insets yet, lastInsets starts as null.
            targetInsets = new WindowInsetsCompat.Builder(baseInsets).build();
        } else {
            targetInsets = null;
        }

        this.lastInsets = targetInsets;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        Object originalInsets = insets;

        // Handle unlaid view: just save insets and call original listener
        if (!view.isLaidOut()) {
            this.lastInsets = WindowInsetsCompat.toWindowInsetsCompat(insets, view);
            // When the listener tag is set, the insets are returned untouched; otherwise the
            // view's default handling consumes them. This same ending repeats on every return
            // path.
            if (view.getTag(R.id.tag_on_apply_window_listener) != null) {
                return (WindowInsets) originalInsets;
            }
            return view.onApplyWindowInsets((WindowInsets) insets);
        }

        // Get the incoming insets
        WindowInsetsCompat currentInsets = WindowInsetsCompat.toWindowInsetsCompat(insets, view);
        WindowInsetsCompat impl = currentInsets;

        // Fetch lastInsets from the view if it's null
        WindowInsetsCompat lastInsets = this.lastInsets;
        // If the constructor found no insets, the view's current insets are tried as the baseline.
        if (lastInsets == null) {
            lastInsets = ViewInsetsReader.read(view);
            this.lastInsets = lastInsets;
        }

        if (lastInsets == null) {
            // If still null, just save and call original listener
            this.lastInsets = currentInsets;
            if (view.getTag(R.id.tag_on_apply_window_listener) != null) {
                return (WindowInsets) originalInsets;
            }
            return view.onApplyWindowInsets((WindowInsets) insets);
        }

        // If the holder already has these insets, skip the animation and call original listener
        WindowInsetsHolder holder = InsetsAnimationUtils.getHolder(view);
        // Insets equal to what the holder already holds have been dispatched before, so no new
        // animation starts.
        if (holder != null && Objects.equals(holder.insets, currentInsets)) {
            if (view.getTag(R.id.tag_on_apply_window_listener) != null) {
                return (WindowInsets) originalInsets;
            }
            return view.onApplyWindowInsets((WindowInsets) insets);
        }

        // Figure out which insets are entering/leaving
        final int[] entering = {0};
        final int[] leaving = {0};
        WindowInsetsCompat lastInsetsRef = this.lastInsets;

        // Walks the single-bit type masks 1, 2, 4 … 512, which is ten types.
        for (int type = 1; type <= 512; type <<= 1) {
            Insets cur = impl.getInsets(type);
            Insets last = lastInsetsRef.getInsets(type);

            boolean curLarger = cur.left > last.left ||
                    cur.top > last.top ||
                    cur.right > last.right ||
                    cur.bottom > last.bottom;

            boolean curContainsLast = cur.left >= last.left &&
                    cur.top >= last.top &&
                    cur.right >= last.right &&
                    cur.bottom >= last.bottom;

            // Holds only when curLarger equals curContainsLast. A type whose sides all grew or
            // stayed the same, with at least one growing, is entering: for example, bottom 0 to
            // 300. A type with no side larger and at least one smaller is leaving. Unchanged types
            // and types that grew on one side and shrank on another are ignored.
            if (curLarger != !curContainsLast) {
                if (curLarger) {
                    entering[0] |= type;
                } else {
                    leaving[0] |= type;
                }
            }
        }

        int changedTypes = entering[0] | leaving[0];
        if (changedTypes == 0) {
            this.lastInsets = currentInsets;
            if (view.getTag(R.id.tag_on_apply_window_listener) != null) {
                return (WindowInsets) originalInsets;
            }
            return view.onApplyWindowInsets((WindowInsets) insets);
        }

        // Choose interpolator by the kind of inset that changed
        Interpolator interpolator = null;
        WindowInsetsCompat previousInsets = this.lastInsets;

        // Bit 8 is the IME type and takes priority; entering beats leaving; the mask 0x207 selects
        // the system-bar interpolators; if none of these bits changed, the interpolator stays
        // null.
        if ((entering[0] & 8) != 0) {
            interpolator = InsetsAnimationUtils.imeInterpolatorIn;
        } else if ((leaving[0] & 8) != 0) {
            interpolator = InsetsAnimationUtils.imeInterpolatorOut;
        } else if ((entering[0] & 0x207) != 0) {
            interpolator = InsetsAnimationUtils.systemBarsInterpolatorIn;
        } else if ((leaving[0] & 0x207) != 0) {
            interpolator = InsetsAnimationUtils.systemBarsInterpolatorOut;
        }

        // Create InsetsAnimationController
        WindowInsetsAnimationCompat controller = new WindowInsetsAnimationCompat(
                changedTypes,
                interpolator,
                (changedTypes & 8) != 0 ? 160L : 250L
        );

        // Reset the animation state and build the bounds holder
        WindowInsetsCompat currentImpl = impl;
        // The fraction is reset to 0 so the animation starts from the previous insets.
        controller.setFraction(0.0f);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f)
                .setDuration(controller.getDurationMillis());

        Insets curVals = currentImpl.getInsets(changedTypes);
        WindowInsetsCompat prevImpl = previousInsets;
        Insets prevVals = prevImpl.getInsets(changedTypes);

        // Bounds run from the per-side minimum to the per-side maximum of the old and new insets;
        // bottom 0 to 300 gives a lower bound of 0 and an upper bound of 300.
        WindowInsetsAnimationCompat.BoundsCompat callbackHolder = new WindowInsetsAnimationCompat.BoundsCompat(
                Insets.of(
                        Math.min(curVals.left, prevVals.left),
                        Math.min(curVals.top, prevVals.top),
                        Math.min(curVals.right, prevVals.right),
                        Math.min(curVals.bottom, prevVals.bottom)
                ),
                Insets.of(
                        Math.max(curVals.left, prevVals.left),
                        Math.max(curVals.top, prevVals.top),
                        Math.max(curVals.right, prevVals.right),
                        Math.max(curVals.bottom, prevVals.bottom)
                )
        );

        // Dispatch the animation start to the view
        InsetsAnimationUtils.startAnimation(
                view,
                controller,
                currentInsets,
                false
        );

        // Set up animation listeners
        animator.addUpdateListener(new InsetsUpdateListener(
                controller, currentInsets, previousInsets, changedTypes, view));
        animator.addListener(new AnimationEndListener(7, controller, view));

        // Post the animation start
        ViewAnimationHelper.postInsetsAnimation(
                view,
                new InsetsAnimationRunnable(view, controller, callbackHolder, animator, 5, false)
        );

        // The incoming insets become the baseline as soon as the animation is set up, without
        // waiting for it to finish.
        this.lastInsets = currentInsets;
        if (view.getTag(R.id.tag_on_apply_window_listener) != null) {
            return (WindowInsets) originalInsets;
        }
        return view.onApplyWindowInsets((WindowInsets) insets);
    }
}
