/*
 * Robolectric tests of the login screen against the sample server. Most tests launch LoginActivity
 * through the launcher intent, fill in email and password, click sign in and let background work
 * settle. They then check the dialog text, the stored preferences, the next started activity and
 * the logged tracker hits. Other cases cover cookies from a custom server, missing Play services,
 * push registration on launch, an already authorised user, form and server errors, and the
 * notification list surviving an app restart.
 */
package com.welrazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.EditText;

import com.welrazo.activity.LoginActivity;
import com.welrazo.activity.MainActivity;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import unnamed.Notification;
import unnamed.NotificationUtils;

public class LoginActivityTest extends AppTestBase {

    private LoginActivity launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails at once if the launcher intent does not resolve to LoginActivity.
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    private String signIn(String email, String password) {
        LoginActivity activity = launch();
        // Settles before typing so that the work started at launch has finished.
        settle();
        ((EditText) activity.findViewById(R.id.email)).setText(email);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        activity.findViewById(R.id.email_sign_in_button).performClick();
        settle();
        // Null means the sign-in showed no dialog.
        return dialogMessage();
    }

    @Test
    public void launcherShowsLoginForm() {
        LoginActivity activity = launch();
        assertNotNull(activity.findViewById(R.id.email));
        assertNotNull(activity.findViewById(R.id.password));
        assertEquals(app.getString(R.string.action_sign_in), ((Button) activity.findViewById(R.id.email_sign_in_button)).getText().toString());
        assertNotNull(activity.findViewById(R.id.textView1));
    }

    @Test
    public void loginStoresSessionAndOpensHistory() {
        assertEquals(null, signIn("anna@example.com", "secret1"));
        assertTrue(prefs().getBoolean("is_authorized", false));
        assertEquals("anna@example.com", prefs().getString("email", ""));
        // The password must not be kept in preferences.
        assertFalse(prefs().contains("password"));
        assertEquals("101", prefs().getString("user_id", ""));
        // session_timeout is a wall-clock time in milliseconds that must lie in the future.
        assertTrue(prefs().getLong("session_timeout", 0) > System.currentTimeMillis());
        assertTrue(prefs().getString("cookies", "").startsWith("session="));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Tracker hits are checked through the log output under the Tracker tag.
        String hits = ShadowLog.getLogsForTag("Tracker").toString();
        assertTrue(hits.contains("screen=" + app.getString(R.string.app_name)));
        assertTrue(hits.contains("action=" + app.getString(R.string.action_login)));
    }

    @Test
    public void loginKeepsEveryCookieTheServerSets() throws Exception {
        // Port 0 lets the system choose a free port. The handler answers every path under
        // /mobile_api with an empty successful response and two Set-Cookie headers.
        HttpServer twoCookies = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        twoCookies.createContext("/mobile_api", exchange -> {
            byte[] body = "{\"response\":{\"status\":true,\"data\":{}}}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Set-Cookie", "session=abc; Path=/");
            exchange.getResponseHeaders().add("Set-Cookie", "zone=eu; Path=/");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        twoCookies.start();
        // Overrides the server_url stored during setup, so the sign-in goes to this server.
        prefs().edit().putString("server_url", "http://127.0.0.1:" + twoCookies.getAddress().getPort()).commit();
        try {
            signIn("anna@example.com", "secret1");
        } finally {
            twoCookies.stop(0);
        }
        String cookies = prefs().getString("cookies", "");
        // Both headers must be kept, not only the first one.
        assertTrue(cookies, cookies.contains("session=abc") && cookies.contains("zone=eu"));
    }

    @Test
    public void withoutPlayServicesTheFormStillWorks() {
        shadowOf(app.getPackageManager()).deletePackage("com.google.android.gms");
        LoginActivity activity = launch();
        // A touch on the password field, with Play services removed, must leave no registration id
        // behind.
        activity.findViewById(R.id.password).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        settle();
        assertEquals("", prefs().getString("registration_id", ""));
    }

    @Test
    public void launchRegistersForPush() {
        launch();
        settle();
        // Launching alone registers: the id must carry the sender prefix, and appVersion is stored
        // as 1.
        assertTrue(prefs().getString("registration_id", "").startsWith("YOUR_GCM_SENDER_ID:"));
        assertEquals(1, prefs().getInt("appVersion", 0));
    }

    @Test
    public void authorisedUserGoesStraightOn() {
        prefs().edit().putBoolean("is_authorized", true).commit();
        launch();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void formChecksAndServerErrorShowMessages() {
        // The checks run in order: missing email, malformed email, empty password, then the
        // server's rejection message. Each call launches a fresh activity.
        assertEquals(app.getString(R.string.error_field_required), signIn("", "secret1"));
        assertEquals(app.getString(R.string.error_invalid_email), signIn("anna", "secret1"));
        assertEquals(app.getString(R.string.error_incorrect_password), signIn("anna@example.com", ""));
        assertEquals("Wrong email or password.", signIn("anna@example.com", "wrong"));
        assertFalse(prefs().getBoolean("is_authorized", false));
        setOffline();
        // Once offline, the connection error shows, and across all the attempts no activity was
        // started.
        assertEquals(app.getString(R.string.error_connection), signIn("anna@example.com", "secret1"));
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void savedListComesBackOnNextStart() {
        Notification notification = new Notification();
        notification.id = 7;
        notification.done = true;
        WBApplication.notifications.add(notification);
        NotificationUtils.saveNotifications();
        // Replacing the list with an empty one leaves only the saved copy, which onCreate must
        // load back with its done flag intact.
        WBApplication.notifications = new ArrayList<>();
        app.onCreate();
        assertEquals(1, WBApplication.notifications.size());
        assertTrue(WBApplication.notifications.get(0).done);
    }
}
