/*
 * Covers the failure paths of the student services: a call to an unreachable server, a student
 * card opened while the connectivity shadow reports no network, and an expected GPA requested with
 * grades missing. Each test logs in as a student and waits for the screen before asserting. The
 * screen and click helpers come from StudentServicesTest, so texts are compared as newline-joined
 * visible strings.
 */
package uqu.edu.sa.fragment;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import uqu.edu.sa.APIHandler.ApiClient;
import uqu.edu.sa.R;
import uqu.edu.sa.features.StudentCard.mvp.ui.activity.StudentCardActivity;
import uqu.edu.sa.testing.ServerTest;
import uqu.edu.sa.utils.App;
import uqu.edu.sa.utils.PrefManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uqu.edu.sa.fragment.StudentServicesTest.click;
import static uqu.edu.sa.fragment.StudentServicesTest.screen;

/**
 * What the student services do when the call fails, the device is offline or the form is incomplete.
 */
public class StudentServicesFailuresTest extends ServerTest {

    /**
     * Runs before every test; App.setLocal applies the saved language to the context, so the
     * asserted messages are the English ones.
     */
    @Before
    public void english() {
        PrefManager.saveLanguage(context, "en");
        App.setLocal(context);
    }

    @Test
    public void aFailedCallShowsTheConnectionErrorAndTryAgainLoads() throws Exception {
        loginAs("student");
        // Loopback port 1 makes the first load fail, which must show the connection message in
        // tv_no_data.
        System.setProperty("uqu.server", "http://127.0.0.1:1");
        Fragment punishments = show(new PunishmentFragment());
        TextView message = punishments.getView().findViewById(R.id.tv_no_data);
        await("the connection error", () -> message.isShown());
        assertEquals("Check your connection and try again", message.getText().toString());

        System.setProperty("uqu.server", server.url());
        // The address is restored and ApiClient's cached retrofitoracel cleared, so the try-again
        // load goes to the working server.
        ApiClient.retrofitoracel = null;
        click(punishments.getView(), R.id.tryagainbtn);
        await("the punishment", () -> screen(punishments).contains("Written warning"));
        // After the successful retry the error text must be hidden again.
        assertTrue(!punishments.getView().findViewById(R.id.tv_no_data).isShown());
    }

    @Test
    public void offlineTheStudentCardIsTheSavedOne() throws Exception {
        loginAs("student");
        Activity online = Robolectric.buildActivity(StudentCardActivity.class).setup().get();
        // Advances the main looper two seconds so the card screen's delayed work runs before the
        // wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        await("the card", () -> screen(online).contains("Abdullah Mohammed Alzahrani"));

        // A null active network makes the app see no connection; the second card must then be the
        // one saved by the first, with the Offline label.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Activity offline = Robolectric.buildActivity(StudentCardActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        String shown = screen(offline);
        assertTrue(shown.contains("Abdullah Mohammed Alzahrani\n441012345\n"));
        assertTrue(shown.contains("Offline"));
    }

    @Test
    public void theExpectedGpaWaitsForAGradeOfEveryCourse() throws Exception {
        loginAs("student");
        Fragment gpa = show(new GPAFragment());
        await("the current courses", () -> screen(gpa).contains("Calculate the GPA"));
        // Calculating with no grade chosen must show the prompt and keep the loading image GONE,
        // so no calculation starts.
        click(gpa.getView(), R.id.btn_calculate);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Choose a grade for every course", ((TextView) gpa.getView().findViewById(R.id.tv_gpa_result)).getText().toString());
        assertEquals(View.GONE, gpa.getView().findViewById(R.id.loadingimage).getVisibility());
    }
}
