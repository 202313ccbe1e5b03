/*
 * Tests the send-notification screens reached from the drawer, against the test server.
 * openSendScreen logs in, stores the permissions, clears the kept choices and starts
 * SendNotificationsActivityTabs, whose form fragment the tests fill. Receivers are picked in
 * activities started from the form, and the choices reach the form through PrefManager; pausing
 * and resuming the tabs activity makes the form show them. After a send, the test checks the
 * dialog shown and the message the server stored last. Helpers lay a RecyclerView out on a tall
 * screen and read each row's text, so rows can be found by their content.
 */
package uqu.edu.sa.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import uqu.edu.sa.APIHandler.ApiClient;
import uqu.edu.sa.APIHandler.ApiInterface;
import uqu.edu.sa.R;
import uqu.edu.sa.features.SendNotification.mvp.ui.fragment.SendNewMessageFragmnet;
import uqu.edu.sa.fragment.SendNotifGroupsFragmnet;
import uqu.edu.sa.fragment.SendNotifSubjectsFragmnet;
import uqu.edu.sa.fragment.SendNotificationReportsFragment;
import uqu.edu.sa.testing.ServerTest;
import uqu.edu.sa.utils.PrefManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sending messages from the drawer: an instructor to course students (3015, isDept 0), a department
 * to employees (4006, isDept 1), and the reports of the messages sent with their receivers.
 */
public class SendMessagesTest extends ServerTest {

    /**
     * Controller of the tabs activity, set by openSendScreen and kept so tests can pause and
     * resume it after a picker finishes.
     */
    private ActivityController<SendNotificationsActivityTabs> tabs;

    @Test
    public void instructorSendsANotificationToTheStudentsOfACourse() throws IOException {
        SendNewMessageFragmnet form = openSendScreen("instructor", 0);
        form.getView().findViewById(R.id.btn_receivers).performClick();
        NotificationsGroupsActivity pickers = started(tabs.get(), NotificationsGroupsActivity.class).get();
        RecyclerView subjects = fragment(pickers, SendNotifSubjectsFragmnet.class).getView().findViewById(R.id.recyclerView);
        // The instructor's two courses load from the server; tapping a course's card starts the
        // students picker for that course.
        await("the instructor's courses", () -> rows(subjects).size() == 2);
        row(subjects, "برمجة الحاسب 1").findViewById(R.id.card).performClick();

        NotificationsSubjectsStudentsActivity students = started(pickers, NotificationsSubjectsStudentsActivity.class).get();
        RecyclerView list = students.findViewById(R.id.recyclerView);
        await("the course's students", () -> rows(list).size() == 3);
        assertTrue(rows(list).get(0).contains("عبدالله محمد الزهراني"));
        // Ticking all and confirming with the done menu item finishes the picker with all three
        // students chosen.
        students.findViewById(R.id.chBox_all_groups).performClick();
        shadowOf(students).clickMenuItem(R.id.action_done);
        assertTrue(students.isFinishing());

        // Pausing and resuming brings the form back the way returning from the picker would, so it
        // shows the new choices.
        tabs.pause().resume();
        // The summary counts 3 students and 0 groups for this pick.
        assertEquals(summary(3, 0), ((TextView) form.getView().findViewById(R.id.tv_receivers)).getText().toString());
        send(form, "Quiz moved", "The quiz moves to Tuesday");
        assertEquals(tabs.get().getString(R.string.sendـsuccessfull), dialogMessage());
        JsonObject sent = lastSent();
        assertEquals(301, sent.get("sender_id").getAsInt());
        assertEquals("Quiz moved", sent.get("title").getAsString());
        assertEquals(3, sent.getAsJsonArray("receivers").size());
    }

    @Test
    public void departmentSendsANotificationToAGroupOfEmployees() throws IOException {
        SendNewMessageFragmnet form = openSendScreen("employee", 1);
        form.getView().findViewById(R.id.btn_receivers).performClick();
        NotificationsGroupsActivity pickers = started(tabs.get(), NotificationsGroupsActivity.class).get();
        RecyclerView groups = fragment(pickers, SendNotifGroupsFragmnet.class).getView().findViewById(R.id.recyclerView);
        await("the department's groups", () -> rows(groups).size() == 2);
        TabLayout pickerTabs = pickers.findViewById(R.id.sliding_tabs);
        // The groups tab is left for the tab before it and then selected again, which reloads its
        // list. After the answers, the list must still show exactly two groups.
        int groupsTab = pickerTabs.getSelectedTabPosition();
        pickerTabs.getTabAt(groupsTab - 1).select();
        shadowOf(Looper.getMainLooper()).idle();
        pickerTabs.getTabAt(groupsTab).select();
        awaitTheAnswers();
        assertEquals(2, rows(groups).size());
        row(groups, "موظفو إدارة التطبيقات").findViewById(R.id.card).performClick();
        // Here the groups picker activity itself holds the done menu item.
        shadowOf(pickers).clickMenuItem(R.id.action_done);

        tabs.pause().resume();
        assertEquals(summary(0, 1), ((TextView) form.getView().findViewById(R.id.tv_receivers)).getText().toString());
        send(form, "Systems update", "The systems are updated on Thursday evening");
        assertEquals(tabs.get().getString(R.string.sendـsuccessfull), dialogMessage());
        JsonObject sent = lastSent();
        assertEquals(401, sent.get("sender_id").getAsInt());
        // Each member of the chosen group becomes one receiver entry with status 2.
        assertEquals("[{\"id\":20567,\"status\":2},{\"id\":20612,\"status\":2}]", sent.getAsJsonArray("receivers").toString());
    }

