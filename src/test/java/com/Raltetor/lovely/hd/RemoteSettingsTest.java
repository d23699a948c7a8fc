/*
 * Checks how tariffs takes its settings from the database node named VC plus the peak string. When
 * Play services are present and the node exists, each field of the agreed object is copied into a
 * preference key. When the node is missing, tariffs writes its resource defaults to both the node
 * and the preferences. Without Play services, it shows a toast and keeps the defaults. Each test
 * starts from an emptied node, and stored() reads the node back.
 */
package com.Raltetor.lovely.hd;

import android.content.SharedPreferences;
import android.os.Looper;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RemoteSettingsTest {
    private DatabaseReference node;

    @Before
    public void emptyDatabase() {
        node = App.remoteNode();
        // Clearing the node makes every test start with it missing unless the test writes one.
        node.setValue(null);
    }

    /** Remote settings whose roll threshold is pete. */
    static agreed remote(long pete) {
        // The field-to-key mapping checked below is: greek to assessment, lesbianas to marcia,
        // surrounds to pete, akhilesh to msie, smoothly to sharper, indoors to sudden, fluffy to
        // carton, freedoms to milan, failures to nationals, bruins to sambaran, and hourly to
        // cough.
        agreed settings = new agreed();
        settings.greek = "admob";
        settings.lesbianas = "remote-unit";
        settings.surrounds = pete;
        settings.akhilesh = 4;
        settings.smoothly = 1;
        settings.indoors = 2;
        settings.fluffy = 9;
        settings.freedoms = "AD";
        settings.failures = "publisher";
        settings.bruins = "Remote+Dev";
        settings.hourly = "1500,2000";
        return settings;
    }

    private agreed stored() {
        // A one-element array lets the anonymous listener hand its value out, because captured
        // locals must be effectively final.
        final agreed[] value = new agreed[1];
        node.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue(agreed.class);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // Idling the main looper lets the single read deliver before value[0] is returned;
        // otherwise the result stays null.
        shadowOf(Looper.getMainLooper()).idle();
        return value[0];
    }

    @Test
    public void presentNodeReplacesTheStoredSettings() {
        App.installPlayServices();
        node.setValue(remote(100));
        App.start(tariffs.class);
        SharedPreferences prefs = App.prefs();
        assertEquals("admob", prefs.getString("assessment", null));
        assertEquals("remote-unit", prefs.getString("marcia", null));
        assertEquals(100, prefs.getLong("pete", 0));
        assertEquals(4, prefs.getLong("msie", 0));
        assertEquals(1, prefs.getLong("sharper", 0));
        assertEquals(2, prefs.getLong("sudden", 0));
        assertEquals(9, prefs.getLong("carton", 0));
        assertEquals("AD", prefs.getString("milan", null));
        assertEquals("publisher", prefs.getString("nationals", null));
        assertEquals("Remote+Dev", prefs.getString("sambaran", null));
        assertEquals("1500,2000", prefs.getString("cough", null));
    }

    @Test
    public void rollAboveTheRemotePeteClearsTheAdQuotas() {
        App.installPlayServices();
        node.setValue(remote(0));
        App.start(tariffs.class);
        // A threshold of 0 makes the roll exceed it, which clears msie and sudden to 0; the
        // default of -1 would reveal a key left unwritten.
        assertEquals(0, App.prefs().getLong("msie", -1));
        assertEquals(0, App.prefs().getLong("sudden", -1));
    }

    @Test
    public void missingNodeReceivesTheDefaults() {
        App.installPlayServices();
        tariffs screen = App.start(tariffs.class).get();
        // stored() reads back what tariffs wrote to the empty node, which is the string-resource
        // defaults.
        agreed written = stored();
        assertEquals(screen.getString(R.string.sensual), written.greek);
        assertEquals(screen.getString(R.string.passionate), written.lesbianas);
        assertEquals(Long.parseLong(screen.getString(R.string.mitigation)), written.surrounds);
        assertEquals(Long.parseLong(screen.getString(R.string.boredom)), written.smoothly);
        assertEquals(screen.getString(R.string.boat), written.hourly);
        // The default hourly list also lands in the cough preference.
        assertEquals(screen.getString(R.string.boat), App.prefs().getString("cough", null));
    }

    @Test
    public void withoutPlayServicesAToastSaysSoAndTheDefaultsStay() {
        // Play services are not installed here, so the remote node is ignored even though it holds
        // remote(100).
        node.setValue(remote(100));
        tariffs screen = App.start(tariffs.class).get();
        assertEquals("truths", ShadowToast.getTextOfLatestToast());
        // marcia and sharper keep the resource defaults rather than remote-unit and 1.
        assertEquals(screen.getString(R.string.passionate), App.prefs().getString("marcia", null));
        assertEquals(Long.parseLong(screen.getString(R.string.boredom)), App.prefs().getLong("sharper", 0));
    }
}
