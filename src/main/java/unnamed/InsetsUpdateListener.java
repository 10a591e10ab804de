/*
 * Drives one insets animation frame by frame. The animator's fraction goes into the animation, the
 * animation's interpolated fraction blends the start and target insets for each animated type, and
 * the blended insets go to the view's callback through onProgress.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.Collections;

/** Moves an insets animation on each frame and hands the in-between insets to the callback. */
public final class InsetsUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final WindowInsetsAnimationCompat animation;
    public final WindowInsetsCompat target;
    public final WindowInsetsCompat start;
    public final int types;
    public final View view;

    public InsetsUpdateListener(WindowInsetsAnimationCompat animation, WindowInsetsCompat target, WindowInsetsCompat start, int types, View view) {
        this.animation = animation;
        this.target = target;
        this.start = start;
        this.types = types;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // getInterpolatedFraction then applies the animation's own interpolator to this fraction,
        // so the blend follows the animation's curve.
        animation.setFraction(animator.getAnimatedFraction());
        float f = animation.getInterpolatedFraction();
        // Starting from target means that types outside the mask already hold their final insets.
        WindowInsetsCompat.Builder builder = new WindowInsetsCompat.Builder(target);
        // Walks the single bits 1, 2, 4 and so on up to 512, one per inset type, and blends only
        // the types set in the mask.
        for (int type = 1; type <= 512; type <<= 1) {
            if ((types & type) != 0) {
                Insets a = start.getInsets(type);
                Insets b = target.getInsets(type);
                builder.setInsets(type, Insets.of(lerp(a.left, b.left, f), lerp(a.top, b.top, f), lerp(a.right, b.right, f), lerp(a.bottom, b.bottom, f)));
            }
        }
        WindowInsetsHolder holder = InsetsAnimationUtils.getHolder(view);
        if (holder != null) {
            // The callback is looked up on every frame, so a listener removed mid-animation simply
            // stops getting progress.
            holder.onProgress(builder.build(), Collections.singletonList(animation));
        }
    }

    private static int lerp(int from, int to, float fraction) {
        // Adding 0.5 before truncation rounds positive results to the nearest whole number. For
        // example, going from 0 to 100 at fraction 0.255 gives 25.5 + 0.5 = 26.
        return (int) (from + (to - from) * fraction + 0.5f);
    }
}
