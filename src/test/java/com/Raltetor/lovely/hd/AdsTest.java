/*
 * Exercises the ad code held in underworld's static state, both through the screens and by calling
 * it directly. Gallery tests install Play services and write remote settings before tariffs
 * starts, so the gallery loads an AdMob interstitial. A gallery view then starts the tensions wait
 * screen for a result, and the ad shows only when an OK result is delivered back. Direct tests
 * pick a network, load with host as the context, and check readiness, shows and clicks. admob()
 * reads the interstitial by reflection, so it reports whichever one the latest load created.
 */
package com.Raltetor.lovely.hd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * A bare Activity that serves as the context for the direct underworld.loadAd calls; unlike
     * tariffs, it starts no ad work of its own.
     */
    private Activity host;

    @Before
    public void openHost() {
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The AdMob interstitial that underworld holds now. */
    static InterstitialAd admob() throws Exception {
        // get(null) below works only because admobInterstitial is static; setAccessible is needed
        // because the field is not public.
        Field field = underworld.class.getDeclaredField("admobInterstitial");
        field.setAccessible(true);
        return (InterstitialAd) field.get(null);
    }

    /** tariffs with remote settings that put an AdMob interstitial behind every gallery view. */
    private static tariffs galleryWithInterstitials() {
        App.installPlayServices();
        // Threshold 100 keeps the ad quotas that remote(0) clears in RemoteSettingsTest, and the
        // hourly value 1500,2000 gives the 1500 ms wait asserted below.
        App.remoteNode().setValue(RemoteSettingsTest.remote(100));
        return App.start(tariffs.class).get();
    }

    @Test
    public void galleryViewWaitsOnTheWaitScreenThenShowsTheAd() throws Exception {
        tariffs gallery = galleryWithInterstitials();
        ShadowActivity.IntentForResult wait = shadowOf(gallery).getNextStartedActivityForResult();
        assertEquals(tensions.class.getName(), wait.intent.getComponent().getClassName());
        // 1500 is the first entry of the remote hourly list; RateTest's ad press gets the second
        // entry instead.
        assertEquals(1500, wait.intent.getLongExtra("estimating", 0));
        assertEquals(1, App.prefs().getLong("village", 0));
        assertEquals(1, App.prefs().getLong("ignoring", 0));

        tensions waiting = Robolectric.buildActivity(tensions.class, wait.intent).setup().get();
        ViewGroup content = waiting.findViewById(android.R.id.content);
        // The wait message is the first child of the first view in the content frame.
        TextView message = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals("Please wait, ad is loading...", message.getText().toString());
        assertFalse(waiting.isFinishing());
        // Advancing virtual time by exactly the requested 1500 ms is enough for the wait screen to
        // finish with RESULT_OK.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(waiting.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(waiting).getResultCode());

        assertEquals(0, admob().shows);
        // The ad shows only when the gallery receives the wait screen's OK result, not when the
        // wait ends.
        shadowOf(gallery).receiveResult(wait.intent, Activity.RESULT_OK, shadowOf(waiting).getResultIntent());
        assertEquals(1, admob().shows);
    }

    @Test
    public void fiveAdClicksTodayStopAds() {
        // The click-count key is essex followed by today's date as yyyy-mm-dd with the dashes
        // removed; it is stored in the hull preferences file.
        String today = "essex" + new java.sql.Date(System.currentTimeMillis()).toString().replace("-", "");
        App.app().getSharedPreferences("hull", Context.MODE_PRIVATE).edit().putLong(today, 5).apply();
        tariffs gallery = galleryWithInterstitials();
        // With five clicks recorded for today, the gallery starts no wait screen, leaves village
        // at 0 and has no ad ready.
        assertNull(shadowOf(gallery).getNextStartedActivityForResult());
        assertEquals(0, App.prefs().getLong("village", 0));
        assertFalse(underworld.isAdReady());
    }

    @Test
    public void everyNetworkLoadsAnswersReadyShowsAndIsReleased() {
        String[] networks = {"AdMob", "mopub", "StartApp", "startapp_reward", "Facebook",
                "IronSource", "ironsource_offer", "IRONSOURCE_REWARD", "leadbolt_reward"};
        for (String network : networks) {
            // The reset comes before each network so that isAdReady reflects only this network's
            // load; the reset test below shows that the reset alone turns readiness off.
            underworld.resetLoadCount();
            underworld.setAdNetwork(network);
            underworld.loadAd("unit-" + network, host);
            assertTrue(network, underworld.isAdReady());
            underworld.showAd();
            // Each network's ad is released before the next network is loaded.
            underworld.destroyAds();
        }
    }

    @Test
    public void admobLoadsWithTheIdShowsAtOnceAndCountsClicks() throws Exception {
        underworld.setAdNetwork("admob");
        underworld.loadAd("unit-1", host);
        assertEquals("unit-1", admob().adUnitId);
        // A wait of zero shows the ad at once, without starting the wait screen.
        underworld.showAdAfterWait(0);
        assertEquals(1, admob().shows);
        assertNull(shadowOf(host).getNextStartedActivityForResult());
        // Firing the listener's left-application callback is what counts a click for today.
        admob().listener.onAdLeftApplication();
        assertEquals(1, underworld.clicksToday(host));
    }

    @Test
    public void isAdReadyIsFalseAfterResetAndForAnUnknownNetwork() {
        underworld.setAdNetwork("admob");
        underworld.loadAd("unit", host);
        underworld.resetLoadCount();
        assertFalse(underworld.isAdReady());
        underworld.setAdNetwork("nowhere");
        underworld.loadAd("unit", host);
        assertFalse(underworld.isAdReady());
    }

    @Test
    public void onActivityResultShowsOnlyAnOkResultOfTheWaitScreen() throws Exception {
        underworld.setAdNetwork("admob");
        underworld.loadAd("unit", host);
        // Request code 1 does not belong to the wait screen, and 789 with RESULT_CANCELED is
        // ignored; only 789 with RESULT_OK shows the ad.
        underworld.onActivityResult(1, Activity.RESULT_OK, new Intent());
        underworld.onActivityResult(789, Activity.RESULT_CANCELED, null);
        assertEquals(0, admob().shows);
        underworld.onActivityResult(789, Activity.RESULT_OK, new Intent());
        assertEquals(1, admob().shows);
    }
}
