/*
 * Tests the daily rate screen that opens after a wallpaper action. Setup starts tariffs so that
 * its own writes land first, then builds an editor with base settings. Each test adds its keys,
 * and open() applies them before daily starts, because daily reads them as it starts. The tests
 * cover the rate press, the ad press and its quota, the rule that hides the ad button, the prompt
 * shown once the user has rated, and closing when the user returns.
 */
package com.Raltetor.lovely.hd;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RateTest {
    /**
     * Pending edits, applied only in open() so that each test can add its keys to the base ones
     * first.
     */
    private SharedPreferences.Editor prefs;

    /** The gallery writes the settings first, as it does before it opens the rate screen. */
    @Before
    public void setWallpaperFirst() {
        App.start(tariffs.class);
        // Base settings: the message daily shows, msie 0, milan RATE and carton 1; tests override
        // any of them before open().
        prefs = App.prefs().edit().putString("molecules", "Your wallpaper is set successfully.")
                .putLong("msie", 0).putString("milan", "RATE").putLong("carton", 1);
    }

    private daily open() {
        prefs.apply();
        return App.start(daily.class).get();
    }

    private static int imageOf(daily screen) {
        // The drawable's source resource id tells which prompt image daily chose.
        return shadowOf(((ImageView) screen.findViewById(R.id.rate_5star_img)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void ratePressOpensThisAppsStorePageAndCloses() {
        daily screen = open();
        assertEquals("Your wallpaper is set successfully.", ((TextView) screen.findViewById(R.id.leah)).getText().toString());
        // strawberry is the image while canary is 0; once canary is 1, the screen shows repairing
        // instead.
        assertEquals(R.drawable.strawberry, imageOf(screen));
        screen.findViewById(R.id.fate).performClick();
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=com.Raltetor.lovely.hd", store.getDataString());
        // The rate press records itself by setting canary to 1.
        assertEquals(1, App.prefs().getLong("canary", 0));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void adPressCountsAndShowsTheAdAfterTheWait() throws Exception {
        // cough 1000,2000 makes the ad press wait 2000 ms, the second entry. sudden 3 leaves room
        // under the quota, since sual starts at 0.
        prefs.putLong("msie", 2).putLong("sudden", 3).putString("assessment", "admob")
                .putString("marcia", "unit").putString("cough", "1000,2000");
        daily screen = open();
        screen.findViewById(R.id.middlesex).performClick();
        // The press increments both sual and refers from 0.
        assertEquals(1, App.prefs().getLong("sual", 0));
        assertEquals(1, App.prefs().getLong("refers", 0));
        ShadowActivity.IntentForResult wait = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(tensions.class.getName(), wait.intent.getComponent().getClassName());
        assertEquals(2000, wait.intent.getLongExtra("estimating", 0));
        // The screen stays open while the wait screen runs, so that it can receive the result.
        assertFalse(screen.isFinishing());
        shadowOf(screen).receiveResult(wait.intent, Activity.RESULT_OK, new Intent());
        assertEquals(1, AdsTest.admob().shows);
    }

    @Test
    public void adPressBeyondTheQuotaJustCloses() {
        // sual already at 1 with sudden 1 means the quota is used up, so the press starts no wait
        // screen and only closes.
        prefs.putLong("msie", 2).putLong("sudden", 1).putLong("sual", 1);
        daily screen = open();
        screen.findViewById(R.id.middlesex).performClick();
        assertTrue(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void rateRuleShowsOnlyTheCentredRateButtonAndClose() {
        // barefoot 2 triggers the rule: the ad button goes, the rate button is centred and
        // experiment is set to 1.
        prefs.putLong("barefoot", 2);
        daily screen = open();
        assertEquals(View.GONE, screen.findViewById(R.id.middlesex).getVisibility());
        int[] rules = ((RelativeLayout.LayoutParams) screen.findViewById(R.id.fate).getLayoutParams()).getRules();
        // A rule entry of 0 means unset; RelativeLayout.TRUE means set.
        assertEquals(0, rules[RelativeLayout.ALIGN_PARENT_RIGHT]);
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_IN_PARENT]);
        assertEquals(1, App.prefs().getLong("experiment", 0));
        View close = screen.findViewById(R.id.dean);
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void spentPromptOpensTheMoreAppsScreenOrTheDeveloperPage() {
        // canary 1 marks the user as having rated; nationals set to other sends the rate press to
        // rotating.
        prefs.putLong("canary", 1).putString("nationals", "other");
        daily screen = open();
        assertEquals(R.drawable.repairing, imageOf(screen));
        screen.findViewById(R.id.fate).performClick();
        assertEquals(rotating.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // The same editor is reused, so canary stays 1. publisher with sambaran opens the
        // developer page, whose id is sambaran's value.
        prefs.putString("nationals", "publisher").putString("sambaran", "Some+Dev");
        screen = open();
        screen.findViewById(R.id.fate).performClick();
        assertEquals("https://play.google.com/store/apps/developer?id=Some+Dev",
                shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void screenClosesWhenTheUserComesBack() {
        prefs.apply();
        ActivityController<daily> controller = App.start(daily.class);
        assertFalse(controller.get().isFinishing());
        // Pausing and then resuming the screen, as when the user returns to it, is what makes it
        // finish.
        controller.pause().resume();
        assertTrue(controller.get().isFinishing());
    }
}
