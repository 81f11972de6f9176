/*
 * Robolectric tests of the password recovery screen. recover() builds a fresh screen, focuses and
 * fills the email field, taps send, settles and returns the latest dialog message. Tests check the
 * success dialog and its neutral button, the local email checks, the server's refusal and the
 * offline message.
 */
package com.welrazo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.EditText;

import com.welrazo.activity.LoginActivity;
import com.welrazo.activity.PasswordRecoveryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class PasswordRecoveryActivityTest extends AppTestBase {

    private String recover(String email) {
        PasswordRecoveryActivity activity = Robolectric.buildActivity(PasswordRecoveryActivity.class).setup().get();
        EditText field = activity.findViewById(R.id.email);
        // Gives the activity a focused view, as a real tap into the field would.
        shadowOf(activity).setCurrentFocus(field);
        field.setText(email);
        activity.findViewById(R.id.button_send).performClick();
        settle();
        return dialogMessage();
    }

    @Test
    public void knownEmailShowsSentDialogWhoseOkOpensLogin() {
        assertEquals(app.getString(R.string.email_password_sent), recover("ben@example.com"));
        // The success dialog's neutral button leads to the login screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        settle();
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void checksAndServerErrorShowMessages() {
        // Each call builds a new screen, so no message carries over between cases.
        assertEquals(app.getString(R.string.error_no_email), recover(""));
        assertEquals(app.getString(R.string.error_email_not_valid), recover("ben"));
        assertEquals("No account with this email.", recover("nobody@example.com"));
        setOffline();
        assertEquals(app.getString(R.string.error_no_network), recover("ben@example.com"));
    }
}
