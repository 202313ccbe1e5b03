/*
 * Tests the notifications screen as a student, against the test server. The screen is opened from
 * the drawer header's bell and lists the inbox. Opening a message shows it and marks it read,
 * deleting asks first and then removes it, and offline the screen shows a connection error until
 * its retry button loads the list. Checks read the server's inbox rows by messageID and the unread
 * counters that NotificationsActivity and MainActivity expose as static views.
 */
package uqu.edu.sa.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import uqu.edu.sa.R;
import uqu.edu.sa.server.UquServer;
import uqu.edu.sa.testing.ServerTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Notifications (the bell of the drawer header and of home). */
public class NotificationsActivityTest extends ServerTest {

    /**
     * Reads the title of each row the list currently holds as a child, in child order.
     */
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        return titles;
    }

    /**
     * The server's messageStatus for a message; the tests expect 7 after reading and 8 after
     * deleting.
     */
    private int status(int messageID) {
        JsonObject row = UquServer.where(server.data("account").getAsJsonArray("inbox"), "messageID", messageID).get(0).getAsJsonObject();
        return row.get("messageStatus").getAsInt();
    }

    @Test
    public void fromTheBellOpeningAMessageMarksItReadAndDeletingOneRemovesIt() throws IOException {
        loginAs("student");
        MainActivity main = launch(MainActivity.class, null).get();
        MainActivity.result.getHeader().findViewById(R.id.notificationsbtn).performClick();
        NotificationsActivity screen = launch(NotificationsActivity.class, shadowOf(main).getNextStartedActivity()).get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Waits until both the three rows and an unread count of 2 have arrived from the server.
        await("the messages", () -> titles(list).size() == 3 && NotificationsActivity.counter.getText().toString().equals("2"));
        assertEquals(List.of("تأجيل محاضرة برمجة الحاسب 1", "Course registration opens Sunday", "نتيجة الاختبار الفصلي الأول"), titles(list));

        list.getChildAt(0).performClick();
        await("the message", () -> ShadowDialog.getLatestDialog() != null);
        TextView content = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(content.getText().toString(), content.getText().toString().contains("تؤجل محاضرة يوم الأحد"));
        // Reading a message lowers the unread count from 2 to 1 on both the screen's counter and
        // the drawer header's, while the row stays in the list.
        await("the count after reading", () -> status(9001) == 7 && titles(list).size() == 3
                && NotificationsActivity.counter.getText().toString().equals("1") && MainActivity.counter.getText().toString().equals("1"));

        // Deleting the third row needs confirmation in an alert; after it the list holds two rows
        // and the counter stays visible.
        list.getChildAt(2).findViewById(R.id.btn_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await("the deletion", () -> status(9003) == 8 && titles(list).size() == 2);
        assertEquals(View.VISIBLE, NotificationsActivity.counter.getVisibility());
    }

    @Test
    public void offlineTheListWaitsForTheRetry() throws IOException {
        loginAs("student");
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no active network the screen takes its offline path when it is created; the
        // original NetworkInfo is kept so it can be put back.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        NotificationsActivity screen = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        TextView noData = screen.findViewById(R.id.tv_no_data);
        assertEquals(context.getString(R.string.connectionerror), noData.getText().toString());
        assertEquals(View.VISIBLE, noData.getVisibility());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // Once the network is back, the retry loads the list and the no-data text is hidden.
        screen.findViewById(R.id.tryagainbtn).performClick();
        await("the messages", () -> titles(screen.findViewById(R.id.recyclerView)).size() == 3);
        assertEquals(View.GONE, noData.getVisibility());
    }
}
