/*
 * Gives the update animation the theme's primary colour for every frame, ignoring the frame info,
 * and also serves as the lucky wheel's callback on the connection report screen.
 */
package unnamed;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.SimpleLottieValueCallback;
import com.vprivnet.qp.R;

import arrow.spaces.act.ConnectionReportActivity;

/**
 * The connection report screen's callback: tints the update animation in the theme's primary
 * colour, and is the lucky wheel's listener (WheelAnimationListener handles the spin's end).
 */
public final class ItemCallback implements SimpleLottieValueCallback<Integer>, WheelCallback {
    public final ConnectionReportActivity activity;

    public ItemCallback(ConnectionReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public Integer getValue(LottieFrameInfo<Integer> frameInfo) {
        // The colour is looked up from resources on each call, so it follows the current theme.
        return activity.getColor(R.color.md_theme_primary);
    }
}
