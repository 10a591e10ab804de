/*
 * postInsetsAnimation registers start through OneShotPreDrawListener, which runs it once on the
 * view's next pre-draw pass and then unregisters itself.
 */
package unnamed;

import android.view.View;

import androidx.core.view.OneShotPreDrawListener;

/** Runs an insets animation's start before the view's next draw. */
public final class ViewAnimationHelper {
    private ViewAnimationHelper() {
    }

    public static void postInsetsAnimation(View view, Runnable start) {
        OneShotPreDrawListener.add(view, start);
    }
}