    @Test
    public void aDepartmentsSmsReachesTheMembersNumbersAndFilteredPeopleChosen() throws IOException {
        // the instructor's department (drawer item 4006)
        SendNewMessageFragmnet form = openSendScreen("instructor", 1);
        // In SMS mode the form sends without a title, which is why send is given a null title
        // below.
        form.getView().findViewById(R.id.rb_sms).performClick();
        // as the community, numbers and filters pickers keep the choices; a number added later waits under its temp key
        PrefManager.setNotifSociety(context, "[{\"id\":10877,\"checkStatus\":1},{\"id\":20567,\"checkStatus\":0}]");
        PrefManager.setNotifPhones(context, "[\"0551112233\"]");
        PrefManager.setNotifPhonesTemp(context, "[\"0554445566\"]");
        PrefManager.setNotifFilters(context, "[{\"mainFilter\":{\"id\":\"1\"},\"secondFilter\":{\"id\":\"14\"},"
                + "\"thirdFilter\":{\"id\":\"13\"},\"fourthFilter\":{\"id\":\"1301\"},\"type\":\"select\"}]");
        // Resuming makes the form take up the choices written above.
        tabs.pause().resume();
        send(form, null, "Registration closes tomorrow");
        assertEquals(tabs.get().getString(R.string.sendـsuccessfull), dialogMessage());
        JsonObject sent = lastSent();
        assertEquals(302, sent.get("sender_id").getAsInt());
        assertEquals("[{\"id\":10877,\"status\":2},{\"number\":\"0551112233\",\"status\":2},{\"number\":\"0554445566\",\"status\":2},"
                + "{\"id\":441012345,\"status\":2},{\"id\":441015002,\"status\":2}]", sent.getAsJsonArray("receivers").toString());
    }

    @Test
    public void reportsOfSentMessagesShowTheirTimeStatusAndReceivers() throws IOException {
        openSendScreen("instructor", 0);
        RecyclerView reports = fragment(tabs.get(), SendNotificationReportsFragment.class).getView().findViewById(R.id.recyclerView);
        // Each report row shows the message title, its time and its delivery status.
        await("the sent messages", () -> rows(reports).size() == 2);
        assertTrue(rows(reports).get(1).contains("موعد الاختبار الفصلي"));
        assertTrue(rows(reports).get(1).contains("تم التسليم"));
        assertEquals("تذكير بتسليم المشروع #M502 2025-02-06 18:40 تم الإرسال", rows(reports).get(0));
        // Opening a report starts its details screen, whose receivers button starts the receivers
        // list. That list has three rows, each with the name, the id and the read state.
        row(reports, "موعد الاختبار الفصلي").findViewById(R.id.card).performClick();

        SendNotificationsReportsDetailsActivity details = started(tabs.get(), SendNotificationsReportsDetailsActivity.class).get();
        assertEquals("الاختبار الفصلي الأول يوم الأحد القادم في القاعة 12", ((TextView) details.findViewById(R.id.tv_body)).getText().toString());
        details.findViewById(R.id.btn_receivers).performClick();
        RasilReceiversActivity receivers = started(details, RasilReceiversActivity.class).get();
        RecyclerView list = receivers.findViewById(R.id.recyclerView);
        await("the receivers", () -> rows(list).size() == 3);
        assertEquals("عبدالله محمد الزهراني 441012345 | تمت القراءة", rows(list).get(0));
        assertEquals("ريم خالد المالكي 441015002 | لم يصل", rows(list).get(2));
    }

