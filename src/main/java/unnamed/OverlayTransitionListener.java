/*
 * Keeps a view in the scene root's overlay while a visibility animation plays, tagging the holder
 * view with it under save_overlay_view, and removes both when the animation ends or the transition
 * is cancelled. Pausing takes the view out of the overlay. Resuming puts it back if it is
 * detached, or else restarts the transition set.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import androidx.transition.Transition;

import com.vprivnet.qp.R;

public final class OverlayTransitionListener extends AnimatorListenerAdapter implements TransitionCallback {
    /**
     * Starts true and guards onTransitionCancel, so the removal is skipped once restoreOverlay has
     * run.
     */
    public boolean overlayAdded = true;
    public final ViewGroup sceneRoot;
    public final View overlayView;
    public final View holderView;
    public final VisibilityTransitionBase transitionSet;

    public OverlayTransitionListener(VisibilityTransitionBase transitionSet, ViewGroup sceneRoot, View overlayView, View holderView) {
        this.transitionSet = transitionSet;
        this.sceneRoot = sceneRoot;
        this.overlayView = overlayView;
        this.holderView = holderView;
    }

    @Override
    public final void onTransitionCancel(Transition transition) {
        if (this.overlayAdded) {
            restoreOverlay();
        }
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        // Only unregisters this listener; the overlay cleanup comes from the animator callbacks.
        transition.removeListener(this);
    }

    @Override
    public final void onTransitionPause() {
    }

    @Override
    public final void onTransitionResume() {
    }

    @Override
    public final void onTransitionStart(Transition transition) {
    }

    public final void restoreOverlay() {
        this.holderView.setTag(R.id.save_overlay_view, null);
        this.sceneRoot.getOverlay().remove(this.overlayView);
        this.overlayAdded = false;
    }

    /**
     * The boolean is the animator's reverse flag: a forward end restores, while a reverse end
     * leaves the view in place.
     */
    @Override
    public final void onAnimationEnd(Animator animator, boolean z) {
        if (!z) {
            restoreOverlay();
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        restoreOverlay();
    }

    @Override
    public final void onAnimationPause(Animator animator) {
        this.sceneRoot.getOverlay().remove(this.overlayView);
    }

    @Override
    public final void onAnimationResume(Animator animator) {
        View view = this.overlayView;
        if (view.getParent() == null) {
            this.sceneRoot.getOverlay().add(view);
        } else {
            transitionSet.restart();
        }
    }

    /**
     * Only a reverse start re-adds the view and re-tags the holder, undoing the cleanup done at a
     * forward end.
     */
    @Override
    public final void onAnimationStart(Animator animator, boolean z) {
        if (z) {
            View view = this.holderView;
            View view2 = this.overlayView;
            view.setTag(R.id.save_overlay_view, view2);
            this.sceneRoot.getOverlay().add(view2);
            this.overlayAdded = true;
        }
    }
}
