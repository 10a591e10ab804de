// Stand-in for the ad network's banner AdView (not served here): each request is filled at once
// with a placeholder view, then reported loaded and shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class AdView extends FrameLayout {
    private String adUnitId;
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Ignores the request and fills synchronously with a local view, whereas the SDK loads over
     * the network and reports results later.
     */
    public void loadAd(AdRequest request) {
        removeAllViews();
        TextView placeholder = new TextView(getContext());
        placeholder.setText("Ad");
        placeholder.setBackgroundColor(Color.LTGRAY);
        addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (listener != null) {
            listener.onAdLoaded();
            listener.onAdImpression();
        }
    }

    public void destroy() {
        removeAllViews();
        if (listener != null) listener.onAdClosed();
    }
}
