/*
 * Screen for one account setting, invitation push notifications, plus logout. onCreate checks
 * connectivity, starts GetSettingsTask to load the server value into the switch, builds a custom
 * action bar, shrinks text and spacing on narrow screens, and wires the switch and logout button.
 * The three inner AsyncTasks each show a blocking ProgressDialog, send a JSON request signed with
 * the stored email's hash on a background thread, and handle the reply on the main thread. They
 * share the progressDialog field, the updatingSwitch guard and the static invitationsNotifications
 * value.
 */
package com.welrazo.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.util.Log;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieSyncManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrazo.R;
import com.welrazo.WBApplication;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.HitBuilders;
import unnamed.NetworkManager;
import unnamed.NotificationUtils;
import unnamed.Request;
import unnamed.Tracker;

public class SettingsActivity extends AppCompatActivity {
    private final String TAG = SettingsActivity.class.getSimpleName();

    /**
     * Shared by all three tasks: each onPreExecute replaces it, and each result handler dismisses
     * whichever dialog was created last.
     */
    public ProgressDialog progressDialog;

    SwitchCompat notificationSwitch;
    /**
     * Set around programmatic setChecked calls so that the switch listener ignores the change
     * instead of sending another request or reverting again.
     */
    boolean updatingSwitch = false;
    /**
     * Static, so the value is shared across instances of this activity; it is written both from
     * the loaded settings and, on a background thread, from the value about to be sent.
     */
    public static boolean invitationsNotifications = true;

    /**
     * Returns false and shows the no-connection dialog when offline, so callers only need to test
     * the result before starting a request.
     */
    private boolean checkConnection() {
        if (!NotificationUtils.isOnline(getApplicationContext())) {
            showMessage(getResources().getString(R.string.no_connection));
            return false;
        } else {
            return true;
        }
    }

    /**
     * Builds the dialog with the custom alert style; the OK button has no listener, so tapping it
     * only closes the dialog.
     */
    private void showMessage(String message) {
        ContextThemeWrapper ctw = new ContextThemeWrapper( SettingsActivity.this, R.style.AlertDialogCustom );
        AlertDialog alertDialog = new AlertDialog.Builder( ctw )
                .setMessage( message )
                .setPositiveButton( "OK", null )
                .show();
        // The message view exists only once show() has built the dialog, which is why the lookup
        // comes after show().
        TextView textView = (TextView) alertDialog.findViewById( android.R.id.message );
        textView.setGravity( Gravity.CENTER );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The load starts before setContentView, but onPostExecute is posted to the main thread
        // and cannot run until onCreate returns, by which point notificationSwitch has been
        // assigned.
        checkConnection();
        new GetSettingsTask().execute(new Void[0]);
        setContentView(R.layout.activity_settings);

        // Records one screen view for this screen each time the activity is created.
        Tracker t = ((WBApplication) getApplication()).getTracker(
                WBApplication.TrackerType.APP_TRACKER);

        t.setScreenName(getString(R.string.notification_icon_tapped));
        t.send(new HitBuilders.ScreenViewBuilder().build());

        ActionBar ab = getSupportActionBar();

        View mCustomView = getLayoutInflater().inflate( R.layout.custom_action_bar, null );
        TextView header = (TextView) mCustomView.findViewById( R.id.ab_title );
        header.setText( getString( R.string.settings_name ) );

        ab.setDisplayShowTitleEnabled( false );
        ab.setDisplayHomeAsUpEnabled(false);
        ab.setHomeButtonEnabled(false);
        ab.setBackgroundDrawable( (getResources().getDrawable( R.drawable.action_bar_background )) );
        ab.setCustomView( mCustomView );
        ab.setDisplayShowCustomEnabled( true );

        // INVISIBLE rather than GONE keeps the button's space in the custom bar, so the title
        // keeps its position.
        final ImageButton buttonBack = (ImageButton) mCustomView.findViewById( R.id.ab_button_menu );
        buttonBack.setVisibility( View.INVISIBLE );

        final TextView textView1 = (TextView) findViewById( R.id.settings_text1 );
        final TextView textView2 = (TextView) findViewById( R.id.settings_text2 );
        final TextView textView3 = (TextView) findViewById( R.id.settings_text3 );
        final TextView textView4 = (TextView) findViewById( R.id.settings_text4 );
        final Button logout = (Button) findViewById( R.id.logout_button );

        Point size = new Point();
        WindowManager w = getWindowManager();
        int width, height;
        // Display.getSize exists from API 13; older devices fall back to the deprecated
        // getWidth/getHeight.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2){
            w.getDefaultDisplay().getSize(size);
            width = size.x;
            height = size.y;
        } else {
            Display d = w.getDefaultDisplay();
            width = d.getWidth();
            height = d.getHeight();
        }
        Log.e(TAG, "Height: " + height + ", width: " + width);

