package com.Raltetor.lovely.hd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.apptracker.android.listener.AppModuleListener;
import com.apptracker.android.track.AppTracker;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

import java.sql.Date;

/**
 * Static helper that drives one ad network at a time. All state is held in static fields, so each
 * call to loadAd replaces the ad object, context and activity from the previous call. setAdNetwork
 * must run before any other method, because every switch reads adNetwork.
 */
public class underworld {
    private static com.facebook.ads.InterstitialAd facebookAd;

    private static Context appContext;
    private static AdRequest adRequest;
    private static InterstitialAd admobInterstitial;
    private static StartAppAd startAppAd;
    private static MoPubInterstitial mopubAd;

    /**
     * Counts load requests since the last call to resetLoadCount. isAdReady treats zero as "nothing
     * requested yet" and returns false without asking any SDK.
     */
    private static int loadCount;
    private static String adNetwork;
    private static Activity activity;

    /**
     * Lowercasing makes the network name case-insensitive, so "AdMob" and "admob" pick the same
     * branch. A null argument throws here.
     */
    public static void setAdNetwork(String adNet)
    {
        adNetwork = adNet.toLowerCase();
    }

    /**
     * After this, isAdReady reports false until loadAd is called again, even if an ad from an
     * earlier load is still cached.
     */
    public static void resetLoadCount()
    {
        loadCount = 0;
    }

    /**
     * Returns how many clicks have been recorded today, and 0 when none have been stored yet.
     * Every click handler in this class writes to the same key.
     */
    public static long clicksToday(Activity context)
    {
        // java.sql.Date.toString gives the yyyy-mm-dd form for the local time zone. With the
        // dashes removed, the key is "essex" followed by eight digits: year, month, day. Each
        // calendar day gets a fresh key, so the count restarts at local midnight, and earlier
        // days' keys stay in the file.
        String timeNow = new Date(System.currentTimeMillis()).toString().replace("-", "");
        String todayKey = "essex" + timeNow;
        SharedPreferences sharedPref = context.getSharedPreferences("hull", Context.MODE_PRIVATE);
        return sharedPref.getLong(todayKey, 0);
    }

