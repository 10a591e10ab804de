/*
 * AdsManager calls these on its listener for loads and, for full-screen ads, when they are shown
 * and then closed.
 */
package unnamed;

/** Hears what happens to the ads AdsManager loads and shows. */
public interface AdEventListener {
    void onAdLoaded(AdType type, AdInfo info);

    void onAdFailed(AdType type, AdFailure failure);

    void onAdShown(AdType type);

    void onAdClosed(AdType type);
}
