/*
 * Robolectric tests of the settings screen. logIn() signs in through the login screen, asserts
 * is_authorized and drains the started intents. open() builds the screen and settles its settings
 * fetch. requests() counts the "REQUEST" lines logged under "NetworkManager". Tests compare that
 * count before and after an action, and use the executor, to tell which actions reached the
 * network.
 */
package com.welrazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.SwitchCompat;
import android.widget.EditText;

import com.welrazo.activity.LoginActivity;
import com.welrazo.activity.SettingsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

public class SettingsActivityTest extends AppTestBase {

    private void logIn(String email, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.email)).setText(email);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.email_sign_in_button).performClick();
        settle();
        assertTrue(prefs().getBoolean("is_authorized", false));
        while (shadowOf(app).getNextStartedActivity() != null) ;
    }

    private SettingsActivity open() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settle();
        return activity;
    }

    private static SwitchCompat notificationSwitch(SettingsActivity activity) {
        return activity.findViewById(R.id.notifications_switch);
    }

    /** Requests NetworkManager has sent so far. */
    private static long requests() {
        // The count is cumulative over the test, so callers compare differences.
        return ShadowLog.getLogsForTag("NetworkManager").stream().filter(l -> l.msg.startsWith("REQUEST")).count();
    }

    @Test
    public void getSettingsSetsStoredValueWithoutSendingItBack() {
        logIn("anna@example.com", "secret1");
        long before = requests();
        assertTrue(notificationSwitch(open()).isChecked());
        // Opening sends exactly one request, the fetch. Showing the fetched value on the switch
        // must send no change back.
        assertEquals(1, requests() - before);
        logIn("ben@example.com", "secret2");
        before = requests();
        assertFalse(notificationSwitch(open()).isChecked());
        assertEquals(1, requests() - before);
        // Setting the switch from fetched values must log no Tracker event for it.
        assertTrue(ShadowLog.getLogsForTag("Tracker").stream().noneMatch(
                l -> l.msg.contains(app.getString(R.string.settings_invitations_push_notifications))));
    }

    @Test
    public void toggleIsKeptByServer() {
        logIn("anna@example.com", "secret1");
        // The click sends the change. Opening a fresh screen reads the value back from the server.
        notificationSwitch(open()).performClick();
        settle();
        assertFalse(notificationSwitch(open()).isChecked());
        notificationSwitch(open()).performClick();
        settle();
        assertTrue(notificationSwitch(open()).isChecked());
        // runAll() returning 0 shows no background task is still queued.
        assertEquals(0, executor.runAll());
    }

    @Test
    public void failedChangeRevertsOnceAndOfflineSendsNothing() {
        logIn("anna@example.com", "secret1");
        // This screen is opened before a second screen logs out, so its session is gone and its
        // next change fails.
        SettingsActivity stale = open();
        open().findViewById(R.id.logout_button).performClick();
        settle();
        SwitchCompat sw = notificationSwitch(stale);
        sw.performClick();
        // not settle(): a revert that sent a change again would fail again, on and on
        assertEquals(1, executor.runAll());
        // Runs the main-thread callbacks that revert the switch and show the error.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sw.isChecked());
        assertEquals("Session expired. Please log in again.", dialogMessage());
        // The revert queued no further request.
        assertEquals(0, executor.runAll());

        setOffline();
        long before = requests();
        sw.performClick();
        settle();
        assertEquals(app.getString(R.string.no_connection), dialogMessage());
        // Offline, the click shows a message and sends no request.
        assertEquals(before, requests());
    }

    @Test
    public void logOutOpensLoginThenFailsWithoutSession() {
        logIn("anna@example.com", "secret1");
        SettingsActivity settings = open();
        settings.findViewById(R.id.logout_button).performClick();
        settle();
        assertFalse(prefs().getBoolean("is_authorized", true));
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        settings.findViewById(R.id.logout_button).performClick();
        settle();
        // Without a session, this message comes wrapped as a JSON array, and no login screen is
        // started.
        assertEquals("[\"Session expired. Please log in again.\"]", dialogMessage());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
