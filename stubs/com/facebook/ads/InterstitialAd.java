package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for Audience Network's interstitial, a service that is not rebuilt here: loading makes
 * an ad ready at once, with no network and no UI, and a show is only counted.
 */
public class InterstitialAd implements Ad {
    public InterstitialAdListener listener;
    public final String placementId;
    public int shows;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        loaded = true;
        if (listener != null) {
            listener.onAdLoaded(this);
        }
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        shows++;
    }

    public void destroy() {
        loaded = false;
    }
}
