/*
 * Tests the login screen against the server that ServerTest provides. loginWith builds the
 * activity, fills both fields and taps the button. Each test then checks what PrefManager kept,
 * what the server recorded and whether the screen finished.
 */
package uqu.edu.sa.activities;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import uqu.edu.sa.APIHandler.ApiClient;
import uqu.edu.sa.R;
import uqu.edu.sa.server.UquServer;
import uqu.edu.sa.testing.ServerTest;
import uqu.edu.sa.utils.PrefManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The login screen (drawer item "login", or the guest's "log in to use this service" alert). */
public class LoginActivityTest extends ServerTest {

    /**
     * Each call builds a fresh activity, so every attempt starts with empty fields and no error;
     * the server's answer comes after the click returns.
     */
    private LoginActivity loginWith(String username, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText(username);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    @Test
    public void loggingInKeepsTheSessionRegistersTheDeviceAndStartsTheAppAgain() {
        PrefManager.saveFirebaseToken(context, "device-1");
        LoginActivity login = loginWith("maghamdi", "instructor123");
        // Finishing marks the end of the login's round trip; asserting earlier would read the
        // preferences before the answer arrived.
        await("the login", login::isFinishing);

        assertTrue(PrefManager.isUserLoggedIn(context));
        assertEquals("Instructor", PrefManager.getUserGroup(context));
        assertEquals(10234, PrefManager.getUserId(context));
        assertEquals("College of Computing", PrefManager.getUserFac(context));
        assertEquals(PrefManager.getUserToken(context), ApiClient.userToken);
        assertEquals(1, UquServer.where(server.data("account").getAsJsonArray("devices"), "deviceToken", "device-1").size());
        // The restart clears the task, so no guest screen stays behind the new MainActivity.
        Intent restart = shadowOf(login).getNextStartedActivity();
        assertEquals("uqu.edu.sa.activities.MainActivity", restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void emptyFieldsAreRefusedAndAWrongPasswordIsExplained() {
        // Empty fields are refused without a request, so both errors are set at once and no wait
        // is needed.
        LoginActivity login = loginWith("", "");
        assertEquals(context.getString(R.string.empty_field), ((EditText) login.findViewById(R.id.et_username)).getError().toString());
        assertEquals(context.getString(R.string.empty_field), ((EditText) login.findViewById(R.id.et_password)).getError().toString());

        login = loginWith("maghamdi", "wrong");
        TextView error = login.findViewById(R.id.tv_error);
        await("the answer", () -> error.getVisibility() == View.VISIBLE);
        // The expected text is read from the server's data under its ar key, because this message
        // is the server's answer.
        assertEquals(server.data("account").getAsJsonObject("messages").getAsJsonObject("wrong_login").get("ar").getAsString(),
                error.getText().toString());
        assertFalse(PrefManager.isUserLoggedIn(context));
        assertFalse(login.isFinishing());
    }
}
