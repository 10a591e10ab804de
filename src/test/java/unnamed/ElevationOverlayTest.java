/*
 * Checks, under Robolectric with the app theme applied, that ElevationOverlay leaves its surface
 * colour unchanged at zero elevation and blends it ever closer to its elevationOverlayColor as the
 * elevation rises through 2, 8 and 32.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ElevationOverlayTest {
    /**
     * Sums the absolute red, green and blue differences and ignores alpha; for example 0xFF102030
     * and 0xFF152030 are 5 apart.
     */
    private static int distance(int a, int b) {
        return Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.green(a) - Color.green(b))
                + Math.abs(Color.blue(a) - Color.blue(b));
    }

    @Test
    public void overlayGrowsWithElevationFromSurface() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        activity.setTheme(com.vprivnet.qp.R.style.AppTheme);
        ElevationOverlay overlay = new ElevationOverlay(activity);
        int surface = overlay.surfaceColor;
        assertEquals(surface, overlay.overlayColor(surface, 0F));
        // Starts from the bare surface's distance, so each elevation must come strictly closer
        // than the one before it, and an equal distance fails.
        int previous = distance(surface, overlay.elevationOverlayColor);
        for (float elevation : new float[]{2F, 8F, 32F}) {
            int d = distance(overlay.overlayColor(surface, elevation), overlay.elevationOverlayColor);
            assertTrue(elevation + ": " + d + " < " + previous, d < previous);
            previous = d;
        }
    }
}
