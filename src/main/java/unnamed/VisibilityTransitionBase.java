/*
 * Adapts androidx Visibility to subclasses that see TransitionValuesBase instead of
 * TransitionValues. The framework overrides wrap their arguments and call the abstract variants,
 * and captureStartValues records Visibility's own values before the subclass hook runs.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import androidx.transition.Transition;
import androidx.transition.TransitionValues;
import androidx.transition.Visibility;

/** A visibility transition whose subclasses work on TransitionValuesBase. */
public abstract class VisibilityTransitionBase extends Visibility {
    public int mode;

    /**
     * Stores the view's current visibility and parent in the wrapper's map; a subclass can call
     * this from its own capture hook.
     */
    public static void captureValues(TransitionValuesBase values) {
        values.values.put("android:visibility:visibility", values.view.getVisibility());
        values.values.put("android:visibility:parent", values.view.getParent());
    }

    public abstract Animator onAppear(ViewGroup sceneRoot, View view, TransitionValuesBase startValues);

    public abstract Animator onDisappear(ViewGroup sceneRoot, View view, TransitionValuesBase startValues, TransitionValuesBase endValues);

    public abstract void captureStartValues(TransitionValuesBase values);

    @Override
    public Animator onAppear(ViewGroup sceneRoot, View view, TransitionValues startValues, TransitionValues endValues) {
        // endValues is dropped: the appearing subclass hook only sees the wrapped start values.
        return onAppear(sceneRoot, view, TransitionValuesBase.of(startValues));
    }

    @Override
    public Animator onDisappear(ViewGroup sceneRoot, View view, TransitionValues startValues, TransitionValues endValues) {
        return onDisappear(sceneRoot, view, TransitionValuesBase.of(startValues), TransitionValuesBase.of(endValues));
    }

    @Override
    public void captureStartValues(TransitionValues values) {
        // The super call runs first, so Visibility's own start values are recorded before the
        // subclass hook sees the new wrapper.
        super.captureStartValues(values);
        captureStartValues(new TransitionValuesBase(values));
    }

    public Transition getTransition() {
        return this;
    }

    /**
     * cancel ends any animators still running before start runs the transition again.
     */
    public void restart() {
        cancel();
        start();
    }
}
