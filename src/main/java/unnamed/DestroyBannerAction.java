/*
 * Clears an ads manager's banner slot and its BANNER loaded mark, then tears down the old banner
 * view.
 */
package unnamed;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

/** Kind 0: takes the banner off the screen and destroys it; a new one has to be loaded. */
public final class DestroyBannerAction implements Runnable {
    public final int kind;
    public final AdsManager manager;

    public DestroyBannerAction(int kind, AdsManager manager) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public void run() {
        AdView banner = manager.banner;
        // Cleared before the null check, so the manager's state resets even when there was no
        // banner.
        manager.banner = null;
        manager.loadedTypes.remove(AdType.BANNER);
        if (banner == null) return;
        // Detached from its parent first, so the destroyed view does not stay in the layout.
        if (banner.getParent() instanceof ViewGroup) ((ViewGroup) banner.getParent()).removeView(banner);
        banner.destroy();
    }
}
