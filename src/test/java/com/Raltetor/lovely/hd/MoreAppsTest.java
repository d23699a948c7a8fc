/*
 * Checks the rotating screen, which lists other apps. Each of its eight entries shows a label and
 * opens that app's store page when its image is tapped, and the menu shares this app's link or
 * closes the screen. A store page opens as an https web link unless an activity resolves the
 * market link; in that case the market intent goes straight to that activity in a new task.
 */
package com.Raltetor.lovely.hd;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {
    /**
     * The four arrays run in parallel: index i of each names the label view, its text, the image
     * to tap and the package string of the same app, so their order must stay aligned.
     */
    private static final int[] LABELS = {R.id.deposits, R.id.prajit, R.id.rider, R.id.decal, R.id.visited, R.id.billy, R.id.lansing, R.id.emotional};
    private static final int[] TEXTS = {R.string.stones, R.string.sincere, R.string.shed, R.string.tandem, R.string.check, R.string.doppler, R.string.bidders, R.string.deeds};
    private static final int[] IMAGES = {R.id.samudrasen, R.id.perform, R.id.breath, R.id.arlington, R.id.smarter, R.id.aperture, R.id.bisujaksha, R.id.gained};
    private static final int[] PACKAGES = {R.string.spanking, R.string.pans, R.string.premise, R.string.suspect, R.string.multicast, R.string.imports, R.string.arhant, R.string.mobile};

    @Test
    public void eachLabelledImageOpensItsStorePage() {
        rotating screen = App.start(rotating.class).get();
        for (int i = 0; i < IMAGES.length; i++) {
            assertEquals(screen.getString(TEXTS[i]), ((TextView) screen.findViewById(LABELS[i])).getText().toString());
            screen.findViewById(IMAGES[i]).performClick();
            // No activity resolves the market link here, so the click falls back to the https
            // store page.
            assertEquals("https://play.google.com/store/apps/details?id=" + screen.getString(PACKAGES[i]),
                    shadowOf(screen).getNextStartedActivity().getDataString());
        }
    }

    @Test
    public void menuSharesTheStoreLinkAndExitsCloses() {
        rotating screen = App.start(rotating.class).get();
        // clickMenuItem returns true only when the screen handled the share item.
        assertTrue(shadowOf(screen).clickMenuItem(R.id.action_share));
        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("http://play.google.com/store/apps/details?id=com.Raltetor.lovely.hd", share.getStringExtra(Intent.EXTRA_TEXT));
        // The exit control is the last child of the first view inside mainLL.
        ViewGroup rows = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.mainLL)).getChildAt(0);
        rows.getChildAt(rows.getChildCount() - 1).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void storePagesOpenInThePlayStoreAppWhenItResolvesTheLink() {
        rotating screen = App.start(rotating.class).get();
        // This builds a Play Store activity that resolves the market link, so the click should
        // target that activity directly.
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.name = "com.android.vending.AssetBrowserActivity";
        store.activityInfo.packageName = "com.android.vending";
        store.activityInfo.applicationInfo = new android.content.pm.ApplicationInfo();
        store.activityInfo.applicationInfo.packageName = "com.android.vending";
        // samudrasen is the first image, so the first package string must be com.example.clock for
        // this entry to match the click's intent.
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.clock")), store);
        screen.findViewById(R.id.samudrasen).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals("market://details?id=com.example.clock", opened.getDataString());
        assertEquals(new ComponentName("com.android.vending", "com.android.vending.AssetBrowserActivity"), opened.getComponent());
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
