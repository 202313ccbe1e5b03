/*
 * Drives the councils screens end to end against the fake server from ServerTest. Each test logs
 * in as a role and starts CouncilsActivityTabs from a plain host activity. It then follows each
 * started intent with started(), waits with await() until the server's data shows as visible text,
 * and taps list rows with tap(). Results are checked on screen, in the server's stored JSON and
 * recorded pushes, and in the offline store read through CouncilSessionMembersOfflineLoader. The
 * offline tests cut the active network with offline(), in most cases after the data has been
 * fetched once online.
 */
package uqu.edu.sa.features;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import uqu.edu.sa.Model.SessionOfflineMember;
import uqu.edu.sa.R;
import uqu.edu.sa.features.Councils.mvp.ui.activity.CouncilsActivityTabs;
import uqu.edu.sa.features.Councils.mvp.ui.fragment.CouncilsFragmnet;
import uqu.edu.sa.features.CouncilsDetails.mvp.ui.activity.CouncilsDetailsActivity;
import uqu.edu.sa.features.Intervensions.mvp.ui.activity.IntervensionsActivity;
import uqu.edu.sa.features.Sessions.mvp.ui.activity.SessionsActivityTabs;
import uqu.edu.sa.features.Sessions.mvp.ui.fragment.SessionsFragment;
import uqu.edu.sa.features.SessionsDetails.mvp.ui.activity.SessionsDetailsActivity;
import uqu.edu.sa.features.SessionsDetailsTabs.mvp.ui.activity.SessionsDetailsActivityTabs;
import uqu.edu.sa.features.SessionsDetailsTabs.mvp.ui.fragment.MembersNonSwipeFragmnet;
import uqu.edu.sa.features.SessionsDetailsTabs.mvp.ui.fragment.MembersSwipeFragment;
import uqu.edu.sa.features.SessionsDetailsTabs.mvp.ui.fragment.TopicsFragment;
import uqu.edu.sa.features.TopicDetails.mvp.ui.activity.TopicDetailsActivityTabs;
import uqu.edu.sa.features.TopicDetails.mvp.ui.fragment.TopicsDetailsFragment;
import uqu.edu.sa.loader.CouncilSessionMembersOfflineLoader;
import uqu.edu.sa.testing.ServerTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My councils and committees (drawer item 4010), as a council's chair (the employee in council 11)
 * and as a member (the instructor there): the lists, details, sessions, members, topics and their
 * attachments, attendance and interventions, online and offline.
 */
@Config(qualifiers = "h1600dp")
public class CouncilsTest extends ServerTest {

    /**
     * The host is a bare activity that only serves as the starting context. The screens it starts
     * are read back from its shadow.
     */
    private final AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    /** The activity the last screen asked to start, created from that intent. */
    private <A extends Activity> A started(Activity from, Class<A> type) {
        // getNextStartedActivity takes the intent off the shadow's queue, so each call checks the
        // next start. If nothing was started, intent is null and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The new activity is created with that same intent, so the extras the previous screen put
        // in it reach the screen under test.
        return launch(type, intent).get();
    }

    private static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        // Only TextViews that are shown are collected, so views in hidden tabs or gone layouts
        // never satisfy a check. Buttons count too, since they are TextViews.
        if (view instanceof TextView && view.isShown()) {
            found.add(((TextView) view).getText().toString());
        }
        // The walk is depth-first, so the texts come out in layout order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }

    private static List<String> texts(Activity activity) {
        // Starting from the decor view takes in the action bar and every fragment, whichever tab
        // is selected.
        return texts(activity.getWindow().getDecorView());
    }

