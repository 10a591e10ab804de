/*
 * The loaded ad's type, as AdsManager passes it to onAdLoaded.
 */
package unnamed;

/** A loaded ad. */
public final class AdInfo {
    public final AdType type;

    public AdInfo(AdType type) {
        this.type = type;
    }
}
