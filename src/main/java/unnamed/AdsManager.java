/*
 * Tracks which ad types are ready in loadedTypes. load adds a full-screen type at once, but adds a
 * banner only after its AdView reports that it loaded. showAd consumes one ready type and then
 * tells the listener it was shown and closed. The single instance comes from Holder, and the
 * listener is set from outside, by AdHolderTask.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.EnumSet;
import java.util.Set;

/** The app's ads: what is loaded, the banner view, and the actions that show or drop them. */
public final class AdsManager {
    /** One manager for the app, made on first request from the application context. */
    public static final Holder factory = new Holder();

    public final Context context;
    /**
     * An EnumSet, so each type is ready at most once: loading a type twice before showing it still
     * gives a single show.
     */
    public final Set<AdType> loadedTypes = EnumSet.noneOf(AdType.class);
    public AdView banner;
    /** Who hears of full-screen ads loading, showing and closing (the main screen). */
    public AdEventListener listener;

    AdsManager(Context context) {
        this.context = context;
    }

    public boolean isReady(AdType type) {
        return loadedTypes.contains(type);
    }

    /**
     * Runs the action at once, on the caller's thread.
     */
    public void show(Runnable action) {
        action.run();
    }

    /** Requests an ad of the type; a banner is kept in {@link #banner} and counts as ready once loaded. */
    public void load(AdType type) {
        if (type != AdType.BANNER) {
            // The ad stand-in fills every full-screen request at once.
            loadedTypes.add(type);
            if (listener != null) listener.onAdLoaded(type, new AdInfo(type));
            return;
        }
        AdView view = new AdView(context);
        // The unit id comes from a Prefs setting and is empty when that setting is unset.
        view.setAdUnitId(Prefs.get().getString("DIRECT_ADS_AD_UNIT_BANNER", ""));
        // Only a successful load is heard. A failed banner load leaves banner and loadedTypes
        // unchanged and tells no listener.
        view.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                banner = view;
                loadedTypes.add(AdType.BANNER);
                if (listener != null) listener.onAdLoaded(AdType.BANNER, new AdInfo(AdType.BANNER));
            }
        });
        view.loadAd(new AdRequest.Builder().build());
    }

    /** Shows a loaded full-screen ad; the stand-in reports it shown and then closed. */
    public void showAd(AdType type) {
        // remove both checks and consumes the ready state, so a second showAd without a new load
        // does nothing.
        if (!loadedTypes.remove(type)) return;
        if (listener != null) {
            listener.onAdShown(type);
            listener.onAdClosed(type);
        }
    }

    public static final class Holder {
        private AdsManager instance;

        /**
         * synchronized, so two first calls cannot build two managers; the first caller's context
         * is kept and later contexts are ignored.
         */
        public synchronized AdsManager create(Context context) {
            if (instance == null) instance = new AdsManager(context);
            return instance;
        }
    }
}
