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
    public final Set<AdType> loadedTypes = EnumSet.noneOf(AdType.class);
    public AdView banner;

    AdsManager(Context context) {
        this.context = context;
    }

    public boolean isReady(AdType type) {
        return loadedTypes.contains(type);
    }

    public void show(Runnable action) {
        action.run();
    }

    /** Requests an ad of the type; a banner is kept in {@link #banner} and counts as ready once loaded. */
    public void load(AdType type) {
        if (type != AdType.BANNER) return;
        AdView view = new AdView(context);
        view.setAdUnitId(Prefs.get().getString("DIRECT_ADS_AD_UNIT_BANNER", ""));
        view.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                banner = view;
                loadedTypes.add(AdType.BANNER);
            }
        });
        view.loadAd(new AdRequest.Builder().build());
    }

    public static final class Holder {
        private AdsManager instance;

        public synchronized AdsManager create(Context context) {
            if (instance == null) instance = new AdsManager(context);
            return instance;
        }
    }
}
