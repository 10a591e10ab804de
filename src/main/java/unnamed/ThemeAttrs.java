/*
 * Looks up theme attributes using a new TypedValue on each call.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;

/** Theme attribute lookups. */
public final class ThemeAttrs {
    private ThemeAttrs() {
    }

    /** The boolean the theme gives the attribute, or the default when it gives no boolean. */
    public static boolean resolveBoolean(Context context, int attr, boolean defaultValue) {
        TypedValue value = new TypedValue();
        // Resolving with true follows references. An attribute that resolves to a non-boolean
        // type, or fails to resolve, falls back to the default.
        if (context.getTheme().resolveAttribute(attr, value, true) && value.type == TypedValue.TYPE_INT_BOOLEAN) {
            return value.data != 0;
        }
        return defaultValue;
    }
}
