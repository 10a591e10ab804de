/*
 * Fades views in and out by animating alpha from a captured start value to a fixed end value.
 * captureStartValues records each view's alpha under the "android:fade:transitionAlpha" key, and
 * getAlpha reads it back with a fallback. onAppear and onDisappear hand that pair of values to
 * createFadeAnimator, which registers one listener on both the animator and the owning transition.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.vprivnet.qp.R;

/**
 * A visibility transition that animates view alpha. The mode is stored unchanged and set on Visibility.
 */
public final class FadeTransition extends VisibilityTransitionBase {
    public FadeTransition(int mode) {
        this.mode = mode;
        setMode(mode);
    }

    /**
     * Returns the alpha captured under the fade key, or the given default when the values are null
     * or hold no such key; for example, getAlpha(null, 0.0f) gives 0.
     */
    public static float getAlpha(TransitionValuesBase values, float defaultAlpha) {
        if (values != null) {
            Float alpha = (Float) values.values.get("android:fade:transitionAlpha");
            if (alpha != null) {
                return alpha;
            }
        }
        return defaultAlpha;
    }

    @Override
    public final Animator onAppear(ViewGroup sceneRoot, View view, TransitionValuesBase startValues) {
        TransitionUtils.FADE_HELPER.getClass();
        // An appearing view starts from its captured alpha, or from 0 if none was captured, and
        // always ends fully opaque.
        return createFadeAnimator(view, getAlpha(startValues, 0.0f), 1.0f);
    }

    @Override
    public final Animator onDisappear(ViewGroup sceneRoot, View view, TransitionValuesBase startValues, TransitionValuesBase endValues) {
        FadeHelper fadeHelper = TransitionUtils.FADE_HELPER;
        fadeHelper.getClass();
        ObjectAnimator createFadeAnimator = createFadeAnimator(view, getAlpha(startValues, 1.0f), 0.0f);
        // A null animator means the start alpha was already 0, so nothing animates; the view's
        // alpha is set straight to the end values' alpha, or to 1 if none was captured.
        if (createFadeAnimator == null) {
            fadeHelper.setAlpha(view, getAlpha(endValues, 1.0f));
        }
        return createFadeAnimator;
    }

    public final ObjectAnimator createFadeAnimator(final View view, float startAlpha, float endAlpha) {
        // Equal alphas, such as 1.0 to 1.0, produce no animator, and callers treat null as nothing
        // to animate.
        if (startAlpha == endAlpha) {
            return null;
        }
        // The start alpha is applied first because ofFloat with a single value animates from the
        // property's current value.
        TransitionUtils.FADE_HELPER.setAlpha(view, startAlpha);
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, TransitionUtils.ALPHA_PROPERTY, endAlpha);
        FadeAnimatorListener listener = new FadeAnimatorListener(view);
        animator.addListener(listener);
        // The same listener is also added to the transition, so it receives the transition's
        // callbacks as well as the animator's.
        getTransition().addListener(listener);
        return animator;
    }

    @Override
    public final void captureStartValues(TransitionValuesBase values) {
        VisibilityTransitionBase.captureValues(values);
        View view = values.view;
        // An alpha stored in the pause tag takes priority over the view's live alpha.
        Float f = (Float) view.getTag(R.id.transition_pause_alpha);
        if (f == null) {
            // Visibility 0 is View.VISIBLE; any view that is not visible is recorded as alpha 0,
            // so fading it in starts from transparent.
            if (view.getVisibility() == 0) {
                f = Float.valueOf(TransitionUtils.FADE_HELPER.getAlpha(view));
            } else {
                f = 0.0f;
            }
        }
        values.values.put("android:fade:transitionAlpha", f);
    }
}
