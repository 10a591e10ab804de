/*
 * Static helpers over AndroidX ColorUtils.
 */
package unnamed;

import androidx.core.graphics.ColorUtils;

/** Colour arithmetic on ARGB ints. */
public final class ColorMath {
    private ColorMath() {
    }

    public static int withAlpha(int color, int alpha) {
        // Replaces only the alpha byte, in the range 0 to 255: withAlpha(0xFF00FF00, 0x80) gives
        // 0x8000FF00.
        return ColorUtils.setAlphaComponent(color, alpha);
    }

    /** The foreground colour drawn over the background colour. */
    public static int composite(int foreground, int background) {
        // Alpha-blends the two colours; a fully opaque foreground comes back unchanged.
        return ColorUtils.compositeColors(foreground, background);
    }
}
