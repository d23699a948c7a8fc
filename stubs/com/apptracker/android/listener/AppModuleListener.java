package com.apptracker.android.listener;

/** Stand-in for Leadbolt's module listener. */
public interface AppModuleListener {
    void onModuleLoaded(String moduleName);

    void onModuleClicked(String moduleName);

    void onModuleClosed(String moduleName, boolean rewarded);

    void onModuleFailed(String moduleName, String error, boolean timeout);

    void onModuleCached(String moduleName);
}
