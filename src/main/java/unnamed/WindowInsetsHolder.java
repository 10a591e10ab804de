/*
 * A base for an insets-animation callback with the same four steps as
 * WindowInsetsAnimationCompat.Callback. By default, onPrepare and onEnd do nothing and onStart
 * returns the bounds it was given; only onProgress has to be written by the subclass.
 */
package unnamed;

import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.List;

/** The callback of an insets animation, handed in by the caller; insets is the last dispatched. */
public abstract class WindowInsetsHolder {
    public WindowInsetsCompat insets;

    public void onPrepare(WindowInsetsAnimationCompat animation) {
    }

    public WindowInsetsAnimationCompat.BoundsCompat onStart(WindowInsetsAnimationCompat animation, WindowInsetsAnimationCompat.BoundsCompat bounds) {
        return bounds;
    }

    public abstract WindowInsetsCompat onProgress(WindowInsetsCompat insets, List<WindowInsetsAnimationCompat> running);

    public void onEnd(WindowInsetsAnimationCompat animation) {
    }
}
