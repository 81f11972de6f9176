/*
 * Login screen that checks connectivity, wires up the form and, when Play Services is available,
 * makes sure a push registration id exists before the user signs in. The "preferences" shared
 * preferences are the shared state: registration_id and appVersion are written by
 * storeRegistrationId, then read by getStoredRegistrationId and by LoginTask. is_authorized is
 * written after a successful login and checked in onCreate. LoginClickListener validates the
 * fields and starts LoginTask. LoginTask sends a JSON login request off the UI thread. On the UI
 * thread it parses the reply, stores session data and opens MainActivity.
 */
package com.welrazo.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieSyncManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.welrazo.R;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CloudMessaging;
import unnamed.HitBuilders;
import unnamed.NetworkManager;
import unnamed.Request;
import unnamed.NotificationUtils;
import unnamed.PlayServicesUtil;
import unnamed.Tracker;

/**
 * Activity which displays a login screen to the user.
 */
public class LoginActivity extends Activity {
    private final String TAG = LoginActivity.class.getSimpleName();
    /**
     * Created in onCreate when Play Services is available; RegisterDeviceTask creates it itself if
     * it is still null.
     */
    private CloudMessaging gcm;
    /**
     * Filled only when getStoredRegistrationId gets past the empty-id check; 0 otherwise, which
     * storeRegistrationId treats as "query the package manager again".
     */
    private int savedAppVersion;

    private EditText emailField;
    private EditText passwordField;
    Button loginButton;
    private ScrollView scrollView;

    /**
     * Written by RegisterDeviceTask on a background thread and by onCreate on the UI thread.
     */
    private String registrationId;

    /**
     * Created in onPreExecute and dismissed at the start of handleLoginResponse.
     */
    public ProgressDialog progressDialog;
    private boolean useTestCredentials = false;
    /**
     * While true, every login reply is reported as a timeout in handleLoginResponse.
     */
    public static boolean loginCancelled = false;
    public String registerResult;

    /**
     * Set by LoginTask on the background thread and read back on the UI thread when the session is
     * stored.
     */
    public static String EMAIL;

    /**
     * Check is there internet connection on device.
     * Show error message if not
     */
    private boolean checkNetwork(){
        Context context = getApplicationContext();
        boolean connection = NotificationUtils.isOnline(context);
        if (!connection) {
            showErrorDialog(getResources().getString(R.string.error_connection));
            return false;
        }
        return true;
    }

    /**
     * Get registration id from shared preferences
     * @return registration id or empty string
     */
    private String getStoredRegistrationId() {
        final SharedPreferences prefs = this.getSharedPreferences("preferences", MODE_PRIVATE);
        String registrationId = prefs.getString("registration_id", "");
        if (registrationId.isEmpty()){
            return "";
        }
        // The Integer.MIN_VALUE default never equals a real versionCode, so an id saved without a
        // version counts as stale. Example: stored 3, current 4 gives "", and onCreate then
        // registers again.
        int registeredVersion = prefs.getInt("appVersion", Integer.MIN_VALUE);
        savedAppVersion = getAppVersion();
        if (registeredVersion != savedAppVersion) {
            return "";
        }
        Log.d(TAG, "Version wasn't change");
        return registrationId;
    }

