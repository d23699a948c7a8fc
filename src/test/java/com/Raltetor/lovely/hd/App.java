package com.Raltetor.lovely.hd;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/** What the tests share: the device, the app's preferences and its screens started as Android does. */
final class App {
    private App() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static void installPlayServices() {
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        shadowOf(app().getPackageManager()).installPackage(playServices);
    }

    /** The preferences file named by the "peak" string resource. */
    static SharedPreferences prefs() {
        return app().getSharedPreferences(app().getString(R.string.peak), 0);
    }

    /** The database node that tariffs reads its remote settings from. */
    static DatabaseReference remoteNode() {
        return FirebaseDatabase.getInstance().getReference("VC" + app().getString(R.string.peak));
    }

    static <T extends Activity> ActivityController<T> start(Class<T> screen) {
        ActivityController<T> controller = Robolectric.buildActivity(screen).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }
}
