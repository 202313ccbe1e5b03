/*
 * Shows that a 406 answer ends the session where Utils.checkTokenValidation is the judge. A call
 * made with a fresh instructor token passes the check and keeps the login; after server.reload the
 * same call gets 406, and the check then clears the stored user, ApiClient's token and its cached
 * Oracle client, shows the session_expired toast and starts MainActivity with its task cleared.
 */
package uqu.edu.sa.utils;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import retrofit2.Response;
import uqu.edu.sa.APIHandler.ApiClient;
import uqu.edu.sa.APIHandler.ApiInterface;
import uqu.edu.sa.APIHandler.ResponseOracle.CurrentSemesterResponse;
import uqu.edu.sa.R;
import uqu.edu.sa.testing.ServerTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Every screen hands each answer's code to Utils.checkTokenValidation; 406 means the session has ended. */
public class TokenValidationTest extends ServerTest {

    @Test
    public void anExpiredTokenEndsTheSessionAndRestartsTheAppAsAGuest() throws IOException {
        loginAs("instructor");
        // The same interface serves both calls, so the server's reload is the only change between
        // them.
        ApiInterface oracle = ApiClient.getClientOracle().create(ApiInterface.class);
        Response<CurrentSemesterResponse> answer = oracle.getCurrentSemester().execute();
        // Retrofit gives a body only for a successful code, so this line also fails the test if
        // the first call was refused.
        new Utils().checkTokenValidation(answer.code(), answer.body().getMessage());
        assertTrue("a valid token keeps the session", PrefManager.isUserLoggedIn(context));

        server.reload(); // the server forgets the tokens it issued
        answer = oracle.getCurrentSemester().execute();
        assertEquals(406, answer.code());
        // A 406 has no body, so null is passed as the message.
        new Utils().checkTokenValidation(answer.code(), null);

        assertFalse(PrefManager.isUserLoggedIn(context));
        assertEquals("", PrefManager.getUserToken(context));
        assertEquals(0, PrefManager.getUserId(context));
        assertEquals("", ApiClient.userToken);
        assertNull(ApiClient.retrofitoracel);
        assertEquals(context.getString(R.string.session_expired), ShadowToast.getTextOfLatestToast());
        Intent restart = shadowOf((Application) context).getNextStartedActivity();
        assertEquals("uqu.edu.sa.activities.MainActivity", restart.getComponent().getClassName());
        // The flag is checked by masking because other flags may be set with it.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