        // Compact layout for narrow screens: at a width of 480 px, the titles drop to 15sp and the
        // details to 13sp, and the 20dp margin becomes 30 px on a density of 1.5.
        if (width < 720) {
            textView1.setTextSize(15);
            textView3.setTextSize(15);
            textView2.setTextSize(13);
            textView4.setTextSize(13);
            int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getApplicationContext().getResources().getDisplayMetrics());
            // The width of 170 is in raw pixels, while the top margin is converted from dp. These
            // params replace the layout's own rules, so centering and placement below
            // settings_text4 are restated here.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(170,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params.addRule(RelativeLayout.BELOW, R.id.settings_text4);
            params.setMargins(0, margin, 0, 0);
            logout.setLayoutParams(params);
            // Puts textView3 below textView2 with the same converted top margin.
            params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.BELOW, R.id.settings_text2);
            params.setMargins(0, margin, 0, 0);
            textView3.setLayoutParams(params);
        }

        notificationSwitch = (SwitchCompat) findViewById( R.id.notifications_switch );
        notificationSwitch.setOnCheckedChangeListener( new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged( CompoundButton buttonView, boolean isChecked ) {
                // Only a user change made while online sends a request. Example: offline, the user
                // turns the switch on, and the else branch sets it back off under the guard.
                if (!updatingSwitch && checkConnection()) {
                    boolean enable = notificationSwitch.isChecked();
                    String eventLabel = " ";
                    eventLabel += enable ? "ON" : "OFF";
                    Tracker t = ((WBApplication) getApplication()).getTracker(WBApplication.TrackerType.APP_TRACKER);
                    t.send(new HitBuilders.EventBuilder()
                            .setCategory(getString(R.string.notification_icon_tapped))
                            .setAction(getString(R.string.settings_invitations_push_notifications) + eventLabel)
                            .build());
                    new ChangeSettingsTask().execute(enable);
                } else if (!updatingSwitch) {
                    // setChecked triggers this listener again, and the guard makes that nested
                    // call do nothing.
                    updatingSwitch = true;
                    notificationSwitch.setChecked(!isChecked);
                    updatingSwitch = false;
                }
            }
        } );

        logout.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                if (checkConnection()) {
                    Tracker t = ((WBApplication) getApplication()).getTracker(
                            WBApplication.TrackerType.APP_TRACKER);
                    t.send(new HitBuilders.EventBuilder()
                            .setCategory(getString(R.string.notification_icon_tapped))
                            .setAction(getString(R.string.settings_log_out)).build());
                    new LogoutTask().execute(new Void[0]);
                }
            }
        } );
    }

    /**
     * Loads the current settings. The raw AsyncTask type means parameters and results are Objects
     * that are cast back to their real types.
     */
    public class GetSettingsTask extends AsyncTask {
        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(SettingsActivity.this, R.style.InviteeProgress);
            progressDialog.setMessage("Please wait...");
            progressDialog.setTitle(null);
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected Object doInBackground(Object[] params) {
            // The cast succeeds because execute receives the Void[] array itself as its varargs
            // array.
            return requestSettings((Void[]) params);
        }

        @Override
        protected void onPostExecute(Object result) {
            handleSettingsResult((String) result);
        }

        /**
         * Runs on the background thread. It reads the email saved in the "preferences" file; a
         * missing email becomes an empty string and is still sent.
         */
        protected String requestSettings(Void... params) {
            CookieSyncManager.createInstance(getApplicationContext());
            SharedPreferences sp = getSharedPreferences("preferences", MODE_PRIVATE);
            String email = sp.getString("email", "");

            NetworkManager nm = new NetworkManager(getApplicationContext());
            JSONObject jsonObj = new JSONObject();
            // Request signature: hash of the concatenated hashes of the email and the salt string.
            // The server presumably recomputes the same value.
            String hash = NotificationUtils.hash(NotificationUtils.hash(email)
                    + NotificationUtils.hash("YOUR_HASH_SALT"));
            try {
                jsonObj.put("subcom", "getSettings");
                jsonObj.put("email", email);
                jsonObj.put("os", "android");
                jsonObj.put("hash", hash);
            } catch (JSONException e) {
                Log.e("GetSettingsTask", "Exception in forming json");
            }

            // Returns only the response body. The handlers treat the literal text "timeout" as a
            // connection failure and null or empty as no reply.
            return nm.send(new Request("getSettings", jsonObj.toString())).body;
        }

        /**
         * Runs on the main thread. It updates the switch only for a reply shaped as
         * response.status true with data.invitations_notifications; any other shape, or unreadable
         * JSON, leaves the switch as laid out.
         */
        protected void handleSettingsResult(String response) {
            if("timeout".equals(response)) {
                // Resets the shared cancelled flag in NotificationUtils before reporting the
                // failure.
                NotificationUtils.cancelled = false;
                // The timeout branch returns early, so it must dismiss the dialog itself.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                showMessage(getString(R.string.connection_error));
                return;
            } else if (response != null && !response.isEmpty()) {
                try {
                    JSONObject respObj = new JSONObject(response);
                    respObj = respObj.getJSONObject("response");
                    if (respObj.has("status") && respObj.getBoolean("status")) {
                        if (respObj.has("data")) {
                            respObj = respObj.getJSONObject("data");
                            if (respObj.has("invitations_notifications")){
                                invitationsNotifications = respObj.getBoolean("invitations_notifications");
                                // Guarded so the listener does not echo the loaded value back to
                                // the server as a change request.
                                updatingSwitch = true;
                                Log.d("GetSettingsTask", "Is checked? " + invitationsNotifications);
                                notificationSwitch.setChecked(invitationsNotifications);
                                updatingSwitch = false;
                            }
                        }
                    }
                } catch (JSONException je) {
                    Log.e("GetSettingsTask", "Error in reading json from response");
                }
            }
            // Reached for success, a null or empty reply, an unexpected shape and a JSON error
            // alike, so the dialog never stays up after a non-timeout reply.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

        }
    }

    /**
     * Sends the new switch state. The reply is checked only for an explicit failure status, and in
     * that case the switch is reverted.
     */
    public class ChangeSettingsTask extends AsyncTask {
        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(SettingsActivity.this, R.style.InviteeProgress);
            progressDialog.setMessage("Please wait...");
            progressDialog.setTitle(null);
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected Object doInBackground(Object[] params) {
            // execute(enable) boxes the single boolean into the varargs array, so params[0] holds
            // a Boolean.
            return requestSettingsChange((Boolean)params[0]);
        }

        @Override
        protected void onPostExecute(Object result) {
            handleSettingsChangeResult((String) result);
        }

        protected String requestSettingsChange(Boolean... params) {
            CookieSyncManager.createInstance(getApplicationContext());
            SharedPreferences sp = getSharedPreferences("preferences", MODE_PRIVATE);
            String email = sp.getString("email", "");

            // The static value is updated before the server answers, and the failure handler uses
            // it to know which state to revert.
            invitationsNotifications = params[0];
            // The server receives 1 or 0 rather than a JSON boolean.
            int invitationsNotificationsEnabled = invitationsNotifications ? 1 : 0;
            NetworkManager nm = new NetworkManager(getApplicationContext());
            JSONObject jsonObj = new JSONObject();
            String hash = NotificationUtils.hash(NotificationUtils.hash(email)
                    + NotificationUtils.hash("YOUR_HASH_SALT"));
            try {
                jsonObj.put("subcom", "changeSettings");
                jsonObj.put("email", email);
                jsonObj.put("os", "android");
                jsonObj.put("hash", hash);
                jsonObj.put("invitations_notifications", invitationsNotificationsEnabled);
            } catch (JSONException e) {
                Log.e("UserLoginTask", "Exception in forming json");
            }

            return nm.send(new Request("changeSettings", jsonObj.toString())).body;
        }

        protected void handleSettingsChangeResult(String response) {
            // Dismissed first, so every later branch, including the early timeout return, leaves
            // no dialog showing.
            progressDialog.dismiss();
            if("timeout".equals(response)) {
                NotificationUtils.cancelled = false;
                showMessage(getString(R.string.connection_error));
                return;
            } else if (response != null && !response.isEmpty()) {
                try {
                    JSONObject respObj = new JSONObject(response);
                    respObj = respObj.getJSONObject("response");
                    // Only an explicit false status reverts the switch. Example: the user enabled
                    // notifications, so 1 was sent; a false status sets the switch back to off
                    // under the guard.
                    if (respObj.has("status") && !respObj.getBoolean("status")) {
                        updatingSwitch = true;
                        notificationSwitch.setChecked(!invitationsNotifications);
                        updatingSwitch = false;
                        // Shows data.error when present; with no data object, the generic
                        // "something went wrong" text is shown instead.
                        String errorMessage = "";
                        if (respObj.has("data")) {
                            respObj = respObj.getJSONObject("data");
                            if (respObj.has("error")) {
                                errorMessage += respObj.getString("error");
                            }
                        } else {
                            errorMessage += getResources().getString(R.string.something_went_wrong);
                        }
                        showMessage(errorMessage);
                    }
                } catch (JSONException e) {
                    Log.e("UserLoginTask", "Error in reading json from response");
                }
            }
        }
    }

    /**
     * Logs out on the server and then clears the local authorized flag. The title is not cleared
     * here, unlike in the other two tasks.
     */
    public class LogoutTask extends AsyncTask {
        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(SettingsActivity.this, R.style.InviteeProgress);
            progressDialog.setMessage("Log out...");
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected Object doInBackground(Object[] params) {
            // Same array cast as in GetSettingsTask, valid because execute receives the Void[]
            // directly.
            return requestLogout((Void[]) params);
        }

        @Override
        protected void onPostExecute(Object result) {
            handleLogoutResult((String) result);
        }



        protected String requestLogout(Void... params) {
            SharedPreferences sp = getSharedPreferences("preferences", MODE_PRIVATE);
            String email = sp.getString("email", "");
            // The stored push registration id is sent as push_token; a missing one is sent as an
            // empty string.
            String registrationId = sp.getString("registration_id", "");

            NetworkManager nm = new NetworkManager(getApplicationContext());
            JSONObject jsonObj = new JSONObject();
            String hash = NotificationUtils.hash(NotificationUtils.hash(email)
                    + NotificationUtils.hash("YOUR_HASH_SALT"));
            try {
                jsonObj.put("subcom", "logout");
                jsonObj.put("email", email);
                jsonObj.put("os", "android");
                jsonObj.put("hash", hash);
                jsonObj.put("push_token", registrationId);
            } catch (JSONException e) {
                Log.e("LogoutTask", "Exception in forming json");
            }

            return nm.send(new Request("logout", jsonObj.toString())).body;
        }

        /**
         * Local logout happens only on a true status. A null, empty or status-less reply produces
         * no message.
         */
        protected void handleLogoutResult(String response) {
            progressDialog.dismiss();
            if("timeout".equals(response)) {
                showMessage("Connection timeout.");
                return;
            } else if (response != null && !response.isEmpty()) {
                try {
                    JSONObject respObj = new JSONObject(response);
                    respObj = respObj.getJSONObject("response");
                    // A reply without a status key falls through silently, and the user stays on
                    // this screen.
                    if (respObj.has("status")) {
                        if (respObj.getBoolean("status")) {
                            // Mark the user as logged out and open the login screen
                            SharedPreferences.Editor editor = getSharedPreferences("preferences", MODE_PRIVATE).edit();
                            editor.putBoolean("is_authorized", false);
                            editor.commit();
                            Intent intent = new Intent(SettingsActivity.this, LoginActivity.class);
                            // This activity is not finished, so it stays on the back stack under
                            // the login screen.
                            startActivity(intent);
                            return;
                        } else {
                            // For a false status, "data" must be a JSON array. A non-empty array
                            // is shown as its raw JSON text, and an empty one as "Server error."
                            String error = respObj.getJSONArray("data").length() != 0 ? respObj.getJSONArray("data").toString() : "Server error.";
                            showMessage(error);
                        }
                    }
                } catch (JSONException je) {
                    Log.e("LogoutTask", "Error in reading json from response");
                    // Any JSON problem, including "data" not being an array, ends with the same
                    // generic message as an empty error array.
                    showMessage("Server error.");
                }
            }
        }
    }

}
