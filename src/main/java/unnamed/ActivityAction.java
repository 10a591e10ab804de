/*
 * Wraps an SPLActivity as a Kotlin function so that it can serve as an observer callback. A value
 * equal to Boolean.TRUE opens the main screen; anything else, null included, does nothing.
 */
package unnamed;

import arrow.spaces.act.SPLActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Kind 11: the splash's observer of the VPN's running state; while it runs, the splash goes on to the main screen. */
public final class ActivityAction implements Function1<Object, Unit> {
    private final int kind;
    private final SPLActivity activity;

    public ActivityAction(int kind, SPLActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Unit invoke(Object running) {
        if (Boolean.TRUE.equals(running)) {
            ClickAction.openMain(activity, false);
        }
        return Unit.INSTANCE;
    }
}
