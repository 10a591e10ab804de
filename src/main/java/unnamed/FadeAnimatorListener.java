/*
 * Serves both the fade animator and its transition. The view's transition alpha goes back to 1
 * when the animation ends or the transition pauses, the pre-pause value is held until resume, and
 * the listener unregisters itself at the transition's end.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.transition.Transition;

import com.vprivnet.qp.R;

/** Ends a fade at full alpha, and keeps the alpha in the view's tag while the transition pauses. */
public final class FadeAnimatorListener extends AnimatorListenerAdapter implements TransitionCallback {
    public final View view;

    public FadeAnimatorListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        TransitionUtils.FADE_HELPER.setAlpha(view, 1.0f);
    }

    @Override
    public void onTransitionPause() {
        // The tag keeps the alpha from before the pause, e.g. 0.4, while the view is shown fully
        // opaque.
        view.setTag(R.id.transition_pause_alpha, TransitionUtils.FADE_HELPER.getAlpha(view));
        TransitionUtils.FADE_HELPER.setAlpha(view, 1.0f);
    }

    @Override
    public void onTransitionResume() {
        // Resume only drops the saved value; it does not write it back to the view.
        view.setTag(R.id.transition_pause_alpha, null);
    }

    @Override
    public void onTransitionStart(Transition transition) {
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        // Removing itself stops later callbacks from this transition.
        transition.removeListener(this);
    }

    @Override
    public void onTransitionCancel(Transition transition) {
    }
}