    private static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        // Only fragments attached directly to the activity are searched, not child fragments, and
        // the first one of the asked class wins.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("No " + type.getSimpleName());
    }

    /** Waits for a row of the list under root, then taps the view of that id in it. */
    private static void tap(View root, int row, int id) {
        // Every list screen tapped here uses the id recyclerView for its list.
        RecyclerView rows = root.findViewById(R.id.recyclerView);
        // The list is scrolled first because findViewHolderForAdapterPosition returns null until
        // the row is laid out. The wait then covers data that arrives from the server later.
        rows.scrollToPosition(row);
        await("row " + row, () -> rows.findViewHolderForAdapterPosition(row) != null);
        rows.findViewHolderForAdapterPosition(row).itemView.findViewById(id).performClick();
    }

    private CouncilsActivityTabs councils(String kind) throws IOException {
        loginAs(kind);
        CouncilsActivityTabs.start(host);
        CouncilsActivityTabs tabs = started(host, CouncilsActivityTabs.class);
        // The councils list is ready once council 11's title is shown, and council 11 is the
        // list's first row.
        await("the councils", () -> texts(tabs).contains("11 - مجلس عمادة تقنية المعلومات"));
        return tabs;
    }

    /** From the councils list: council 11's sessions (latest first: 1103, 1102, 1101). */
    private SessionsActivityTabs sessionsOfCouncil11(String kind) throws IOException {
        CouncilsActivityTabs tabs = councils(kind);
        // Row 0 of the councils list is council 11, so tapping its card opens that council's
        // sessions.
        tap(fragment(tabs, CouncilsFragmnet.class).getView(), 0, R.id.card);
        SessionsActivityTabs sessions = started(tabs, SessionsActivityTabs.class);
        await("the sessions", () -> texts(sessions).contains("1101 - الاجتماع الأول"));
        return sessions;
    }

    private SessionsDetailsActivityTabs session(String kind, int row) throws IOException {
        SessionsActivityTabs sessions = sessionsOfCouncil11(kind);
        // Rows follow the order 1103, 1102, 1101, so row 0 opens session 1103 and row 2 opens
        // session 1101.
        tap(fragment(sessions, SessionsFragment.class).getView(), row, R.id.card);
        return started(sessions, SessionsDetailsActivityTabs.class);
    }

    /** Turns the pager to the tab of that title, as the user does; its fragment's menu then shows. */
    private static void showTab(Activity activity, int title) {
        // The page is chosen by its shown title, compared in the current locale. If no title
        // matches, the pager stays where it was.
        ViewPager pager = activity.findViewById(R.id.viewpager);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            if (activity.getString(title).equals(pager.getAdapter().getPageTitle(i).toString())) {
                pager.setCurrentItem(i);
            }
        }
    }

    private void offline() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network info makes the app's connectivity check find no connection
        // for every later screen in the test.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    private JsonObject serverSession(int id) {
        // This reads the fake server's stored councils data, not the app's copy, so a check here
        // sees only what was actually sent. It throws if the session id is absent.
        for (JsonElement s : server.data("councils").getAsJsonArray("sessions")) {
            if (s.getAsJsonObject().get("session_id").getAsInt() == id) {
                return s.getAsJsonObject();
            }
        }
        throw new AssertionError(id);
    }

    @Test
    public void theEmployeeSeesHisCouncilsAndCommitteesWithHisRoles() throws IOException {
        CouncilsActivityTabs tabs = councils("employee");
        // The committees come from a second list, so the test waits again before reading
        // everything shown.
        await("the committees", () -> texts(tabs).contains("21 - لجنة التحول الرقمي"));
        List<String> shown = texts(tabs);
        assertTrue(shown.contains("12 - مجلس كلية الحاسبات"));
        assertTrue(shown.contains("رئيس"));
        assertTrue(shown.contains("عضو"));
        // Committee 22 is absent from this employee's list, while council 12 and both role labels
        // are present.
        assertFalse(shown.contains("22 - لجنة الخطط الدراسية"));
        assertFalse(shown.contains(tabs.getString(R.string.apiError)));
    }

    @Test
    public void theInfoIconShowsTheCouncilsDetails() throws IOException {
        CouncilsActivityTabs tabs = councils("employee");
        tap(fragment(tabs, CouncilsFragmnet.class).getView(), 0, R.id.img_inf);
        CouncilsDetailsActivity details = started(tabs, CouncilsDetailsActivity.class);
        // The details screen sets its action bar title from the council_details string.
        assertEquals(details.getString(R.string.council_details), details.getSupportActionBar().getTitle());
        List<String> shown = texts(details);
        assertTrue(shown.contains("مجلس عمادة تقنية المعلومات - الدورة 2024-2026"));
        assertTrue(shown.contains("رئيس"));
        assertTrue(shown.contains("ينظر في خطط العمادة ومشاريعها التقنية وميزانيتها."));
    }

    @Test
    public void aCouncilsSessionsShowTheirStatusAndItsMembersTheirRoles() throws IOException {
        SessionsActivityTabs sessions = sessionsOfCouncil11("instructor");
        await("the members", () -> texts(sessions).contains("20567 - خالد حمد الحربي"));
        List<String> shown = texts(sessions);
        assertTrue(shown.contains("1103 - الاجتماع الثالث"));
        assertTrue(shown.contains("المكان: قاعة الاجتماعات - مبنى العمادة"));
        assertTrue(shown.contains("مصادق عليها"));
        assertTrue(shown.contains("10234 - د. ماجد علي الغامدي"));
        assertTrue(shown.contains("عضو مدعو"));
    }

    @Test
    public void theInfoIconShowsASessionsInformation() throws IOException {
        SessionsActivityTabs sessions = sessionsOfCouncil11("employee");
        // Row 2 is session 1101, the oldest, and its info icon opens the session details rather
        // than the session tabs.
        tap(fragment(sessions, SessionsFragment.class).getView(), 2, R.id.img_inf);
        SessionsDetailsActivity details = started(sessions, SessionsDetailsActivity.class);
        List<String> shown = texts(details);
        assertTrue(shown.contains("1101 - الاجتماع الأول"));
        assertTrue(shown.contains("افتتاح الدورة وإقرار خطة العمل."));
        assertTrue(shown.contains("المحضر"));
    }

    @Test
    public void aSessionsTopicShowsItsRecommendationAndOpensItsAttachments() throws IOException {
        // Row 2 is session 1101, whose first topic is then opened from the topics tab.
        SessionsDetailsActivityTabs session = session("instructor", 2);
        await("the topics", () -> texts(session).contains("خطة عمل العمادة"));
        tap(fragment(session, TopicsFragment.class).getView(), 0, R.id.card);
        TopicDetailsActivityTabs topic = started(session, TopicDetailsActivityTabs.class);
        List<String> shown = texts(fragment(topic, TopicsDetailsFragment.class).getView());
        assertTrue(shown.contains("إقرار الخطة ورفعها لمعالي مدير الجامعة."));
        assertTrue(shown.contains("خطاب رقم 4410/12"));
        assertTrue(texts(topic).contains("الميزانية"));

        // On the topic screen the id recyclerView is a GridView of attachments, so its first child
        // is the first attachment.
        GridView grid = topic.findViewById(R.id.recyclerView);
        // Clicking an attachment starts an ACTION_VIEW intent whose data is the file's URL on the
        // server.
        grid.getChildAt(0).performClick();
        Intent download = shadowOf(topic).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("https://uqu.edu.sa/councils/files/9001.pdf", download.getDataString());
    }

    @Test
    public void theChairMarksAttendanceAndAMemberSeesIt() throws IOException {
        // The chair opens row 0, session 1103, and turns to the members tab so that fragment's
        // menu with the send action is shown.
        SessionsDetailsActivityTabs chair = session("employee", 0);
        showTab(chair, R.string.members);
        MembersSwipeFragment members = fragment(chair, MembersSwipeFragment.class);
        await("the members", () -> texts(members.getView()).contains("20567 - خالد حمد الحربي"));
        RecyclerView rows = members.getView().findViewById(R.id.recyclerView);
        // The swipe goes straight to the fragment's onSwiped with row 0's holder. The server check
        // below shows row 0 then counts as attended while row 1 does not.
        members.onSwiped(rows.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT, 0);
        shadowOf(chair).clickMenuItem(R.id.action_send_attendance);
        // The wait ends when the latest toast shows the expected confirmation text, meaning the
        // server has answered.
        await("the answer", () -> "تم حفظ الحضور".equals(ShadowToast.getTextOfLatestToast()));
        JsonArray marks = serverSession(1103).getAsJsonArray("attendance");
        // The server now holds five attendance marks, one per member, in the same order as the
        // list.
        assertEquals(5, marks.size());
        assertEquals(1, marks.get(0).getAsJsonObject().get("attend").getAsInt());
        assertEquals(0, marks.get(1).getAsJsonObject().get("attend").getAsInt());

        // The member opens the same session and gets the non-swipe members fragment, which shows
        // the chair's saved marks as status words.
        SessionsDetailsActivityTabs member = session("instructor", 0);
        MembersNonSwipeFragmnet seen = fragment(member, MembersNonSwipeFragmnet.class);
        await("the marks", () -> texts(seen.getView()).contains("حاضر"));
        assertTrue(texts(seen.getView()).contains("غائب"));
    }

    @Test
    public void aMemberAsksToInterveneTheChairAcceptsAndFinishesItAndHeMayAskAgainWhileAnotherWaits() throws IOException {
        // The member opens row 1, session 1102, whose Firestore collection is written to directly
        // further down.
        SessionsDetailsActivityTabs member = session("instructor", 1);
        View ask = member.findViewById(R.id.fb_interventions);
        await("the intervention button", ask::isShown);
        ask.performClick();
        await("the pending request", () -> texts(member).contains(member.getString(R.string.pending)));
        // The fake server appends every push it is asked to send to this array, so its size counts
        // the notifications sent so far.
        JsonArray pushes = server.data("councils").getAsJsonArray("pushes");
        await("the chair's push", () -> pushes.size() == 1);
        assertEquals(20567, pushes.get(0).getAsJsonObject().get("to").getAsInt());

        // The login switches to the chair while the member's screen stays alive. Its later text
        // checks show the state changing on the member's side.
        loginAs("employee");
        // The interventions screen is started with the session held in
        // SessionsDetailsActivityTabs.session, which is 1102 here, the last session opened.
        IntervensionsActivity.start(host, SessionsDetailsActivityTabs.session);
        IntervensionsActivity chair = started(host, IntervensionsActivity.class);
        await("the request", () -> texts(chair).contains("10234 - Dr. Majed Ali Alghamdi"));
        // Accepting the first request updates the member's screen and pushes a notice to the
        // member, 10234.
        tap(chair.getWindow().getDecorView(), 0, R.id.tv_accept);
        await("the accepted request", () -> texts(member).contains(member.getString(R.string.accepted)));
        await("the member's push", () -> pushes.size() == 2);
        assertEquals(10234, pushes.get(1).getAsJsonObject().get("to").getAsInt());

        // another member asks meanwhile (his request is listed after this one)
        Map<String, Object> other = new HashMap<>();
        // This request is written straight into session 1102's Firestore collection, bypassing the
        // app. Its fields are the ones the chair's list then shows as "20611 - Fahad Sulaiman
        // Almalki".
        other.put("state", 2);
        other.put("userId", 20611);
        other.put("userName", "Fahad Sulaiman Almalki");
        FirebaseFirestore.getInstance().collection("councils").document("councils-11").collection("session-1102")
                .document("zzzzzzzzzzzzzzzzzzzzz").set(other);
        await("both requests", () -> texts(chair).contains("20611 - Fahad Sulaiman Almalki"));

        RecyclerView rows = chair.findViewById(R.id.recyclerView);
        // The wait covers both the row being bound and the finish button becoming visible, which
        // happens after the accept.
        await("the finish button", () -> rows.findViewHolderForAdapterPosition(0) != null
                && rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_finish).isShown());
        tap(chair.getWindow().getDecorView(), 0, R.id.tv_finish);
        // After the finish, the member's screen no longer shows the accepted state.
        await("the finished request", () -> !texts(member).contains(member.getString(R.string.accepted)));
        await("the member's last push", () -> pushes.size() == 3);
        assertEquals(10234, pushes.get(2).getAsJsonObject().get("to").getAsInt());
        // The third push goes to the member again and carries type 2.
        assertEquals(2, pushes.get(2).getAsJsonObject().get("type").getAsInt());

        // The login switches back so the new request is made as the member, while the other
        // member's request is still listed.
        loginAs("instructor");
        ask.performClick();
        await("his new request", () -> texts(member).contains(member.getString(R.string.pending)));
    }

    // Offline.

    @Test
    public void offlineTheStoredCouncilsCommitteesSessionsAndMembersAreShown() throws IOException {
        // One online pass as the employee stores the councils, committees, sessions and members.
        // That stored data is what the offline screens show.
        sessionsOfCouncil11("employee");
        offline();
        CouncilsActivityTabs.start(host);
        CouncilsActivityTabs tabs = started(host, CouncilsActivityTabs.class);
        await("the stored councils", () -> texts(tabs).contains("21 - لجنة التحول الرقمي"));
        assertTrue(texts(tabs).contains("11 - مجلس عمادة تقنية المعلومات"));
        tap(fragment(tabs, CouncilsFragmnet.class).getView(), 0, R.id.card);
        SessionsActivityTabs sessions = started(tabs, SessionsActivityTabs.class);
        // Both the stored sessions and the stored members of council 11 must appear before the
        // test ends.
        await("the stored sessions and members", () -> texts(sessions).contains("1101 - الاجتماع الأول")
                && texts(sessions).contains("20733 - عبدالعزيز ناصر الزهراني"));
    }

    @Test
    public void offlineWithNothingStoredTheCouncilsTabSaysSo() throws IOException {
        // No screen was opened online first, so nothing is stored and the councils tab shows the
        // apiError message instead of a list.
        loginAs("employee");
        offline();
        CouncilsActivityTabs.start(host);
        CouncilsActivityTabs tabs = started(host, CouncilsActivityTabs.class);
        await("the message", () -> texts(tabs).contains(tabs.getString(R.string.apiError)));
    }

    @Test
    public void attendanceTakenOfflineIsKeptForTheSyncAndReplacesAnEarlierOne() throws IOException {
        SessionsDetailsActivityTabs chair = session("employee", 0);
        showTab(chair, R.string.members);
        MembersSwipeFragment members = fragment(chair, MembersSwipeFragment.class);
        // The test waits for member 20611, row 1, to be shown before the network goes away, so the
        // list is filled from the server.
        await("the members", () -> texts(members.getView()).contains("20611 - فهد سليمان المالكي"));
        offline();
        // Attendance is sent twice while offline, first unchanged and then after swiping row 1.
        // The store below still holds five rows, so the second send replaced the first.
        shadowOf(chair).clickMenuItem(R.id.action_send_attendance);
        RecyclerView rows = members.getView().findViewById(R.id.recyclerView);
        members.onSwiped(rows.findViewHolderForAdapterPosition(1), ItemTouchHelper.RIGHT, 1);
        shadowOf(chair).clickMenuItem(R.id.action_send_attendance);
        // The offline send ends with the save_record_offline toast and the no_connection text, and
        // the server's session gets no last_update.
        assertEquals(chair.getString(R.string.save_record_offline), ShadowToast.getTextOfLatestToast());
        assertTrue(texts(members.getView()).contains(chair.getString(R.string.no_connection)));
        assertFalse(serverSession(1103).has("last_update"));

        List<SessionOfflineMember> kept = new CouncilSessionMembersOfflineLoader(context).loadInBackground();
        // There are five stored members, one per list row, not ten from the two sends. Row 1 now
        // counts as attended and row 0 does not.
        assertEquals(5, kept.size());
        assertEquals(20611, kept.get(1).getEmp_id());
        assertEquals(1, kept.get(1).getAttend());
        assertEquals(0, kept.get(0).getAttend());
        // Each stored row carries council 11 and session 1103, the ids the sync uses to send it
        // later.
        assertEquals(11, kept.get(1).getCouncil_id());
        assertEquals(1103, kept.get(1).getSession_id());
    }
}
