package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for AdMob's interstitial, a service that is not rebuilt here: loading makes an ad ready
 * at once, with no network and no UI, and a show is only counted.
 */
public class InterstitialAd {
    public AdListener listener;
    public String adUnitId;
    public int shows;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        shows++;
    }
}
