package com.startapp.android.publish.adsCommon;

import android.content.Context;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

/**
 * Stand-in for StartApp's ad, a service that is not rebuilt here: loading makes an ad ready at
 * once, with no network and no UI, and a show is only counted.
 */
public class StartAppAd extends Ad {
    public enum AdMode {
        OFFERWALL, REWARDED_VIDEO
    }

    public AdDisplayListener listener;
    public AdMode mode;
    public int shows;

    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
    }

    public static void disableAutoInterstitial() {
    }

    public void loadAd(AdMode mode) {
        this.mode = mode;
    }

    public boolean isReady() {
        return mode != null;
    }

    public void showAd(AdDisplayListener listener) {
        this.listener = listener;
        shows++;
    }

    public void close() {
        mode = null;
    }
}
