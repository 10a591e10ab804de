package unnamed;

import android.os.Handler;

/** A coroutine dispatcher running its commands on the handler y. */
public abstract class w41 {
    public final Handler y;

    protected w41(Handler y) {
        this.y = y;
    }
}
