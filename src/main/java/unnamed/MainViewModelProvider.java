/*
 * A subclass that only passes the main activity and the update action to ForceUpdateDialog's
 * constructor.
 */
package unnamed;

import arrow.spaces.act.MainActivity;

/** The main screen's force-update dialog, whose button opens the app's store page. */
public final class MainViewModelProvider extends ForceUpdateDialog {
    public MainViewModelProvider(MainActivity activity, Provider updateAction) {
        super(activity, updateAction);
    }
}
