package unnamed;

import android.view.View;

/** Reads and writes a view's transition alpha. */
public final class FadeHelper {
    public void setAlpha(View view, float alpha) {
        view.setTransitionAlpha(alpha);
    }

    public float getAlpha(View view) {
        return view.getTransitionAlpha();
    }
}