    @Test
    public void aMessageIsNotSentWithoutReceiversNorBeyondTheSendersCredits() throws IOException {
        SendNewMessageFragmnet form = openSendScreen("instructor", 0);
        // With no receiver chosen, the form refuses locally with the no-receivers message.
        send(form, "Reminder", "Bring your lab books");
        assertEquals(tabs.get().getString(R.string.no_receivers), dialogMessage());

        // One SMS credit left, two receivers: the server refuses and its reason is shown.
        server.data("account").getAsJsonArray("senders").get(0).getAsJsonObject().addProperty("sms_credits", 1);
        // Resetting the dialogs makes dialogMessage read the answer to this send instead of the
        // earlier alert.
        ShadowDialog.reset();
        form.getView().findViewById(R.id.rb_sms).performClick();
        // One group of type all gives two receivers against a single credit. The server's refusal
        // text is read from its own data, and its sent list still holds 3 entries.
        PrefManager.setNotifGroups(context, "[{\"id\":\"11\",\"name\":\"Advised students\",\"type\":\"all\",\"checkStatus\":1}]");
        send(form, null, "Bring your lab books");
        assertEquals(server.data("messages").getAsJsonObject("messages").getAsJsonObject("no_credits").get("ar").getAsString(), dialogMessage());
        assertEquals(3, server.data("messages").getAsJsonArray("sent").size());
    }

    /** Logged in, the permissions kept as MainActivity keeps them, the choices reset as the drawer item does, then started as it starts it. */
    private SendNewMessageFragmnet openSendScreen(String kind, int isDept) throws IOException {
        // Permissions are fetched synchronously through the API and stored as JSON in preferences,
        // where the form reads them.
        loginAs(kind);
        PrefManager.setUserPerm(context, new Gson().toJson(ApiClient.getClientNotificationServer().create(ApiInterface.class)
                .getPermissions().execute().body()));
        // Each course's kept choices live under their own key, and the keys are listed in one
        // string split on "---", so they are cleared one by one before the shared data.
        for (String key : PrefManager.getNotifSubjKeys(context).split("---")) {
            PrefManager.clearkey(context, key);
        }
        PrefManager.clearNotifData(context);
        PrefManager.setMsgType(context, "push");
        PrefManager.setMessageTitle(context, "");
        PrefManager.setMessageContent(context, "");
        // A bare AppCompatActivity is enough to call start from; the intent it starts is then
        // built into the tabs activity.
        AppCompatActivity main = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SendNotificationsActivityTabs.start(main, isDept);
        tabs = started(main, SendNotificationsActivityTabs.class);
        SendNewMessageFragmnet form = fragment(tabs.get(), SendNewMessageFragmnet.class);
        // The form stays hidden until the sender's permissions arrive, so the form is returned
        // only once it can be filled.
        await("the sender's permissions", () -> form.getView().findViewById(R.id.sv_form).getVisibility() == View.VISIBLE);
        return form;
    }

    private void send(SendNewMessageFragmnet form, String title, String content) {
        // A null title leaves the title field as it is; any dialog, success or refusal, ends the
        // wait.
        if (title != null) {
            ((EditText) form.getView().findViewById(R.id.et_title)).setText(title);
        }
        ((EditText) form.getView().findViewById(R.id.et_content)).setText(content);
        form.getView().findViewById(R.id.btn_send).performClick();
        await("an answer", () -> ShadowDialog.getLatestDialog() != null);
    }

    private String summary(int students, int groups) {
        // Rebuilds the receivers line the form shows: the label, a space, then the summary format
        // filled with the student and group counts and zeros for the other three.
        return tabs.get().getString(R.string.lbl_receivers) + " "
                + tabs.get().getString(R.string.receivers_summary, students, groups, 0, 0, 0);
    }

    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private JsonObject lastSent() {
        // The last entry of the server's sent list is taken as the message just sent.
        JsonArray sent = server.data("messages").getAsJsonArray("sent");
        return sent.get(sent.size() - 1).getAsJsonObject();
    }

    /** The activity the last one started, built from the intent it started. */
    private static <T extends Activity> ActivityController<T> started(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails unless the intent targets the expected class, then builds and sets up the activity
        // from that intent so it receives the extras.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    private static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        // Only the fragments this activity's manager holds directly are searched, and the first
        // instance of the type wins.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The texts of each row the list shows, laid out on a tall screen. */
    public static List<String> rows(RecyclerView list) {
        // The list is measured and laid out at exactly 1080 by 6000, so its rows exist as children
        // to read even when the test has not given it a size.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(text(list.getChildAt(i)).trim());
        }
        return rows;
    }

    public static View row(RecyclerView list, String text) {
        // rows() lays the list out again on each call, and the matching index is also the child's
        // position, so the child at that index is returned.
        for (int i = 0; i < rows(list).size(); i++) {
            if (rows(list).get(i).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row with " + text);
    }

    private static String text(View view) {
        // Collects visible text depth-first: a hidden view adds nothing, and each TextView adds
        // its text and a space. Runs of spaces are then collapsed, so a row holding "A", a hidden
        // "B" and "C" gives "A C ".
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText() + " ";
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString().replaceAll(" +", " ");
    }
}
