/*
 * Fetches the user's notification history from the server and shows it in a list. onCreate handles
 * extras from a tapped push notification, builds the custom action bar, picks the row layout from
 * the screen width, and starts FetchHistoryTask if the device is online. The task posts a
 * getHistory request on a background thread. On the UI thread it then merges the returned entries
 * into the shared WBApplication.notifications list, sorts and saves that list, and binds it to the
 * RecyclerView through DeadlineAdapter. The lifecycle callbacks set the static
 * WBApplication.initialized flag to true in onCreate, onStart and onResume, and to false in
 * onPause and onStop.
 */
package com.welrazo.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import com.welrazo.R;
import com.welrazo.WBApplication;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DeadlineAdapter;
import unnamed.NetworkManager;
import unnamed.Request;
import unnamed.Direction;
import unnamed.Notification;
import unnamed.EventType;
import unnamed.HitBuilders;
import unnamed.NotificationUtils;
import unnamed.Tracker;

public class MainActivity extends AppCompatActivity {

    private final String TAG = MainActivity.class.getSimpleName();
    /**
     * Created in FetchHistoryTask.onPreExecute and dismissed in onPostExecute, or in onDestroy if
     * the fetch outlives the screen; it stays null until the first fetch starts.
     */
    ProgressDialog progressDialog;
    public RecyclerView historyList;
    public DeadlineAdapter adapter;
    /**
     * Static, so every instance shares it; onCreate reassigns it, and it is always shown while
     * historyList is hidden, and the reverse.
     */
    static TextView emptyView;
    /**
     * Set together with the switch to the big row layout when the display is at least 720 pixels
     * wide.
     */
    boolean largeScreen = false;
    /**
     * Shows the no-network dialog itself when offline, so callers only branch on the result.
     */
    private boolean isNetworkAvailable() {
        if (!NotificationUtils.isOnline(getApplicationContext())) {
            showMessage(getResources().getString(R.string.error_no_network));
            return false;
        }
        return true;
    }

    private void showMessage(String message) {
        ContextThemeWrapper ctw = new ContextThemeWrapper(this, R.style.AlertDialogCustom);
        AlertDialog alertDialog = new AlertDialog.Builder(ctw)
                .setMessage(message)
                .setPositiveButton("OK", null)
                .show();

        // The message view is looked up after show(), once the dialog's content exists, so that
        // the text can be centred.
        TextView messageText = (TextView) alertDialog.findViewById(android.R.id.message);
        messageText.setGravity(Gravity.CENTER);
    }

    /**
     * Row layout handed to DeadlineAdapter. It is static, so once onCreate switches it to the big
     * layout, it keeps that value for later instances in the same process.
     */
    public static int resource = R.layout.list_item_small;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Id from the push notification extra, or -1 when the screen was opened normally; the fetched
     * entry with this id is marked done.
     */
    public int highlightedId = -1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d(TAG, "onCreate");
        super.onCreate(savedInstanceState);
        WBApplication.initialized = true;
        Intent intent = getIntent();

        // Opened from a push notification: the id identifies which history entry the user tapped.
        if (intent.hasExtra("extra_id")) {
            Log.e(TAG, "From push notification");
            highlightedId = intent.getExtras().getInt("extra_id");
            Log.d(TAG, "ID: " + highlightedId);

            // Removes the matching system notification, if NotificationUtils still knows about it.
            Notification notification = NotificationUtils.getNotification(highlightedId);
            if (notification != null) {
                NotificationUtils.dismissNotification(notification.id);
            }
            // The analytics action joins the title and the order number with no separator. For
            // example, a title of "New order" and an order of 42 give "New order42". extra_title
            // holds a string resource id, not text.
            if (intent.hasExtra("extra_title") && intent.hasExtra("extra_order")) {
                String title = getString(intent.getExtras().getInt("extra_title"));
                int order = intent.getExtras().getInt("extra_order");
                Tracker tracker = ((WBApplication) getApplication()).getTracker(WBApplication.TrackerType.APP_TRACKER);
                tracker.send(new HitBuilders.EventBuilder()
                        .setCategory(getString(R.string.push_notification))
                        .setAction(title + order)
                        .build());
            }
        }

        // A non-empty URL extra opens the browser right away; this activity still finishes its own
        // setup underneath.
        if (intent.hasExtra("extra_url") && !intent.getExtras().getString("extra_url").isEmpty()) {
            String url = intent.getExtras().getString("extra_url");
            Intent websiteIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(url));

