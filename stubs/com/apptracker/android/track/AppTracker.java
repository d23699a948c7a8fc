package com.apptracker.android.track;

import android.content.Context;

import com.apptracker.android.listener.AppModuleListener;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for Leadbolt's AppTracker, a service that is not rebuilt here: a module cached after the
 * session starts is ready at once, with no network and no UI, and loading a module only counts a show.
 */
public class AppTracker {
    public static AppModuleListener listener;
    public static String apiKey;
    public static int shows;
    private static final Set<String> cached = new HashSet<>();

    public static void setModuleListener(AppModuleListener moduleListener) {
        listener = moduleListener;
    }

    public static void startSession(Context context, String key, boolean registerActivities) {
        apiKey = key;
    }

    public static void loadModuleToCache(Context context, String placement) {
        if (apiKey != null) {
            cached.add(placement);
            if (listener != null) {
                listener.onModuleCached(placement);
            }
        }
    }

    public static boolean isAdReady(String placement) {
        return cached.contains(placement);
    }

    public static void loadModule(Context context, String placement) {
        shows++;
    }
}
