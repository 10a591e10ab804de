/*
 * Moves the manager's current banner into the frame when run, and does nothing while no banner is
 * loaded.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

/** Kind 0: puts the loaded banner into the frame, taking it from any earlier parent. */
public final class BannerShowAction implements Runnable {
    public final int kind;
    public final AdsManager manager;
    public final FrameLayout frame;

    public BannerShowAction(int kind, AdsManager manager, FrameLayout frame) {
        this.kind = kind;
        this.manager = manager;
        this.frame = frame;
    }

    @Override
    public void run() {
        AdView banner = manager.banner;
        if (banner == null) return;
        // A View can have only one parent, and addView throws IllegalStateException for a view
        // that is still attached, so the banner is detached first.
        if (banner.getParent() instanceof ViewGroup) ((ViewGroup) banner.getParent()).removeView(banner);
        // Clearing the frame leaves the banner as its only child.
        frame.removeAllViews();
        frame.addView(banner);
    }
}
