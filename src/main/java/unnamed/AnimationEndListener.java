/*
 * When the animator ends, marks the insets animation finished and passes it to the holder that
 * InsetsAnimationUtils finds for the view.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.core.view.WindowInsetsAnimationCompat;

/** Kind 7: ends an insets animation at full fraction and tells the view's callback. */
public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final int kind;
    public final WindowInsetsAnimationCompat animation;
    public final View view;

    public AnimationEndListener(int kind, WindowInsetsAnimationCompat animation, View view) {
        this.kind = kind;
        this.animation = animation;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // The fraction is set before onEnd, so the holder sees a complete animation even when the
        // animator was cancelled, since cancelling also ends it.
        animation.setFraction(1.0f);
        WindowInsetsHolder holder = InsetsAnimationUtils.getHolder(view);
        // A view with no holder skips the callback.
        if (holder != null) {
            holder.onEnd(animation);
        }
    }
}