            startActivity(websiteIntent);
        }
        setContentView(R.layout.base_history_layout);

        Tracker tracker = ((WBApplication) getApplication()).getTracker(WBApplication.TrackerType.APP_TRACKER);
        tracker.setScreenName(getString(R.string.main_screen));
        tracker.send(new HitBuilders.ScreenViewBuilder().build());

        historyList = (RecyclerView) findViewById(R.id.historyList);
        historyList.setLayoutManager(new LinearLayoutManager(this));

        ActionBar actionBar = getSupportActionBar();
        LayoutInflater inflater = getLayoutInflater();
        // The custom bar view is inflated without a parent; the title and the settings button are
        // both found inside this view, not in the content layout.
        View v = inflater.inflate(R.layout.custom_actionbar_layout, null);
        TextView actionBarText = (TextView) v.findViewById(R.id.action_bar_title);
        actionBarText.setText(getString(R.string.title_message_history));

        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setHomeButtonEnabled(false);
        actionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_rectangle_green_actionbar));

        actionBar.setCustomView(v);
        actionBar.setDisplayShowCustomEnabled(true);

        Point size = new Point();
        WindowManager w = getWindowManager();

        int deviceWidth = 0;
        int deviceHeight = 0;
        // API 13 and later use getSize; older versions fall back to the deprecated getWidth and
        // getHeight. Both give pixels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            w.getDefaultDisplay().getSize(size);
            deviceWidth = size.x;
            deviceHeight = size.y;
        }
        else {
            Display d = w.getDefaultDisplay();
            deviceWidth = d.getWidth();
            deviceHeight = d.getHeight();
        }

        Log.e(TAG, "Height: " + deviceHeight + ", width: " + deviceWidth);
        // A width threshold in pixels. For example, a width of 720 or 1080 selects the big rows,
        // while 480 keeps the small ones. Nothing here switches back to small.
        if (deviceWidth >= 720) {
            largeScreen = true;
            resource = R.layout.list_item_big;
        }

        ImageButton imageButton = (ImageButton) v.findViewById(R.id.button_settings);

        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent settingsIntent = new Intent(MainActivity.this, SettingsActivity.class);
                MainActivity.this.startActivity(settingsIntent);
            }
        });
        emptyView = (TextView) findViewById(R.id.empty_view);
        // When offline, no fetch runs and the empty view is shown; isNetworkAvailable has already
        // shown the error dialog.
        if (isNetworkAvailable()) {
            new FetchHistoryTask().execute();
        }
        else {
            Log.e(TAG, "Data set size is null");
            emptyView.setVisibility(View.VISIBLE);
            historyList.setVisibility(View.INVISIBLE);
        }
    }

    // The back key sends the app to the home screen instead of closing this activity
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)  {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent startMain = new Intent(Intent.ACTION_MAIN);
            startMain.addCategory(Intent.CATEGORY_HOME);
            startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(startMain);
        }
        // Returning true for back consumes the key, so the activity is not finished; every other
        // key goes to the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        Log.d(TAG, "onPause");
        super.onPause();
        // WBApplication.initialized mirrors whether this screen is in the foreground: it is
        // cleared here and in onStop, and set again in onStart and onResume.
        WBApplication.initialized = false;
    }

    @Override
    public void onResume() {
        Log.e(TAG, "onResume");
        super.onResume();
        WBApplication.initialized = true;
        // Redraws rows from the shared list so that any changes made to
        // WBApplication.notifications since the last bind are shown.
        if (adapter != null) {
            Log.e(TAG, "Adapter not null");
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onStart() {
        Log.d(TAG, "OnStart");
        super.onStart();
        WBApplication.initialized = true;
    }

    @Override
    public void onStop() {
        Log.d(TAG, "onStop");
        super.onStop();
        WBApplication.initialized = false;
    }

    @Override
    public void onDestroy() {
        // A fetch still running must not leave its dialog on this screen's window
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        super.onDestroy();
    }

    /**
     * Posts a getHistory request, then merges the returned entries into
     * WBApplication.notifications, saves them and shows them. The progress dialog cannot be
     * cancelled, so it stays until onPostExecute or until this screen is destroyed.
     */
    public class FetchHistoryTask extends AsyncTask <Void, Void, String> {
        /**
         * Runs on the UI thread before doInBackground. The dialog cannot be cancelled, so the user
         * waits for onPostExecute.
         */
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(MainActivity.this, R.style.CustomProgressDialog);
            progressDialog.setMessage("Please wait...");
            progressDialog.setTitle(null);
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
        @Override
        protected String doInBackground(Void... params) {
            Log.e("GetHistoryTask", "doInBackground");
            NetworkManager manager = new NetworkManager(getApplicationContext());

            JSONObject data = new JSONObject();

            // An email that was never saved is sent as an empty string; the request is still made.
            SharedPreferences preferences = getSharedPreferences("preferences", MODE_PRIVATE);
            String email = preferences.getString("email", "");
            // Request signature: hash of the hashed email joined with the hashed salt
            String hashData = NotificationUtils.hash(email) + NotificationUtils.hash("HASH_SALT_PLACEHOLDER");
            String hash = NotificationUtils.hash(hashData);
            try {
                // A JSONException here is only logged, and the request is still sent with whatever
                // fields were put before the failure.
                data.put("subcom", "getHistory");
                data.put("email", email);
                data.put("os", "android");
                data.put("hash", hash);
            } catch (JSONException e) {
                Log.e("GetHistoryTask", "Exception in forming json");
            }

            Request request = new Request("getHistory", data.toString());
            // The returned body may be the literal "timeout", which onPostExecute treats as a
            // connection failure rather than as JSON.
            return manager.send(request).body;
        }

        protected void onPostExecute(String result) {
            Log.e("GetHistoryTask", "onPostExecute");
            // The timeout path dismisses the dialog itself and returns early, so the dismissal at
            // the end of the method is skipped; it also clears NotificationUtils.connected.
            if ("timeout".equals(result)) {
                NotificationUtils.connected = false;
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                showMessage(getResources().getString(R.string.error_check_connection));
                return;
            }
            else {
                // A null or empty body shows nothing, and only the final dismissal runs.
                if (result != null && !result.isEmpty()) {
                    try {
                        JSONObject json = new JSONObject(result);
                        // Expects {"response":{"status":bool,"data":...}}. A missing "response"
                        // throws, so the catch below shows the no-data message. A response without
                        // "status" shows nothing.
                        JSONObject response = json.getJSONObject("response");
                        if (response.has("status")) {
                            boolean status = response.getBoolean("status");
                            if (status) {
                                if (response.has("data")) {
                                    JSONArray data = response.getJSONArray("data");
                                    // An empty array only toggles the empty view; the existing
                                    // WBApplication.notifications list is left as it is.
                                    if (data == null || data.length() == 0) {
                                        emptyView.setVisibility(View.VISIBLE);
                                        historyList.setVisibility(View.INVISIBLE);
                                    } else {
                                        Log.d("GetHistoryTask", "Data length: " + data.length());
                                        // Collects the id of every entry that has one, including
                                        // entries skipped later for an unknown event, and passes
                                        // them all to syncIds.
                                        ArrayList<Integer> idsList = new ArrayList<>();
                                        for (int i = 0; i < data.length(); i++) {
                                            JSONObject object = data.getJSONObject(i);
                                            // Defaults: an entry with no id uses id 0, and a
                                            // missing or JSON-null deadline stays 0.
                                            long deadline = 0;
                                            int id = 0;
                                            if (object.has("id")) {
                                                // The id arrives as a JSON string and is parsed as a
                                                // decimal integer.
                                                id = Integer.parseInt(object.getString("id"));
                                                idsList.add(id);
                                            }
                                            JSONObject dataObject = null;
                                            if (object.has("data")) {
                                                dataObject = object.getJSONObject("data");
                                                if (dataObject.has("deadline") && !dataObject.get("deadline").equals(JSONObject.NULL)) {
                                                    // The server sends seconds and the list stores
                                                    // milliseconds. For example, 1500000000 becomes
                                                    // 1500000000000.
                                                    deadline = dataObject.getLong("deadline") * 1000L;
                                                }
                                            }
                                            Notification currentNotification = NotificationUtils.getNotification(id);
                                            // An entry is rebuilt only when its id is unknown or
                                            // its deadline changed. An unchanged entry keeps its
                                            // existing object, including its done flag.
                                            boolean isDifferent = currentNotification == null || currentNotification.deadline != deadline;

                                            if (isDifferent) {
                                                // The old object is removed before the rebuilt one
                                                // is added, so each id appears at most once.
                                                int index = WBApplication.notifications.indexOf(currentNotification);
                                                if (index != -1) {
                                                    WBApplication.notifications.remove(index);
                                                }

                                                Notification notification = new Notification();
                                                notification.id = id;

                                                notification.deadline = deadline;

                                                if (object.has("date")) {
                                                    // The sent time is also converted from seconds to
                                                    // milliseconds.
                                                    notification.sentTime = Long.parseLong(object.getString("date")) * 1000L;

                                                }

                                                if (object.has("topic") && !object.get("topic").equals(JSONObject.NULL)) {
                                                    notification.topic = object.getString("topic");
                                                }

                                                if (dataObject != null) {
                                                    int order = 0;
                                                    if (dataObject.has("order_id")) {
                                                        order = dataObject.getInt("order_id");
                                                        notification.order = order;
                                                    }
                                                    int event = 0;
                                                    if (dataObject.has("event")) {
                                                        event = dataObject.getInt("event");
                                                        // For an unknown event id, continue skips the rest
                                                        // of this entry. Any old entry with this id has
                                                        // already been removed above, so it drops out of the
                                                        // list.
                                                        if (EventType.fromId(event) != null) {
                                                            notification.type = EventType.fromId(event);
                                                        }
                                                        else {
                                                            continue;
                                                        }
                                                    }
                                                    if (dataObject.has("tmp_login_code")) {
                                                        String tmpCode = dataObject.getString("tmp_login_code");
                                                        String link;
                                                        // Event 8 links to the detail page of an available
                                                        // order, every other event except 6 links to the
                                                        // user's own order, and event 6 gets no URL. The
                                                        // order number, 0 when order_id is absent, is
                                                        // appended at the end of the encoded auth_target. An
                                                        // entry without an event key keeps event 0 and gets
                                                        // the second link.
                                                        if (event == 8) {
                                                            link = "https://admin.service.example/auth?tmp_login_code=" +
                                                                    tmpCode +
                                                                    "&auth_target=%2Forders_available%3Fsubcom%3Ddetailed%26id%3D" + order;
                                                            notification.url = link;
                                                        }
                                                        else if (event != 6) {
                                                            link = "https://admin.service.example/auth?tmp_login_code=" +
                                                                    tmpCode +
                                                                    "&auth_target=%2Fmy_orders%3Fsubcom%3Ddetailed%26id%3D" + order;
                                                            notification.url = link;
                                                        }
                                                    }
                                                    if (dataObject.has("direction_id")) {
                                                        int direction = dataObject.getInt("direction_id");
                                                        notification.direction = Direction.fromId(direction);
                                                    }
                                                }
                                                // Only the entry the user opened from the push
                                                // notification starts as done; every rebuilt entry
                                                // otherwise starts as not done.
                                                notification.done = false;
                                                if (id == highlightedId) {
                                                    notification.done = true;
                                                }
                                                WBApplication.notifications.add(notification);
                                            }
                                        }

                                        if (idsList.size() > 0) {
                                            NotificationUtils.syncIds(idsList);
                                        }

                                        // Sorting by the comparator and then reversing gives the
                                        // comparator's order backwards. The list is saved even
                                        // when this response changed nothing.
                                        if (WBApplication.notifications.size() != 0) {
                                            Collections.sort(WBApplication.notifications, new NotificationUtils.NotificationComparator());
                                            Collections.reverse(WBApplication.notifications);
                                            NotificationUtils.saveNotifications();

                                            for (Notification n : WBApplication.notifications) {
                                                Log.d("GetHistoryTask", "Notification: " + n.toString());
                                            }
                                            Log.d("GetHistoryTask", "Notification count: " + WBApplication.notifications.size());
                                            // The first successful fetch creates the adapter over
                                            // the shared list, and later fetches only notify it.
                                            // Either way, the list is shown and the empty view is
                                            // hidden.
                                            if (adapter != null) {
                                                Log.e("GetHistoryTask", "Adapter is not null");
                                                adapter.notifyDataSetChanged();
                                                emptyView.setVisibility(View.INVISIBLE);
                                                historyList.setVisibility(View.VISIBLE);
                                            }
                                            else {
                                                Log.e("GetHistoryTask", "Adapter is null");
                                                adapter = new DeadlineAdapter(MainActivity.this, WBApplication.notifications, resource);
                                                historyList.setAdapter(adapter);
                                                emptyView.setVisibility(View.INVISIBLE);
                                                historyList.setVisibility(View.VISIBLE);
                                                adapter.notifyDataSetChanged();
                                            }
                                        }
                                    }
                                }
                            }
                            else {
                                // On a false status, the server's error text is shown. If "data"
                                // exists but has no "error", the dialog shows an empty message. If
                                // "data" is not an object, the catch below handles it.
                                String errorMessage = "";
                                if (response.has("data")) {
                                    JSONObject errorData = response.getJSONObject("data");
                                    if (errorData.has("error")) {
                                        errorMessage += errorData.getString("error");
                                    }
                                }
                                else {
                                    errorMessage = getResources().getString(R.string.error_no_data);
                                }
                                showMessage(errorMessage);
                            }
                        }
                    } catch (JSONException e) {
                        Log.e("GetHistoryTask", "Error in reading json from response");
                        showMessage(getResources().getString(R.string.error_no_data));
                    }
                }
            }
            // Runs after every path except timeout, including JSON parse failures.
            if (progressDialog.isShowing())
                progressDialog.dismiss();
        }
    }
}
