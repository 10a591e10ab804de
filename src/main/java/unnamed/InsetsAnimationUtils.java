/*
 * Helpers for dispatching insets animations. A view's callback is found through the listener
 * stored in the view's tag, and startAnimation walks the whole view tree depth-first, parents
 * before children, so every callback in the tree is prepared with the same animation and starting
 * insets. The four interpolators are shared instances held as constants.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import com.vprivnet.qp.R;

/** Finds a view's insets callback and dispatches an animation's start through the view tree. */
public final class InsetsAnimationUtils {
    public static final Interpolator imeInterpolatorIn = new PathInterpolator(0.0f, 1.1f, 0.0f, 1.0f);
    public static final Interpolator imeInterpolatorOut = new PathInterpolator(0.4f, 0.0f, 1.0f, 1.0f);
    public static final Interpolator systemBarsInterpolatorIn = new DecelerateInterpolator();
    public static final Interpolator systemBarsInterpolatorOut = new AccelerateInterpolator();

    private InsetsAnimationUtils() {
    }

    /** The callback of the listener tagged on the view, or null. */
    public static WindowInsetsHolder getHolder(View view) {
        Object tag = view.getTag(R.id.tag_window_insets_animation_callback);
        // Anything other than an InsetsAnimationListener in the tag, including no tag at all,
        // yields null, so callers need only a null check.
        return tag instanceof InsetsAnimationListener ? ((InsetsAnimationListener) tag).initialState : null;
    }

    /** Gives each callback in the tree the animation to prepare and the insets it starts from. */
    public static void startAnimation(View view, WindowInsetsAnimationCompat animation, WindowInsetsCompat insets, boolean stopped) {
        WindowInsetsHolder holder = getHolder(view);
        if (holder != null) {
            // The starting insets are stored even when stopped, so each holder keeps the latest
            // insets whether or not it prepares.
            holder.insets = insets;
            if (!stopped) {
                holder.onPrepare(animation);
            }
        }
        // Recursion reaches every descendant, and a view that is not a ViewGroup ends its branch.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                startAnimation(group.getChildAt(i), animation, insets, stopped);
            }
        }
    }
}
