/*
 * Computes the color a surface shows at a given elevation by blending the theme's overlay color,
 * and optionally its accent color, over the background, using theme values read once in the
 * constructor.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;

import com.vprivnet.qp.R;

public final class ElevationOverlay {
    /**
     * Math.round gives 5, the alpha the accent color gets before it is composited over the blended
     * color.
     */
    public static final int ACCENT_ALPHA = (int) Math.round(5.1000000000000005);
    public final int elevationOverlayColor;
    public final int elevationOverlayAccentColor;
    public final boolean elevationOverlayEnabled;
    public final int surfaceColor;
    public final float displayDensity;

    public ElevationOverlay(Context context) {
        this.elevationOverlayEnabled = ThemeAttrs.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        Integer elevationOverlayColor = ColorAttrs.resolveColor(context, R.attr.elevationOverlayColor);
        // Theme attributes that don't resolve become 0; an accent color of 0 turns the accent step
        // off.
        this.elevationOverlayColor = elevationOverlayColor != null ? elevationOverlayColor : 0;
        Integer elevationOverlayAccentColor = ColorAttrs.resolveColor(context, R.attr.elevationOverlayAccentColor);
        this.elevationOverlayAccentColor =
                elevationOverlayAccentColor != null ? elevationOverlayAccentColor : 0;
        Integer surfaceColor = ColorAttrs.resolveColor(context, R.attr.colorSurface);
        this.surfaceColor = surfaceColor != null ? surfaceColor : 0;
        this.displayDensity = context.getResources().getDisplayMetrics().density;
    }

    /**
     * Elevation is in pixels and is divided by density to get dp. For example, 8 px at density 2
     * is 4 dp, and ln(5)·4.5+2 ≈ 9.24, so the overlay factor is about 0.092. A zero or negative
     * density or elevation gives a factor of 0, which also skips the accent. The background is
     * made opaque for blending, and its original alpha is put back at the end.
     */
    public final int overlayColor(int backgroundColor, float elevation) {
        float overlayFactor;
        if (displayDensity <= 0.0F || elevation <= 0.0F) {
            overlayFactor = 0.0F;
        } else {
            float dp = elevation / displayDensity;
            // alpha = (4.5 * ln(dp + 1) + 2) / 100, capped at 1
            float alpha = ((float) Math.log1p(dp) * 4.5F + 2.0F) / 100.0F;
            overlayFactor = Math.min(alpha, 1.0F);
        }
        int backgroundAlpha = Color.alpha(backgroundColor);
        int colorOnBackground = ColorAttrs.layer(ColorMath.withAlpha(backgroundColor, 255), overlayFactor, elevationOverlayColor);
        if (overlayFactor > 0.0F && elevationOverlayAccentColor != 0) {
            int colorWithOverlay = ColorMath.withAlpha(elevationOverlayAccentColor, ACCENT_ALPHA);
            colorOnBackground = ColorMath.composite(colorWithOverlay, colorOnBackground);
        }
        return ColorMath.withAlpha(colorOnBackground, backgroundAlpha);
    }
}
