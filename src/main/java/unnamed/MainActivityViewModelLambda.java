/*
 * Passes the main activity and the kind unchanged to the shared producer logic in
 * SplViewModelProducer.
 */
package unnamed;

import arrow.spaces.act.MainActivity;

/** The main screen's view-model producers: kinds 0 to 2 for its view model, 3 to 5 for the shared one. */
public final class MainActivityViewModelLambda extends SplViewModelProducer {
    public MainActivityViewModelLambda(MainActivity activity, int kind) {
        super(activity, kind);
    }
}
