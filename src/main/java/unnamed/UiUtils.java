/*
 * Static helpers with no shared state, so they can be called in any order. setup turns on
 * edge-to-edge drawing, which lets content sit under the status bar, and applyInsets then resets a
 * view's top padding at each insets dispatch. dp scales by the system display density, and
 * parseAdTypes maps an underscore-separated setting to AdType values.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.Locale;

/** Screen helpers: edge-to-edge windows, status bar insets, dp, and ad-type settings. */
public final class UiUtils {
    private UiUtils() {
    }

    public static void setup(ComponentActivity activity) {
        EdgeToEdge.enable(activity);
    }

    /** Pads the view's top by the status bar's height. */
    public static void applyInsets(View view) {
        // The top padding becomes the inset alone, not the layout's padding plus the inset; left,
        // right and bottom are read back from the view at each dispatch and kept.
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.statusBars());
            v.setPadding(v.getPaddingLeft(), bars.top, v.getPaddingRight(), v.getPaddingBottom());
            return insets;
        });
    }

    public static int dp(int value) {
        // Rounds to the nearest pixel: at density 2.0, dp(16) is 32; at density 1.5, dp(3) is 4.5,
        // which rounds to 5.
        return Math.round(value * Resources.getSystem().getDisplayMetrics().density);
    }

    /** Reads an ad-type setting such as "just_rewarded" or "bc_banner": each part naming an AdType counts. */
    public static Set<AdType> parseAdTypes(String setting) {
        Set<AdType> types = new LinkedHashSet<>();
        // Each part, upper-cased with the English locale so device locale rules cannot change
        // letters, is compared with every AdType name; "bc_banner" gives BC then BANNER, and the
        // LinkedHashSet keeps that first-seen order and drops repeats.
        for (String part : setting.split("_")) {
            for (AdType type : AdType.values()) {
                if (type.name().equals(part.toUpperCase(Locale.ENGLISH))) types.add(type);
            }
        }
        return types;
    }

    /** Keeps the screen on while a connection the user asked for is being made. */
    public static void configureWindow(Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
