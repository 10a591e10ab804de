/*
 * Base class holding the Handler that subclasses run their commands on.
 */
package unnamed;

import android.os.Handler;

/** A coroutine dispatcher running its commands on its handler. */
public abstract class HandlerCommandDispatcher {
    public final Handler handler;

    protected HandlerCommandDispatcher(Handler handler) {
        this.handler = handler;
    }
}