    /**
     * Get current version of application to compare with saved version
     * @return current app version
     */
    private int getAppVersion() {
        try {
            return getApplicationContext().getPackageManager().getPackageInfo(this.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // The package looked up is this app's own, so the checked exception is wrapped rather
            // than handled.
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    /**
     * Check the device to make sure it has the Google Play Services APK.
     */
    private boolean checkPlayServices() {
        int resultCode = PlayServicesUtil.getAvailabilityStatus(this);
        // 0 means the services are available
        if (resultCode != 0) {
            // A recoverable error shows the Play Services dialog; any other error closes this
            // activity. Either way the caller gets false.
            if (PlayServicesUtil.isUserRecoverableError(resultCode)) {
                PlayServicesUtil.getErrorDialog(resultCode, this,
                        9000).show();
            } else {
                finish();
            }
            return false;
        }
        return true;
    }

    /**
     * Show error messages. Display in the center
     * @param message - text to display
     */
    private void showErrorDialog(String message){
        Context dialogContext = new ContextThemeWrapper(this, R.style.AlertDialogCustom);
        AlertDialog.Builder builder = new AlertDialog.Builder(dialogContext);
        builder.setMessage(message)
                .setPositiveButton("OK",
                        null
                );
        AlertDialog ad = builder.show();
        // The message view is looked up only after show(), when the dialog's views exist, so that
        // the text can be centred.
        TextView textView = (TextView) ad.findViewById(android.R.id.message);
        textView.setGravity(Gravity.CENTER);
    }

    /**
     * Stores the registration ID and app versionCode in the application's
     * {@code SharedPreferences}.
     * @param registrationId registration ID
     */
    private void storeRegistrationId(String registrationId) {
        SharedPreferences prefs = getSharedPreferences("preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("registration_id", registrationId);
        // 0 means the version was never read in this activity, as happens when no id was stored.
        if (savedAppVersion != 0) {
            editor.putInt("appVersion", savedAppVersion);
        } else {
            editor.putInt("appVersion", getAppVersion());
        }
        // apply() writes in the background, so a LoginTask started right away may still read the
        // old id.
        editor.apply();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences spref = this.getSharedPreferences("preferences", MODE_PRIVATE);
        // An already authorized user is sent on to MainActivity with request code 1. The rest of
        // onCreate still runs, so this screen is built underneath.
        if(spref.getBoolean("is_authorized", false)){
            Intent intent = new Intent(this, com.welrazo.activity.MainActivity.class);
            startActivityForResult(intent,1);
        }

        setContentView(R.layout.activity_main);

        //Google track
        Tracker t = ((com.welrazo.WBApplication) getApplication()).getTracker(com.welrazo.WBApplication.TrackerType.APP_TRACKER);
        t.setScreenName(getString(R.string.app_name));
        t.send(new HitBuilders.ScreenViewBuilder().build());

        //Check connection
        checkNetwork();

        // Set up the login form.
        emailField = (EditText) findViewById(R.id.email);
        // The cursor stays hidden until the field is touched. The listener returns false so the
        // EditText still handles the touch normally.
        emailField.setCursorVisible(false);
        emailField.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                emailField.requestFocus();
                emailField.setCursorVisible(true);
                return false;
            }
        });
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        passwordField = (EditText) findViewById(R.id.password);
        passwordField.setTypeface(Typeface.DEFAULT);
        passwordField.setTransformationMethod(new PasswordTransformationMethod());
        passwordField.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Posting delays the scroll until the current touch has been handled. The view
                // then scrolls so the login button's top is at the top of the ScrollView.
                scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.smoothScrollTo(0, loginButton.getTop());
                    }
                });
                return false;
            }
        });
        final TextView passwordRecoveryText = (TextView) findViewById(R.id.textView1);

        Point size = new Point();
        int width;
        WindowManager w = getWindowManager();
        // Display.getSize exists from API 13; older devices fall back to the deprecated getWidth.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            w.getDefaultDisplay().getSize(size);
            width = size.x;
        } else {
            Display d = w.getDefaultDisplay();
            width = d.getWidth();
        }

        // The width is in pixels. On narrower screens the recovery link is placed below the
        // sign-in button with a 20dp top margin, converted to pixels (density 1.5 gives 30 px).
        if (width < 720) {
            final DisplayMetrics dm = getApplicationContext().getResources().getDisplayMetrics();
            int pixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, dm);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, pixels, 0, 0);
            params.addRule(RelativeLayout.BELOW, R.id.email_sign_in_button);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            passwordRecoveryText.setLayoutParams(params);
        }

        if(useTestCredentials)
        {
            emailField.setText("tester@mail.example");
            passwordField.setText("test_password");
        }
        loginButton = (Button) findViewById(R.id.email_sign_in_button);
        // Both click handlers are attached only in this branch. Without Play Services the login
        // button and the recovery link do nothing.
        if (checkPlayServices()) {
            gcm = CloudMessaging.getInstance(this);
            registrationId = getStoredRegistrationId();
            if (registrationId.isEmpty()) {
                Log.d(TAG,"Empty");
                // Runs only when no id is stored for the current app version; the task saves the
                // new id itself.
                new RegisterDeviceTask().execute();
            }

            loginButton.setOnClickListener(new LoginClickListener());
            passwordRecoveryText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Get tracker.
                    Tracker t = ((com.welrazo.WBApplication) getApplication()).getTracker(com.welrazo.WBApplication.TrackerType.APP_TRACKER);
                    t.send(new HitBuilders.EventBuilder()
                            .setCategory(getString(R.string.app_name))
                            .setAction(getString(R.string.action_recovery_password))
                            .build());

                    Intent intent = new Intent(LoginActivity.this, PasswordRecoveryActivity.class);
                    startActivity(intent);
                }
            });
        } else {
            showErrorDialog(getResources().getString(R.string.google_play_error));
        }
    }

    /**
     * Disable back button pressing
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back returns false without reaching super, so pressing it does nothing; every other key
        // goes to super.
        return keyCode != KeyEvent.KEYCODE_BACK && super.onKeyDown(keyCode, event);
    }

    /**
     * Register device to receive push notifications from Google
     */
    public class RegisterDeviceTask extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... params) {
            Log.d("RegisterDeviceTask","RegisterDeviceTask");
            String msg = "";
            try {
                if (gcm == null) {
                    Log.d("RegisterDeviceTask","Null");
                    gcm = CloudMessaging.getInstance(getApplicationContext());
                }
                // Blocks on the network, which is why this runs in doInBackground.
                registrationId = gcm.register("YOUR_GCM_SENDER_ID");
                msg = "Device registered, registration ID=" + registrationId;
                Log.d("RegisterDeviceTask","Device registered");
                // Saves the id together with the app version, so the next launch skips
                // registration until the version changes.
                storeRegistrationId(registrationId);

            } catch (IOException ex) {
                // On failure only the message changes; the stored id and prefs stay as they were.
                msg = "Error :" + ex.getMessage();
            }
            registerResult = msg;
            return msg;
        }
    }

    /**
     * Login user and collect data to perform login
     */
    class LoginClickListener implements View.OnClickListener {
        public void onClick(View v) {
            Tracker t = ((com.welrazo.WBApplication) getApplication()).getTracker(com.welrazo.WBApplication.TrackerType.APP_TRACKER);
            t.send(new HitBuilders.EventBuilder()
                    .setCategory(getString(R.string.app_name))
                    .setAction(getString(R.string.action_login))
                    .build());

            // Execution continues after this dialog, so the login can still be attempted.
            // checkPlayServices may also have shown its own dialog or finished the activity.
            if(!checkPlayServices()) showErrorDialog(getResources().getString(R.string.google_play_error));

            String email = emailField.getText().toString();
            String password = passwordField.getText().toString();
            // Connectivity is checked before the fields are validated, so an offline device only
            // sees the connection error.
            if (!checkNetwork()) {
                Log.d(TAG,"Device offline");
                return;
            }
            // The checks run in order (empty email, bad format, empty password) and only the first
            // failure is shown.
            if (email.isEmpty()){
                showErrorDialog(getResources().getString(R.string.error_field_required));
            } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()){
                showErrorDialog(getResources().getString(R.string.error_invalid_email));
            } else if (password.isEmpty()) {
                showErrorDialog(getResources().getString(R.string.error_incorrect_password));
            } else {
                new LoginTask().execute(email, password);
            }
        }
    }

    /**
     * Performs login asynchronously
     */
    public class LoginTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            return login(params);
        }

        protected String login(String... params) {

            CookieSyncManager.createInstance(getApplicationContext());

            EMAIL = params[0];
            String password = params[1];
            NetworkManager networkManager = new NetworkManager(getApplicationContext());
            JSONObject jsonObject = new JSONObject();

            // SimpleDateFormat uses the device's default zone, and format only takes the instant,
            // so "Z" gives the device's own offset, such as "+0530", not the Calendar's GMT zone.
            Calendar now = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.getDefault());
            SimpleDateFormat format = new SimpleDateFormat("Z");
            String gmt = format.format(now.getTime());
            int gmtOffset = NotificationUtils.parseGmtOffset(gmt);

            // Read from prefs rather than the field, so it reflects whatever RegisterDeviceTask
            // last stored; empty if registration has not finished.
            String registrationId = getSharedPreferences("preferences", MODE_PRIVATE).getString("registration_id", "");

            // The hash of the email's hash joined with the salt constant's hash.
            String hash = NotificationUtils.hash(NotificationUtils.hash(EMAIL)+NotificationUtils.hash("YOUR_HASH_SALT"));
            try {
                jsonObject.put("subcom", "login");
                jsonObject.put("current_gmt_offset", gmtOffset);
                jsonObject.put("email", EMAIL);
                jsonObject.put("os", "android");
                jsonObject.put("password", password);
                jsonObject.put("hash", hash);
                jsonObject.put("push_token", registrationId);
            } catch (JSONException e) {
                Log.e("UserLoginTask", "Exception in forming json");
            }

            Request loginRequest = new Request("login",jsonObject.toString());

            // Runs the request synchronously on the background thread and returns only the
            // response body.
            return networkManager.send(loginRequest).body;
        }

        protected void handleLoginResponse(String result){
            // Dismissed first so that every path below, including early returns, closes the
            // spinner.
            progressDialog.dismiss();

            if("timeout".equals(result) || loginCancelled){
                // Clears NotificationUtils.requestCancelled before showing the timeout dialog.
                NotificationUtils.requestCancelled = false;
                showErrorDialog(getResources().getString(R.string.connection_timeout));
                return;
            }

            // A null or empty body is dropped silently, with no dialog.
            if(result == null || result.isEmpty()) return;

            try {
                JSONObject jsonObject = new JSONObject(result);
                // Expects {"response":{"status":bool,"data":{...}}}. If "status" is absent nothing
                // is stored and no dialog appears.
                jsonObject = jsonObject.getJSONObject("response");
                if(jsonObject.has("status")){
                    if(jsonObject.getBoolean("status")){
                        JSONObject data = null;
                        if(jsonObject.has("data"))
                            data = jsonObject.getJSONObject("data");
                        // store preferences
                        SharedPreferences.Editor editor = getSharedPreferences("preferences", MODE_PRIVATE).edit();
                        editor.putBoolean("is_authorized", true);
                        editor.putString("email", EMAIL);

                        if(data != null && data.has("session_timeout"))
                        {
                            // session_timeout is in seconds and is stored as an absolute expiry in
                            // milliseconds; "3600" gives now + 3,600,000.
                            long timeout = Long.parseLong(data.getString("session_timeout")) * 1000;
                            editor.putLong("session_timeout", System.currentTimeMillis()+timeout);
                        }

                        if(data != null && data.has("user_id")){
                            editor.putString("user_id", data.getString("user_id"));
                        }

                        editor.apply();
                        Intent intent = new Intent(LoginActivity.this,com.welrazo.activity.MainActivity.class);
                        // Uses the same request code as the already-authorized path in onCreate.
                        startActivityForResult(intent,1);
                    } else {
                        String errorText = "";
                        // If "data" exists but has no "error", the dialog shows empty text; the
                        // generic message is used only when "data" is absent.
                        if (jsonObject.has("data")) {
                            jsonObject = jsonObject.getJSONObject("data");
                            if(jsonObject.has("error"))
                                errorText += jsonObject.getString("error");
                        } else {
                            errorText = getResources().getString(R.string.invalid_username_password);
                        }
                        showErrorDialog(errorText);
                    }
                }
            } catch (JSONException e) {
                Log.e("UserLoginTask", "Error in reading json from response");
                // Covers malformed JSON and missing or wrongly typed keys such as "response".
                showErrorDialog(getResources().getString(R.string.error_no_data));
            }
        }

        @Override
        protected void onPostExecute(String result) {
            handleLoginResponse(result);
        }

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(LoginActivity.this, R.style.DialogTheme);
            progressDialog.setMessage("Login...");
            progressDialog.setTitle(null);
            progressDialog.setIndeterminate(true);
            // Not cancelable, so the user cannot dismiss it while the request runs; only
            // handleLoginResponse closes it.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    /**
     * These lifecycle overrides only call through to the framework.
     */
    @Override
    public void onPause()
    {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
