package com.mopub.common;

import android.content.Context;

/** Stand-in for the MoPub SDK, a service that is not rebuilt here: initialisation finishes at once. */
public class MoPub {
    public static void initializeSdk(Context context, SdkConfiguration configuration, SdkInitializationListener listener) {
        if (listener != null) {
            listener.onInitializationFinished();
        }
    }
}
