package com.ironsource.mediationsdk;

import android.app.Activity;

import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

/**
 * Stand-in for the ironSource SDK, a service that is not rebuilt here: no network and no UI. The
 * offerwall and rewarded video are available once init has run, an interstitial once it is loaded,
 * and each show is only counted.
 */
public class IronSource {
    public static InterstitialListener interstitialListener;
    public static OfferwallListener offerwallListener;
    public static RewardedVideoListener rewardedVideoListener;
    public static String appKey;
    public static int shows;
    private static boolean interstitialReady;

    public static void init(Activity activity, String key) {
        appKey = key;
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void setOfferwallListener(OfferwallListener listener) {
        offerwallListener = listener;
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static void loadInterstitial() {
        interstitialReady = appKey != null;
        if (interstitialReady && interstitialListener != null) {
            interstitialListener.onInterstitialAdReady();
        }
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static boolean isOfferwallAvailable() {
        return appKey != null;
    }

    public static boolean isRewardedVideoAvailable() {
        return appKey != null;
    }

    public static void showInterstitial(String placement) {
        shows++;
    }

    public static void showRewardedVideo(String placement) {
        shows++;
    }

    public static void showOfferwall(String placement) {
        shows++;
    }
}
