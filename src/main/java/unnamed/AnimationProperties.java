/*
 * Keeps Lottie's position property as a static field; a value callback for it receives PointF
 * values.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.LottieProperty;

/** Lottie's animatable properties the main screen names. */
public final class AnimationProperties {
    public static final PointF point = LottieProperty.TRANSFORM_POSITION;

    private AnimationProperties() {
    }
}
