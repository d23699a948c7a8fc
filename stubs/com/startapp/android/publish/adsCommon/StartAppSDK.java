package com.startapp.android.publish.adsCommon;

import android.app.Activity;

/** Stand-in for the StartApp SDK, a service that is not rebuilt here: it keeps the app id and consent. */
public class StartAppSDK {
    public static String appId;
    public static boolean consent;

    public static void init(Activity activity, String id, boolean returnAds) {
        appId = id;
    }

    public static void setUserConsent(Activity activity, String type, long timestamp, boolean enabled) {
        consent = enabled;
    }
}
