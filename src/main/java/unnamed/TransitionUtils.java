/*
 * Exposes an animatable View alpha property whose get and set go through the shared FadeHelper
 * instead of the View itself.
 */
package unnamed;

import android.util.Property;
import android.view.View;

/** The fade's alpha helper and the animated alpha property built on it. */
public final class TransitionUtils {
    public static final FadeHelper FADE_HELPER = FadeHelper.DEFAULT;
    /**
     * The property is typed Float so that float animators can drive it; the name only labels it.
     */
    public static final Property<View, Float> ALPHA_PROPERTY = new Property<View, Float>(Float.class, "translationAlpha") {
        @Override
        public Float get(View view) {
            return FADE_HELPER.getAlpha(view);
        }

        @Override
        public void set(View view, Float alpha) {
            FADE_HELPER.setAlpha(view, alpha);
        }
    };

    private TransitionUtils() {
    }
}
