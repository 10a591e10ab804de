/*
 * A thread holding a context, an app id, a unit and a listener. Running it only writes the unit
 * and the app id to the ad log. Calling start rather than run puts that work on a thread of its
 * own.
 */
package unnamed;

import android.content.Context;

/**
 * Stand-in for the ad network's request for a unit, which is not rebuilt here: the thread only logs
 * the unit and app id.
 */
public class AdRequestTask extends Thread {
    private final Context context;
    private final String appId;
    private final String unit;
    private final Object listener;

    public AdRequestTask(Context context, String appId, String unit, Object listener) {
        this.context = context;
        this.appId = appId;
        this.unit = unit;
        this.listener = listener;
    }

    @Override
    public void run() {
        AdLogger.debug("Requesting ads for " + unit + " of " + appId);
    }
}
