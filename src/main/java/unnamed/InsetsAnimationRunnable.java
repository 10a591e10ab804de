/*
 * Starts an insets animation. If the view has a tagged callback, it gets onStart with the
 * animation and bounds. Then the ValueAnimator, whose updates drive the animation frame by frame,
 * is started.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.core.view.WindowInsetsAnimationCompat;

/** Kind 5: tells the view's callback the animation starts, within its bounds, then runs it. */
public final class InsetsAnimationRunnable implements Runnable {
    public final View view;
    public final WindowInsetsAnimationCompat animation;
    public final WindowInsetsAnimationCompat.BoundsCompat bounds;
    public final ValueAnimator animator;
    public final int kind;
    public final boolean stopped;

    public InsetsAnimationRunnable(View view, WindowInsetsAnimationCompat animation, WindowInsetsAnimationCompat.BoundsCompat bounds, ValueAnimator animator, int kind, boolean stopped) {
        this.view = view;
        this.animation = animation;
        this.bounds = bounds;
        this.animator = animator;
        this.kind = kind;
        this.stopped = stopped;
    }

    @Override
    public void run() {
        WindowInsetsHolder holder = InsetsAnimationUtils.getHolder(view);
        // A stopped dispatch skips onStart but still starts the animator. This matches
        // startAnimation, which skips onPrepare yet still records the insets.
        if (holder != null && !stopped) {
            holder.onStart(animation, bounds);
        }
        // The animator is started after onStart, so the callback hears of the start before the
        // animator produces any frame.
        animator.start();
    }
}
