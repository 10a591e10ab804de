// Stand-in for the ad network's AdListener (not served here): the events the stand-in reports.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdImpression() {
    }

    public void onAdClosed() {
    }
}
