/*
 * Tests the tariffs gallery: browsing, setting the selected wallpaper, and downloading or sharing
 * it behind the storage permission prompt. Setup makes AsyncTask work run inline and selects item
 * 1, wall_green, so each click finishes its file and wallpaper work before the assertions. A
 * successful set or download writes a message and counters to the preferences and opens the daily
 * rate screen; a denied prompt or a failed copy opens nothing. answerPermission checks that the
 * prompt is the only thing started, then grants or denies it and delivers the answer to the
 * screen.
 */
package com.Raltetor.lovely.hd;

import android.Manifest;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
    private tariffs screen;
    private Gallery gallery;

    @Before
    public void openGallery() {
        // AsyncTask bodies run on the calling thread, so a click's background work is done when
        // performClick returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        screen = App.start(tariffs.class).get();
        gallery = screen.findViewById(R.id.ching);
        // Item 1 is wall_green; idling lets the selection reach the preview.
        gallery.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private File download() {
        // The download is checked at this path: the public Downloads folder, then the squares
        // string followed by _wall_green.jpg.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                screen.getString(R.string.squares) + "_wall_green.jpg");
    }

    /** Only the permission prompt has started; then the user answers it. */
    private void answerPermission(int result) {
        // Exactly one activity, the permission prompt, has started, and it asks for permission to
        // write to storage.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(screen).getNextStartedActivity().getAction());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        // Granting in the shadow application as well means a later click finds the permission
        // already held and skips the prompt.
        if (result == PackageManager.PERMISSION_GRANTED) {
            shadowOf(App.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        // 101 is the request code the screen expects back with the answer.
        screen.onRequestPermissionsResult(101, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{result});
    }

    @Test
    public void launcherOpensOnTheGallery() {
        Intent launcher = App.app().getPackageManager().getLaunchIntentForPackage(App.app().getPackageName());
        assertEquals(tariffs.class.getName(), launcher.getComponent().getClassName());
        // The gallery has one item for each entry of the crank array.
        assertEquals(screen.getResources().getStringArray(R.array.crank).length, gallery.getCount());
    }

    @Test
    public void browseShowsThumbnailsAndPreviewsTheSelectedWallpaper() {
        // Position 2 of the adapter is the blue thumbnail, built from its thumb drawable.
        ImageView thumb = (ImageView) gallery.getAdapter().getView(2, null, gallery);
        assertEquals(R.drawable.wall_blue_thumb, shadowOf(thumb.getDrawable()).getCreatedFromResId());
        ImageView preview = screen.findViewById(R.id.faded);
        BitmapDrawable shown = (BitmapDrawable) preview.getDrawable();
        // The preview shows the full-size drawable of the selection, not its thumbnail.
        assertEquals(R.drawable.wall_green, shadowOf(shown.getBitmap()).getCreatedFromResId());
    }

    @Test
    public void setMakesTheSelectionTheWallpaperAndOpensTheRateScreen() {
        // stairs starts at 4 so the test can see that the set adds 1.
        App.prefs().edit().putLong("stairs", 4).apply();
        screen.findViewById(R.id.lose).performClick();
        WallpaperManager wallpapers = WallpaperManager.getInstance(App.app());
        // The shadow keeps the bitmap set for the system wallpaper; null would mean nothing was
        // set.
        assertNotNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("Your wallpaper is set successfully.", App.prefs().getString("molecules", null));
        // A set writes barefoot 1 and the success message before opening daily.
        assertEquals(1, App.prefs().getLong("barefoot", 0));
        assertEquals(5, App.prefs().getLong("stairs", 0));
        assertEquals(daily.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void downloadAsksForStorageThenWritesTheSelectedImage() throws Exception {
        screen.findViewById(R.id.jeep).performClick();
        // The first click only asks for permission; no file is written before the answer.
        assertFalse(download().exists());
        answerPermission(PackageManager.PERMISSION_GRANTED);
        byte[] expected;
        // The file must be a byte-for-byte copy of the raw resource, not a re-encoded image.
        try (InputStream in = screen.getResources().openRawResource(R.drawable.wall_green)) {
            expected = in.readAllBytes();
        }
        assertArrayEquals(expected, Files.readAllBytes(download().toPath()));
        assertEquals("Your wallpaper is downloaded as Download/wallpaper_wall_green.jpg", App.prefs().getString("molecules", null));
        // A successful download increments kareem and remington from 0.
        assertEquals(1, App.prefs().getLong("kareem", 0));
        assertEquals(1, App.prefs().getLong("remington", 0));
        assertEquals(daily.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The permission is now held, so this click writes at once and overwrites the file; kareem
        // reaches 2.
        screen.findViewById(R.id.jeep).performClick();
        assertArrayEquals("a second download replaces the file", expected, Files.readAllBytes(download().toPath()));
        assertEquals(2, App.prefs().getLong("kareem", 0));
    }

    @Test
    public void failedDownloadReportsNoSuccess() {
        assertTrue("a folder takes the file's name, so the copy fails", download().mkdirs());
        // The permission is granted up front so the click goes straight to the copy, with no
        // prompt.
        shadowOf(App.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen.findViewById(R.id.jeep).performClick();
        // A failed copy writes no message and no count, and opens no rate screen.
        assertNull(App.prefs().getString("molecules", null));
        assertEquals(0, App.prefs().getLong("kareem", 0));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void deniedStoragePermissionWritesNothing() {
        screen.findViewById(R.id.jeep).performClick();
        answerPermission(PackageManager.PERMISSION_DENIED);
        // A denial leaves nothing written and nothing started.
        assertFalse(download().exists());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void shareAsksForStorageThenOffersTheImageThroughAChooser() {
        screen.findViewById(R.id.these).performClick();
        answerPermission(PackageManager.PERMISSION_GRANTED);
        // Sharing first writes the image to images/image.png in the cache directory.
        assertTrue(new File(screen.getCacheDir(), "images/image.png").length() > 0);
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a content URI under the app's package authority for that cached file,
        // typed image/png.
        assertEquals("content://com.Raltetor.lovely.hd/images/image.png", stream.toString());
        assertEquals("image/png", send.getType());
        // The read grant lets the chosen app open the content URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
