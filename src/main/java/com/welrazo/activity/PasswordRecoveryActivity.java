/*
 * Lets the user ask the server to send a password recovery email. onCreate styles the action bar,
 * hides its settings button and wires the email field and the send button. SendClickListener
 * checks the network, then checks that the email is present and valid, hides the keyboard and
 * starts RecoveryTask. RecoveryTask posts a "recovery" request with the email and a hash on a
 * background thread. On the UI thread it then either shows a confirmation that leads to
 * LoginActivity or shows the server's error.
 */
package com.welrazo.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.util.Patterns;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.welrazo.R;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.NetworkManager;
import unnamed.Request;
import unnamed.NotificationUtils;

public class PasswordRecoveryActivity extends AppCompatActivity{
    private final String TAG = PasswordRecoveryActivity.class.getSimpleName();

    /**
     * Scrolled to the bottom whenever the email field is touched.
     */
    private ScrollView scrollView;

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
    private EditText emailField;

    private void showMessage(String message) {
        ContextThemeWrapper ctw = new ContextThemeWrapper(this, R.style.AlertDialogCustom);
        AlertDialog alertDialog = new AlertDialog.Builder(ctw)
                .setMessage(message)
                .setPositiveButton("OK", null)
                .show();

        // Looked up after show(), once the dialog's views exist, so that the message text can be
        // centred.
        TextView messageText = (TextView) alertDialog.findViewById(android.R.id.message);
        messageText.setGravity(Gravity.CENTER);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActionBar actionBar = getSupportActionBar();
        LayoutInflater inflater = getLayoutInflater();
        View v = inflater.inflate(R.layout.custom_actionbar_layout, null);

        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setHomeButtonEnabled(false);
        actionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_rectangle_green_actionbar));
        actionBar.setCustomView(v);
        actionBar.setDisplayShowCustomEnabled(true);

        // Zero elevation removes the shadow under the action bar.
        actionBar.setElevation(0);

        TextView title = (TextView) v.findViewById(R.id.action_bar_title);
        title.setText("Password recovery");

        ImageButton buttonSettings = (ImageButton) v.findViewById(R.id.button_settings);
        // INVISIBLE rather than GONE keeps the button's space, so the title stays where it sits on
        // other screens.
        buttonSettings.setVisibility(View.INVISIBLE);
        setContentView(R.layout.password_recovery_layout);

        emailField = (EditText) findViewById(R.id.email);
        Button sendButton = (Button) findViewById(R.id.button_send);

        scrollView = (ScrollView) findViewById(R.id.layout_recover_password);
        emailField.requestFocus();

        emailField.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                emailField.requestFocus();
                // Posting defers the scroll until after the pending layout pass. Returning false
                // leaves the touch to the EditText, which still places the cursor and opens the
                // keyboard.
                scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.fullScroll(View.FOCUS_DOWN);
                    }
                });
                return false;
            }
        });
        sendButton.setOnClickListener(new SendClickListener());
    }

    /**
     * Created in RecoveryTask.onPreExecute and dismissed first thing in onPostExecute.
     */
    ProgressDialog progressDialog;
    class SendClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            String email = emailField.getText().toString();
            // The network is checked before the field, so an offline user with an empty field sees
            // the network error.
            if (!isNetworkAvailable()) {
                return;
            }
            if (email.isEmpty()) {
                showMessage(getResources().getString(R.string.error_no_email));
            }
            else if (Patterns.EMAIL_ADDRESS.matcher(email).matches()){
                InputMethodManager imm = (InputMethodManager)getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);

                new RecoveryTask().execute(email);
            }
            else {
                showMessage(getResources().getString(R.string.error_email_not_valid));
            }
        }
    }

    /**
     * The first parameter is the email to recover; the progress type is not used for updates.
     */
    public class RecoveryTask extends AsyncTask <String, String, String> {
        @Override
        protected String doInBackground(String... params) {
            return sendRecoveryRequest(params);
        }

        protected void onPreExecute() {
            progressDialog = new ProgressDialog(PasswordRecoveryActivity.this, R.style.CustomProgressDialog);
            progressDialog.setMessage("Sending email...");
            progressDialog.setTitle(null);
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        protected String sendRecoveryRequest(String... params) {
            String email = params[0];
            // Request signature: hash of the hashed email joined with the hashed salt
            String hashData = NotificationUtils.hash(email) + NotificationUtils.hash("HASH_SALT_PLACEHOLDER");
            String hash = NotificationUtils.hash(hashData);

            NetworkManager manager = new NetworkManager(getApplicationContext());

            JSONObject data = new JSONObject();
            try {
                data.put("subcom", "recovery");
                data.put("os", "android");
                data.put("email", email);
                data.put("hash", hash);
            } catch (JSONException e) {
                // A JSONException here is only logged, and the request is still sent with whatever
                // fields were put before the failure.
                Log.e("PasswordRecoveryTask", "Exception in forming json");
            }

            Request request = new Request("recovery", data.toString());
            // The body may be the literal "timeout", which onPostExecute checks before parsing.
            return manager.send(request).body;
        }

        @Override
        protected void onPostExecute(String result) {
            // Dismissed before any branch, so every outcome, including timeout and empty bodies,
            // clears it.
            progressDialog.dismiss();
            if ("timeout".equals(result)) {
                showMessage(getResources().getString(R.string.error_check_connection));
                return;
            }
            // A null or empty body shows nothing further.
            if (result != null && !result.isEmpty()) {
                try {
                    JSONObject json = new JSONObject(result);
                    JSONObject response = json.getJSONObject("response");
                    if (response.has("status")) {
                        // On success, Ok opens LoginActivity but leaves this activity on the back
                        // stack; the back key instead finishes this activity before opening the
                        // login screen.
                        if (response.getBoolean("status")) {
                            ContextThemeWrapper ctw = new ContextThemeWrapper(PasswordRecoveryActivity.this, R.style.AlertDialogCustom);

                            AlertDialog alertDialog = new AlertDialog.Builder(ctw)
                                    .setMessage(getResources().getString(R.string.email_password_sent))
                                    .setNeutralButton("Ok", new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent loginIntent = new Intent(PasswordRecoveryActivity.this, LoginActivity.class);
                                            startActivity(loginIntent);
                                        }
                                    })
                                    .show();

                            alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

                                @Override
                                public boolean onKey(DialogInterface dialog, int keyCode,
                                                     KeyEvent event) {
                                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                                        finish();
                                        dialog.dismiss();
                                        Intent loginIntent = new Intent(PasswordRecoveryActivity.this, LoginActivity.class);
                                        startActivity(loginIntent);
                                    }
                                    // Returning true for every key means the dialog consumes all
                                    // keys, so back never cancels it the usual way; only back
                                    // triggers the custom action.
                                    return true;
                                }

                            });

                            TextView messageText = (TextView) alertDialog.findViewById(android.R.id.message);
                            messageText.setGravity(Gravity.CENTER);
                        } else {
                            // On a false status, the server's error text is shown. If "data"
                            // exists but has no "error", the message is empty. If "data" is
                            // missing, a generic no-data text is shown.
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
                    Log.e("PasswordRecoveryTask", "Error in reading json from response");
                    showMessage(getResources().getString(R.string.error_no_data));
                }
            }
        }
    }
}
