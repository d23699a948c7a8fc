package com.Raltetor.lovely.hd;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Gallery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android starts a launcher on a device with Play services, and prints what is
 * on screen. Run it with the README's start command; the plain test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws Exception {
        App.installPlayServices();
        Intent launcher = App.app().getPackageManager().getLaunchIntentForPackage(App.app().getPackageName());
        Activity front = Robolectric.buildActivity(
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher)
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("activity in front: " + front.getClass().getSimpleName());
        System.out.println("gallery items: " + ((Gallery) front.findViewById(R.id.ching)).getCount());
        System.out.println("latest toast: " + ShadowToast.getTextOfLatestToast());
    }
}
