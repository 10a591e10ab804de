/*
 * Each run starts the animation on the view and posts this same runnable again on the handler.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;

/** Kind 0: plays the bounce on the view and posts itself again, so the view keeps bouncing until removed. */
public final class BounceRunnable implements Runnable {
    public final View view;
    public final Animation animation;
    public final Handler handler;
    public final int kind;

    public BounceRunnable(View view, Animation animation, Handler handler, int kind) {
        this.view = view;
        this.animation = animation;
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void run() {
        view.startAnimation(animation);
        // postDelayed takes milliseconds, so runs start 1.5 seconds apart. The loop never stops
        // itself; remove this runnable from the handler to end it.
        handler.postDelayed(this, 1500L);
    }
}
