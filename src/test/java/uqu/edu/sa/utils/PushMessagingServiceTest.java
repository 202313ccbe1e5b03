/*
 * Drives a push end to end: a logged-in student with 3 unread opens MainActivity, the push service
 * receives a message built from an empty Bundle, and the test waits until the stored count is "2".
 * It then checks that the drawer header badge and the home screen badge both show 2, that the
 * new.message and new.push broadcasts were sent, and that a toast gives the count.
 */
package uqu.edu.sa.utils;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import uqu.edu.sa.R;
import uqu.edu.sa.activities.MainActivity;
import uqu.edu.sa.testing.ServerTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A push from the notification server while the app runs. */
public class PushMessagingServiceTest extends ServerTest {

    @Test
    public void aPushSavesTheUnreadCountShowsItOnTheBadgesAndTellsTheOpenScreens() throws IOException {
        loginAs("student");
        PrefManager.saveNotifCount(context, "3");
        MainActivity main = launch(MainActivity.class, null).get();
        // Both badges are looked up before the push, so the later asserts prove these same views
        // were updated rather than rebuilt.
        TextView header = MainActivity.result.getHeader().findViewById(R.id.view_alert_count_textview);
        TextView home = main.getSupportFragmentManager().findFragmentById(R.id.main_content).getView().findViewById(R.id.view_alert_count_textview);
        assertEquals("3", header.getText().toString());

        // setupService creates the service and calls onCreate; the message carries no data, so the
        // new count cannot come from the message itself.
        Robolectric.setupService(PushMessagingService.class).onMessageReceived(new RemoteMessage(new Bundle()));
        // The new count arrives asynchronously, so the looper is run until the stored value is "2"
        // before the badges are read.
        await("the unread count", () -> PrefManager.getNotifCount(context).equals("2"));
        assertEquals("2", header.getText().toString());
        assertEquals("2", home.getText().toString());

        List<String> actions = new ArrayList<>();
        // getBroadcastIntents lists every intent sent through the application in this test; only
        // their actions are compared, so extras are not checked.
        for (Intent sent : shadowOf((Application) context).getBroadcastIntents()) {
            actions.add(sent.getAction());
        }
        assertTrue(actions.contains("new.message"));
        assertTrue(actions.contains("new.push"));
        assertEquals("count: 2", ShadowToast.getTextOfLatestToast());
    }
}