    /**
     * Starts loading an ad for the network chosen in setAdNetwork, using loadID as the unit, app or
     * placement id. Any exception is swallowed, so a failed setup only shows up later as isAdReady
     * returning false.
     */
    public static void loadAd(String loadID, Activity context)
    {
        try {
            activity = context;
            appContext = context;

            // The counter goes up before the switch, so it also counts an unknown network or a
            // branch that throws. isAdReady then still returns false for those, through its default
            // case or its catch.
            loadCount++;
            switch (adNetwork) {
                case "admob":
                    admobInterstitial = new InterstitialAd(context);
                    admobInterstitial.setAdUnitId(loadID);
                    adRequest = new AdRequest.Builder().build();

                    admobInterstitial.setAdListener(new AdListener() {

                        @Override
                        public void onAdLoaded() {
                        }

                        @Override
                        public void onAdFailedToLoad(int i) {
                            Toast.makeText(appContext, "frances: " + i, Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onAdClosed() {

                        }

                        // For AdMob the daily counter goes up when the user leaves the app through
                        // the ad. The other networks count on their click callbacks instead.
                        @Override
                        public void onAdLeftApplication() {
                            String timeNow = new Date(System.currentTimeMillis()).toString().replace("-", "");
                            String todayKey = "essex" + timeNow;

                            SharedPreferences sharedPref = appContext.getSharedPreferences("hull", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPref.edit();
                            long clicks = sharedPref.getLong(todayKey, 0);
                            // Read-then-write of the same daily key. apply writes to disk
                            // asynchronously, and the in-memory value updates at once, so the next
                            // read sees the new count.
                            editor.putLong(todayKey, clicks + 1);
                            editor.apply();
                        }

                        @Override
                        public void onAdOpened() {

                        }
                    });

                    admobInterstitial.loadAd(adRequest);
                    break;
                case "mopub":

                    // The MoPub SDK is started with loadID as its configuration id, and the same
                    // id is then used as the interstitial ad unit below.
                    SdkConfiguration sdkConfiguration = new SdkConfiguration.Builder(loadID).build();
                    MoPub.initializeSdk(activity, sdkConfiguration, new SdkInitializationListener() {
                        @Override
                        public void onInitializationFinished() {
                            // SDK initialization is complete
                        }
                    });

                    mopubAd = new MoPubInterstitial(activity, loadID);

                    mopubAd.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
                        @Override
                        public void onInterstitialLoaded(MoPubInterstitial interstitial) {
                            // The ad was loaded successfully. You can now show it.
                        }

                        @Override
                        public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
                            // The ad was unable to load
                            Toast.makeText(activity, "ancestry " + errorCode.toString(), Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onInterstitialShown(MoPubInterstitial interstitial) {
                            // The ad was shown on the screen.
                        }

                        @Override
                        public void onInterstitialClicked(MoPubInterstitial interstitial) {
                            String timeNow = new Date(System.currentTimeMillis()).toString().replace("-", "");
                            String todayKey = "essex" + timeNow;

                            SharedPreferences sharedPref = appContext.getSharedPreferences("hull", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPref.edit();
                            long clicks = sharedPref.getLong(todayKey, 0);
                            editor.putLong(todayKey, clicks + 1);
                            editor.apply();
                        }

                        @Override
                        public void onInterstitialDismissed(MoPubInterstitial interstitial) {
                            // The user dismissed the ad.
                        }
                    });
                    mopubAd.load();
                    break;
                case "startapp":
                    // StartApp is initialised with loadID as its app id. User consent is recorded
                    // as not given, stamped with the current time.
                    StartAppSDK.init(activity, loadID, false);
                    StartAppSDK.setUserConsent(activity,
                            "pas",
                            System.currentTimeMillis(),
                            false);

                    // Both calls come before the StartAppAd is created. They turn off the SDK's
                    // own splash screen and automatic interstitials, so ads appear only through
                    // showAd.
                    StartAppAd.disableSplash();
                    StartAppAd.disableAutoInterstitial();

                    startAppAd = new StartAppAd(activity);
                    // This branch loads the OFFERWALL mode, and startapp_reward loads
                    // REWARDED_VIDEO. Both share startAppAd, so isAdReady and showAd work the same
                    // way for either.
                    startAppAd.loadAd(StartAppAd.AdMode.OFFERWALL);
                    break;
                case "startapp_reward":
                    StartAppSDK.init(activity, loadID, false);
                    StartAppSDK.setUserConsent(activity,
                            "pas",
                            System.currentTimeMillis(),
                            false);

                    StartAppAd.disableSplash();
                    StartAppAd.disableAutoInterstitial();

                    startAppAd = new StartAppAd(activity);
                    startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO);
                    break;
                case "facebook":
                    facebookAd = new com.facebook.ads.InterstitialAd(context, loadID);

                    // Set listeners for the Interstitial Ad
                    facebookAd.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            Toast.makeText(appContext, "frances: " + adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                        }

                        @Override
                        public void onAdClicked(Ad ad) {

                            String timeNow = new Date(System.currentTimeMillis()).toString().replace("-", "");
                            String todayKey = "essex" + timeNow;

                            SharedPreferences sharedPref = appContext.getSharedPreferences("hull", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPref.edit();
                            long clicks = sharedPref.getLong(todayKey, 0);
                            editor.putLong(todayKey, clicks + 1);
                            editor.apply();
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                            // Ad impression logged callback
                        }
                    });

                    facebookAd.loadAd();
                    break;
                case "ironsource":
                    // IronSource takes loadID as its app key. The listener is registered before
                    // the first loadInterstitial, so the first load result is delivered to it.
                    IronSource.init(activity, loadID);

                    // Set the interstitial listener
                    IronSource.setInterstitialListener(new InterstitialListener() {

                        @Override
                        public void onInterstitialAdReady() {
                            // Invoked when the interstitial ad is ready to be shown
                        }

                        @Override
                        public void onInterstitialAdLoadFailed(IronSourceError error) {
                            // Invoked when the interstitial ad failed to load
                            Toast.makeText(appContext, "Error: " + error.getErrorCode()
                                    + " " + error.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onInterstitialAdOpened() {
                            // Invoked when the Interstitial Ad Unit has opened
                        }

                        @Override
                        public void onInterstitialAdShowSucceeded() {
                            // Invoked when the ad was shown successfully
                        }

                        @Override
                        public void onInterstitialAdShowFailed(IronSourceError error) {
                            // Invoked when the ad fails to show
                        }

                        @Override
                        public void onInterstitialAdClicked() {
                            // Invoked when end user clicked on the interstitial ad
                        }

                        @Override
                        public void onInterstitialAdClosed() {
                            //cache next ad when ad is closed
                            IronSource.loadInterstitial();
                        }
                    });
                    IronSource.loadInterstitial();
                    break;
                case "ironsource_offer":
                    // For the offerwall and rewarded-video branches nothing is loaded explicitly.
                    // isAdReady relies on the availability state that the SDK reports after init.
                    IronSource.init(activity, loadID);
                    // Set offerwall listener
                    IronSource.setOfferwallListener(new OfferwallListener() {

                        @Override
                        public boolean onOfferwallAdCredited(int credits, int totalCredits, boolean totalCreditsFlag) {
                            // Invoked when the user is credited by the Offerwall
                            return true;
                        }

                        @Override
                        public void onGetOfferwallCreditsFailed(IronSourceError error) {
                            // Invoked when the credits request failed
                        }

                        @Override
                        public void onOfferwallAvailable(boolean isAvailable) {
                            // Invoked when there is a change in the Offerwall availability status.
                        }

                        @Override
                        public void onOfferwallOpened() {
                            // Invoked when the Offerwall successfully loads and is about to be presented to the end user.
                        }

                        @Override
                        public void onOfferwallShowFailed(IronSourceError error) {
                            // Invoked when the Offerwall fails to show
                        }

                        @Override
                        public void onOfferwallClosed() {
                            // Invoked when the user is navigating out of the Offerwall.
                        }
                    });
                    break;
                case "ironsource_reward":
                    IronSource.init(activity, loadID);
                    // Set the Rewarded Video listener
                    IronSource.setRewardedVideoListener(new RewardedVideoListener() {

                        @Override
                        public void onRewardedVideoAdOpened() {
                            // Invoked when the RewardedVideo ad view is about to be presented to the user
                        }

                        @Override
                        public void onRewardedVideoAdStarted() {
                            // Invoked when the video ad starts playing.
                        }

                        @Override
                        public void onRewardedVideoAdClosed() {
                            // Invoked when the RewardedVideo ad view is closed.

                        }

                        @Override
                        public void onRewardedVideoAvailabilityChanged(boolean available) {
                            // Invoked when there is a change in the ad availability status.
                        }

                        @Override
                        public void onRewardedVideoAdRewarded(Placement placement) {
                            // Invoked when the user completed the video and should be rewarded.

                        }

                        @Override
                        public void onRewardedVideoAdShowFailed(IronSourceError error) {
                            // Invoked when RewardedVideo failed to show
                        }

                        @Override
                        public void onRewardedVideoAdClicked(Placement placement) {
                            // Invoked when the video ad was clicked.

                        }

                        @Override
                        public void onRewardedVideoAdEnded() {
                            // Invoked when the video ad finished playing.
                        }

                    });
                    break;
                case "leadbolt_reward":
                    // The listener is set before the session starts, so module callbacks from the
                    // first cache load reach it.
                    AppTracker.setModuleListener(new AppModuleListener() {

                        // Run when ad or offerwall loads successfully
                        public void onModuleLoaded(String moduleName) {
                        }

                        // Run when ad or offerwall is clicked on
                        public void onModuleClicked(String moduleName) {
                            String timeNow = new Date(System.currentTimeMillis()).toString().replace("-", "");
                            String todayKey = "essex" + timeNow;

                            SharedPreferences sharedPref = appContext.getSharedPreferences("hull", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPref.edit();
                            long clicks = sharedPref.getLong(todayKey, 0);
                            editor.putLong(todayKey, clicks + 1);
                            editor.apply();
                        }

                        // Run when ad or offerwall is closed
                        public void onModuleClosed(String moduleName, boolean rewarded) {
                        }

                        // Run when ad or offerwall fails
                        public void onModuleFailed(String moduleName, String error, boolean timeout) {
                        }

                        // Run when ad or offerwall is cached
                        @Override
                        public void onModuleCached(String moduleName) {
                        }
                    });

                    AppTracker.startSession(appContext, loadID, true);
                    // The "reward" placement name here must match the one checked in isAdReady and
                    // loaded in showAd.
                    AppTracker.loadModuleToCache(appContext, "reward");
                    break;
                default:
                    System.out.println("feeders");
                    break;
            }
        }
        catch(Exception e){
            System.out.println("karma");
        }
    }

    /**
     * Reports whether the current network has an ad ready to show. It returns false when
     * resetLoadCount has been called with no later load, when the network name is unknown, or when
     * the check throws.
     */
    public static boolean isAdReady()
    {
        try {

            if (loadCount == 0)
                return false;

            switch (adNetwork) {
                case "admob":
                    return admobInterstitial.isLoaded();
                case "mopub":
                    return mopubAd.isReady();
                case "startapp":
                    return startAppAd.isReady();
                case "startapp_reward":
                    return startAppAd.isReady();
                case "facebook":
                    return facebookAd.isAdLoaded();
                case "ironsource_offer":
                    return IronSource.isOfferwallAvailable();
                case "ironsource":
                    return IronSource.isInterstitialReady();
                case "ironsource_reward":
                    return IronSource.isRewardedVideoAvailable();
                case "leadbolt_reward":
                    // Uses the same "reward" placement that loadAd cached.
                    return AppTracker.isAdReady("reward");
                default:
                    System.out.println("feeders");
                    break;
            }
        }
        catch(Exception e){
            System.out.println("karma");
        }
        return false;
    }

    /**
     * A non-zero interval opens the tensions screen and passes the value as the "estimating"
     * extra. The ad is shown only after that screen returns RESULT_OK through onActivityResult.
     * Zero shows the ad at once.
     */
    public static void showAdAfterWait(long interval)
    {
        try{
            if (interval != 0) {

                // starting tensions activity
                Intent intent = new Intent(appContext, tensions.class);
                intent.putExtra("estimating", interval);
                // Request code 789 must match the check in onActivityResult. The calling activity
                // must forward its own onActivityResult here, or the ad is never shown.
                activity.startActivityForResult(intent, 789);
            } else {
                showAd();
            }
        }
        catch(Exception e){
            System.out.println("karma occurred");
        }
    }

    /**
     * Releases per-network ad objects, for example from the host activity's teardown. AdMob,
     * IronSource and Leadbolt keep no object here that needs releasing.
     */
    public static void destroyAds()
    {
        if (adNetwork != null)
        {
            switch (adNetwork) {
                case "admob":
                    break;
                case "mopub":
                    if (mopubAd != null) {
                        mopubAd.destroy();
                    }
                    break;
                case "startapp":
                    startAppAd.close();
                    break;
                case "startapp_reward":
                    startAppAd.close();
                    break;
                case "facebook":
                    if (facebookAd != null) {
                        facebookAd.destroy();
                    }
                    break;
                case "ironsource":
                    break;
                case "ironsource_reward":
                    break;
                case "ironsource_offer":
                    break;
                case "leadbolt_reward":
                    break;
                default:
                    System.out.println("managed");
                    break;
            }
        }
    }

    // once loading ad is done display it
    static void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Ignores results that belong to other request codes, and cancelled or failed results from
        // the tensions screen.
        if (requestCode == 789) {
            if(resultCode == Activity.RESULT_OK){
                showAd();
            }
        }
    }

    // showing the interstitial ad
    static void showAd()
    {
        // Shows whatever the last loadAd call loaded. It does not check readiness itself;
        // isAdReady is the readiness check.
        switch (adNetwork) {
            case "admob":
                if (admobInterstitial != null) {
                    admobInterstitial.show();
                }
                break;
            case "mopub":
                mopubAd.show();
                break;
            case "facebook":
                if (facebookAd != null) {
                    facebookAd.show();
                }
                break;
            case "startapp":
                startAppAd.showAd(new AdDisplayListener() {
                    @Override
                    public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {

                    }

                    @Override
                    public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {

                    }

                    @Override
                    public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {
                        // Same daily click counter as the other networks, keyed by today's
                        // eight-digit date.
                        String timeNow = new Date(System.currentTimeMillis()).toString().replace("-", "");
                        String todayKey = "essex" + timeNow;

                        SharedPreferences sharedPref = appContext.getSharedPreferences("hull", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPref.edit();
                        long clicks = sharedPref.getLong(todayKey, 0);
                        editor.putLong(todayKey, clicks + 1);
                        editor.apply();
                    }

                    @Override
                    public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {

                    }
                });
                break;
            case "startapp_reward":
                startAppAd.showAd(new AdDisplayListener() {
                    @Override
                    public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {

                    }

                    @Override
                    public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {

                    }

                    @Override
                    public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {
                        String timeNow = new Date(System.currentTimeMillis()).toString().replace("-", "");
                        String todayKey = "essex" + timeNow;

                        SharedPreferences sharedPref = appContext.getSharedPreferences("hull", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPref.edit();
                        long clicks = sharedPref.getLong(todayKey, 0);
                        editor.putLong(todayKey, clicks + 1);
                        editor.apply();
                    }

                    @Override
                    public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {

                    }
                });
                break;
            case "ironsource":
                // IronSource placement names here are the SDK's default placements. They are
                // passed by name, not through loadID.
                IronSource.showInterstitial("DefaultInterstitial");
                break;
            case "ironsource_reward":
                IronSource.showRewardedVideo("DefaultRewardedVideo");
                break;
            case "ironsource_offer":
                IronSource.showOfferwall("DefaultOfferWall");
                break;
            case "leadbolt_reward":
                // Leadbolt shows the cached "reward" module by loading it by the same name.
                AppTracker.loadModule(appContext, "reward");
                break;
            default:
                // nothing do if this feature is not present
                System.out.println("feeders");
        }
    }
}
