/*
 * Builds a solid GradientDrawable with a fixed height and rounded top corners.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;

/** A solid background of the given height whose top corners are rounded. */
public final class RoundedBackgroundDrawable extends GradientDrawable {
    public RoundedBackgroundDrawable(int color, float height, float topLeftRadius, float topRightRadius) {
        setColor(color);
        setSize(-1, (int) height);
        // Radii come in x,y pairs clockwise from top-left, so only the top two corners are rounded
        // and the bottom ones stay square.
        setCornerRadii(new float[] {topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, 0f, 0f, 0f, 0f});
    }
}
