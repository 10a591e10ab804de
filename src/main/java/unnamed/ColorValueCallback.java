/*
 * getValue ignores the frame info and returns the same colour on every frame. Registered on a key
 * path, it overrides the animation's own colour there.
 */
package unnamed;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.SimpleLottieValueCallback;

/** Gives a Lottie layer a fixed colour; kinds 0 to 2 (fill and stroke tints) all return it. */
public final class ColorValueCallback implements SimpleLottieValueCallback<Integer> {
    public final int color;
    public final int kind;

    public ColorValueCallback(int color, int kind) {
        this.color = color;
        this.kind = kind;
    }

    @Override
    public Integer getValue(LottieFrameInfo<Integer> frameInfo) {
        return color;
    }
}
