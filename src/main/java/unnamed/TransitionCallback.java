/*
 * Default methods route the framework's pause and resume calls, which pass a Transition, to the
 * no-argument versions that implementers write. The other listener methods stay abstract.
 */
package unnamed;

import androidx.transition.Transition;

/** A transition listener whose pause and resume need no transition. */
public interface TransitionCallback extends Transition.TransitionListener {
    void onTransitionPause();

    void onTransitionResume();

    @Override
    default void onTransitionPause(Transition transition) {
        onTransitionPause();
    }

    @Override
    default void onTransitionResume(Transition transition) {
        onTransitionResume();
    }
}
