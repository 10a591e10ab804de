/*
 * Static wrappers over MaterialColors.
 */
package unnamed;

import android.content.Context;

import com.google.android.material.color.MaterialColors;

/** Theme colour lookups and layering, as Material's colour helpers do them. */
public final class ColorAttrs {
    private ColorAttrs() {
    }

    /** The colour the theme gives the attribute, or null when it gives none. */
    public static Integer resolveColor(Context context, int attr) {
        // Returns null instead of throwing when the theme does not resolve the attribute, so
        // callers can fall back to another colour.
        return MaterialColors.getColorOrNull(context, attr);
    }

    /** Lays the overlay colour over the background at the given share (0 to 1). */
    public static int layer(int backgroundColor, float overlayAlpha, int overlayColor) {
        // The argument order differs from MaterialColors.layer, which takes the overlay colour
        // second and the alpha last. For example, layer(white, 0.5f, black) gives roughly 50%
        // grey.
        return MaterialColors.layer(backgroundColor, overlayColor, overlayAlpha);
    }
}
