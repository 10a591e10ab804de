/*
 * Wraps one indicator's show() in a Runnable, so the call can be posted to a handler or view and
 * run later on that thread.
 */
package unnamed;

import com.google.android.material.progressindicator.BaseProgressIndicator;

/** Shows a progress indicator (its own show delay applies). */
public final class DelayedShowRunnable implements Runnable {
    private final BaseProgressIndicator<?> indicator;

    public DelayedShowRunnable(BaseProgressIndicator<?> indicator) {
        this.indicator = indicator;
    }

    @Override
    public void run() {
        indicator.show();
    }
}
