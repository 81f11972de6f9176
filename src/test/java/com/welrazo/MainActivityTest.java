/*
 * Robolectric tests of the main history screen, driven end to end against the test base's server.
 * Each test logs in through the login screen, opens the main screen, and calls settle() so the
 * fetch finishes. It then checks the in-memory list WBApplication.notifications, the copy
 * serialized under "notification_list", the rows the adapter binds, dialogs, Tracker log lines and
 * started intents. The helpers share the field main, which each open() replaces. A test that opens
 * the screen again therefore reads the new screen's adapter from then on.
 */
package com.welrazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welrazo.activity.LoginActivity;
import com.welrazo.activity.MainActivity;
import com.welrazo.activity.SettingsActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import unnamed.EventType;
import unnamed.Notification;
import unnamed.NotificationUtils;
import unnamed.ObjectSerializer;
import unnamed.server.MobileApiServer;

public class MainActivityTest extends AppTestBase {

    /**
     * Screen built by the latest open(); row() and the list and dialog assertions read its adapter
     * and views.
     */
    private MainActivity main;

    /** Logs in as anna through the login screen (which starts this screen), then drops the started screens. */
    private void login() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.email)).setText("anna@example.com");
        ((EditText) login.findViewById(R.id.password)).setText("secret1");
        login.findViewById(R.id.email_sign_in_button).performClick();
        settle();
        // The empty loop pops each queued started intent until none is left. A later
        // getNextStartedActivity then sees only what the main screen starts, not the login
        // screen's navigation.
        while (shadowOf(app).getNextStartedActivity() != null) { }
    }

    private void open(Intent intent) {
        // setup() runs create, start and resume. settle() then lets the fetch started there
        // finish, so the list is filled before any assertion.
        main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        settle();
    }

    private void open() {
        open(new Intent(app, MainActivity.class));
    }

    /**
     * Reducing entries to their ids lets tests compare order and membership without comparing
     * whole objects.
     */
    private List<Integer> ids(List<Notification> list) {
        return list.stream().map(n -> n.id).collect(Collectors.toList());
    }

    private List<Notification> saved() throws Exception {
        // Reads back the list the app serialized into the same preference key, to check that what
        // is on disk matches memory.
        return (List<Notification>) ObjectSerializer.deserialize(prefs().getString("notification_list", null));
    }

    /** The row DeadlineAdapter creates and binds for the entry with this id. */
    private View row(int id) {
        // The position is the id's index in the application-wide list, so this relies on the
        // adapter showing that list in the same order.
        int position = ids(WBApplication.notifications).indexOf(id);
        // The holder is created for the position's own view type, so each row variant gets its own
        // layout, as the row-variant test needs.
        RecyclerView.ViewHolder holder = main.adapter.createViewHolder(main.historyList, main.adapter.getItemViewType(position));
        main.adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Seeds an entry before the screen opens, so a test can see how the fetched data treats
     * entries already held. The topic "stored" shows whether an entry was kept or rebuilt.
     */
    private void entry(int id, long deadline, boolean done) {
        Notification n = new Notification();
        n.id = id; n.type = EventType.NEW_MESSAGE; n.deadline = deadline; n.done = done; n.topic = "stored";
        WBApplication.notifications.add(n);
    }

    private boolean tracked(String text) {
        // Searches every line logged under the tag "Tracker" for the given substring.
        return ShadowLog.getLogsForTag("Tracker").stream().anyMatch(item -> item.msg.contains(text));
    }

    @Test
    public void fetchListsHistoryNewestFirstSavesItAndOpensSettings() throws Exception {
        login();
        open();
        // The in-memory list and the saved copy must both hold exactly this order.
        List<Integer> expected = List.of(8, 7, 6, 5, 3, 2, 1, 4);
        assertEquals(expected, ids(WBApplication.notifications));
        assertEquals(expected, ids(saved()));
        assertEquals(8, main.historyList.getAdapter().getItemCount());

        View first = row(1);
        assertEquals(app.getString(R.string.event_new_message_title), text(first, R.id.title));
        assertEquals("5001", text(first, R.id.order));
        assertEquals("Question about sources", text(first, R.id.tvTopicValue));
        assertEquals("Client", text(first, R.id.tvDirectionValue));
        assertFalse(text(first, R.id.tvTimeLeftValue).startsWith("-"));
        TextView late = row(4).findViewById(R.id.tvTimeLeftValue);
        // Whole days elapsed since id 4's deadline of 1700000000000 ms. Ten days and three hours
        // late gives days = 10, and "-10d 3h 5m" matches the pattern; the space after "d" is
        // required.
        long days = (System.currentTimeMillis() - 1700000000000L) / 86400000L;
        assertTrue(late.getText().toString(), late.getText().toString().matches("-" + days + "d (\\d+h )?(\\d+m)?"));
        // An overdue time is shown in red.
        assertEquals(app.getColor(R.color.red), late.getCurrentTextColor());

        // The settings button sits in the action bar's custom view, not in the activity content.
        main.getSupportActionBar().getCustomView().findViewById(R.id.button_settings).performClick();
        assertEquals(SettingsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mergeKeepsUnchangedRebuildsChangedAndDropsGoneIds() {
        login();
        // Id 1 is seeded with a deadline the merge treats as unchanged, so its local done flag and
        // topic survive. Id 2's deadline of 5 differs, so it is rebuilt from server data. Ids 99
        // and 9 are absent from the server and are dropped.
        entry(1, 4070908800000L, true);
        entry(2, 5L, true);
        entry(99, 0L, false);
        entry(9, 5L, false);
        open();
        Notification kept = NotificationUtils.getNotification(1);
        assertTrue(kept.done);
        assertEquals("stored", kept.topic);
        Notification rebuilt = NotificationUtils.getNotification(2);
        assertFalse(rebuilt.done);
        assertEquals("", rebuilt.topic);
        assertEquals(5002, rebuilt.order);
        assertEquals(4070995200000L, rebuilt.deadline);
        assertNull(NotificationUtils.getNotification(99));
        assertNull(NotificationUtils.getNotification(9));
    }

    @Test
    public void rowVariantsLeaveOutWhatIsMissing() {
        login();
        open();
        // id, then what it has: Topic, Direction, deadLine
        for (String c : new String[] {"1TDL", "2DL", "3TL", "4L", "5TD", "6", "7T", "8D"}) {
            // The leading digit is the id, e.g. "3TL" gives 3 and expects topic and time-left but
            // no direction.
            View row = row(c.charAt(0) - '0');
            // The case string is the failure message. A missing part means the view is absent from
            // the row, not just empty.
            assertEquals(c, c.contains("T"), row.findViewById(R.id.tvTopicValue) != null);
            assertEquals(c, c.contains("D"), row.findViewById(R.id.tvDirectionValue) != null);
            assertEquals(c, c.contains("L"), row.findViewById(R.id.tvTimeLeftValue) != null);
        }
    }

    @Test
    public void serverErrorEmptyAndOfflinePaths() throws Exception {
        open(); // not logged in: the server refuses
        assertEquals("Session expired. Please log in again.", dialogMessage());
        // A data file with one user and no notifications. The server is restarted on it, and the
        // app is pointed there before logging in.
        File empty = File.createTempFile("empty", ".json");
        empty.deleteOnExit();
        Files.writeString(empty.toPath(), "{\"users\":[{\"email\":\"anna@example.com\",\"password\":\"secret1\","
                + "\"user_id\":1,\"settings\":{},\"notifications\":[]}]}");
        server.stop();
        // Port 0 lets the server take any free port, so the URL is read from it afterwards.
        server = MobileApiServer.start(0, empty);
        prefs().edit().putString("server_url", server.url()).commit();
        login();
        open();
        assertEquals(View.VISIBLE, main.findViewById(R.id.empty_view).getVisibility());
        // The list is hidden with INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, main.historyList.getVisibility());

        setOffline();
        open();
        assertEquals(app.getString(R.string.error_no_network), dialogMessage());
        assertEquals(View.VISIBLE, main.findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void openedFromPushCancelsNotificationTracksMarksDoneAndOpensLink() {
        login();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Posts a system notification with id 1, so the test can check that opening from a push
        // removes it.
        manager.notify(1, new android.app.Notification.Builder(app, "push").setSmallIcon(R.drawable.ic_new_message).build());
        entry(1, 0L, false);
        // These extras stand for a push tap. extra_title carries a string resource id and
        // extra_order the order number.
        open(new Intent(app, MainActivity.class).putExtra("extra_id", 1)
                .putExtra("extra_title", R.string.event_new_message_title).putExtra("extra_order", 5001)
                .putExtra("extra_url", "https://orders.example/5001"));
        assertEquals(0, shadowOf(manager).size());
        assertTrue(NotificationUtils.getNotification(1).done);
        assertFalse(NotificationUtils.getNotification(2).done);
        // A done entry's title turns green.
        assertEquals(app.getColor(R.color.green), ((TextView) row(1).findViewById(R.id.title)).getCurrentTextColor());
        // Here title and order are joined without a space, unlike the row-tap test, which expects
        // " 5001".
        assertTrue(tracked("action=" + app.getString(R.string.event_new_message_title) + "5001"));
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://orders.example/5001", view.getDataString());
    }

    @Test
    public void rowTapMarksDoneSavesTracksAndOpensUrl() throws Exception {
        login();
        open();
        row(1).performClick();
        assertTrue(NotificationUtils.getNotification(1).done);
        assertTrue(saved().stream().anyMatch(n -> n.id == 1 && n.done));
        assertTrue(tracked("action=" + app.getString(R.string.event_new_message_title) + " 5001"));
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The auth_target is the URL-encoded path "/my_orders?subcom=detailed&id=5001".
        assertEquals("https://admin.service.example/auth?tmp_login_code=a1b2c3&auth_target=%2Fmy_orders%3Fsubcom%3Ddetailed%26id%3D5001",
                view.getDataString());
    }

    @Test
    public void rowLongPressDeletesOnYesAndShowsServerFailure() {
        login();
        open();
        // The row is bound once and reused. The second deleteVia therefore asks for id 3 again
        // after it is gone.
        View row = row(3);
        deleteVia(row);
        assertFalse(ids(WBApplication.notifications).contains(3));
        assertEquals(7, main.adapter.getItemCount());
        // Reopening fetches again, which shows the server dropped id 3 too.
        open();
        assertEquals(List.of(8, 7, 6, 5, 2, 1, 4), ids(WBApplication.notifications));

        deleteVia(row);
        // The second delete fails on the server, and the list keeps its 7 entries.
        assertEquals("No notification with id 3.", dialogMessage());
        assertEquals(7, WBApplication.notifications.size());
    }

    @Test
    public void backGoesHomeAndOtherKeysKeepTheirDefault() {
        login();
        open();
        // Back is consumed (true) and starts a home intent. Other keys return false, the default.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(shadowOf(app).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertFalse(main.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
    }

    @Test
    public void fetchDialogClosesWithTheScreen() {
        login();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The latest dialog is the fetch dialog, still showing because settle() has not run yet.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        controller.pause().stop().destroy();
        assertFalse(dialog.isShowing());
        // Lets the fetch begun by setup() finish after the screen is gone.
        settle();
    }

    private void deleteVia(View row) {
        // true means the long press was handled. The positive button then confirms the delete.
        assertTrue(row.performLongClick());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }
}
