/*
 * A stateless helper over View's transition alpha, which transitions set apart from the view's own
 * alpha. get returns the same instance it is called on.
 */
package unnamed;

import android.view.View;

/** Reads and writes a view's transition alpha; as a provider it gives itself, for the ad views' fade. */
public final class FadeHelper implements Provider {
    public static final FadeHelper DEFAULT = new FadeHelper();

    public void setAlpha(View view, float alpha) {
        view.setTransitionAlpha(alpha);
    }

    public float getAlpha(View view) {
        return view.getTransitionAlpha();
    }

    @Override
    public Object get() {
        return this;
    }
}
