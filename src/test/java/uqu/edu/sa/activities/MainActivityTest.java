/*
 * Drives the launcher activity against the test server, starting it as a guest or as one of
 * several user kinds. It reads the drawer through the static MainActivity.result and taps items by
 * handing them straight to the drawer's click listener, then records what each tap opened. The
 * tests cover the start screen and drawer of each kind, the header, Back, logging out, a server
 * answer that the session ended, the calls made at start, and the upload of attendance and council
 * rows kept offline. MainActivity.result is static, shared state, so start() must run before any
 * drawer helper is used.
 */
package uqu.edu.sa.activities;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import uqu.edu.sa.APIHandler.ApiClient;
import uqu.edu.sa.R;
import uqu.edu.sa.database.DatabaseHelper;
import uqu.edu.sa.fragment.HomeFragment;
import uqu.edu.sa.fragment.MainNewsFragment;
import uqu.edu.sa.server.UquServer;
import uqu.edu.sa.testing.ServerTest;
import uqu.edu.sa.utils.PrefManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher: the start as a guest or a user, the drawers, Back, the header, logging out, the start's calls and the offline sync. */
public class MainActivityTest extends ServerTest {

    /**
     * Expected walk pieces, as " id:result" pairs in drawer order. Each begins with a space so
     * they join straight into the walk strings below. A result is a fragment's simple name, an
     * activity's short name, or the data string of an intent with no component.
     */
    private static final String GENERAL = " 2001:UQUSocietyFragment 2008:UQUSocietyFragment 2002:LocationFragment 2003:ContantUsFragment"
            + " 2004:ExploreTransactionsFragment 2006:ClaimsFragment 2005:WhoSenderFragment 2007:StudyPlanActivity"
            + " 2022:SearchInWebFragment 2023:OrganizationsFragment";
    /**
     * Student service items shared by the student and hestudent walks; their order must match the
     * drawer's, because a walk is checked as one joined string.
     */
    private static final String STUDENT_AFFAIRS = " 3005:MainStudyPlanFragment 3006:StudentOfferedCoursesFragment"
            + " 3008:AcademicChangesFragment 3010:PunishmentFragment 3011:GPAFragment 3012:StudentAbsenceFragment"
            + " 3020:CoursesEvaluationsFragment 3021:InstructorsEvaluationFragment 3022:https://uqu.edu.sa/Sso/App/LMS"
            + " 3023:https://uqu.edu.sa/Sso/App/ACADEMIC_GATE 4004:RewardsFragment 4002:HEAllowancesFragment"
            + " 4007:StudentCardActivity 4025:ClearanceRequestFragment 4023:TravelPermissionsFragment";
    /**
     * The items every kind's walk ends with.
     */
    private static final String END = " 5:MainAboutUQUFragment 7:SettingFragment";

    /**
     * Set by start() and replaced whenever a test relaunches the activity from a restart intent;
     * shown() and nextStarted() read it.
     */
    private MainActivity main;

    private MainActivity start() {
        main = launch(MainActivity.class, null).get();
        return main;
    }

    /**
     * The fragment in the main content container, which is the screen the drawer last opened.
     */
    private Fragment shown() {
        return main.getSupportFragmentManager().findFragmentById(R.id.main_content);
    }

    /**
     * Flattens the drawer one level: each top-level item is followed by its sub-items, the same
     * order the expected walk strings use. Deeper levels are not followed.
     */
    private static List<IDrawerItem> items() {
        List<IDrawerItem> items = new ArrayList<>();
        for (IDrawerItem item : MainActivity.result.getDrawerItems()) {
            items.add(item);
            if (item.getSubItems() != null) {
                items.addAll(item.getSubItems());
            }
        }
        return items;
    }

    private static List<Long> drawer() {
        List<Long> ids = new ArrayList<>();
        for (IDrawerItem item : items()) {
            ids.add(item.getIdentifier());
        }
        return ids;
    }

    /** Taps the drawer item, as the drawer hands a tap to its listener. */
    private static void tap(IDrawerItem item) {
        // A null view and position -1 are passed because the listener is called directly instead
        // of through a drawer view. Idling the main looper then runs any fragment transaction or
        // dialog that the tap posted.
        MainActivity.result.getOnDrawerItemClickListener().onItemClick(null, -1, item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps the first item with this id among top-level items and sub-items; an unknown id fails
     * the test instead of silently doing nothing.
     */
    private static void tap(long id) {
        for (IDrawerItem item : items()) {
            if (item.getIdentifier() == id) {
                tap(item);
                return;
            }
        }
        throw new AssertionError("no drawer item " + id);
    }

    /**
     * Some items start their screen from the activity and others from the application context, so
     * both are checked. Each getNextStartedActivity call takes the intent it returns off the
     * queue.
     */
    private Intent nextStarted() {
        Intent started = shadowOf(main).getNextStartedActivity();
        return started != null ? started : shadowOf((Application) context).getNextStartedActivity();
    }

    /**
     * The header belongs to the static drawer, not to the activity's own layout.
     */
    private View header(int id) {
        return MainActivity.result.getHeader().findViewById(id);
    }

    /**
     * A standard alert dialog keeps its message in android.R.id.message.
     */
    private static String text(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void aGuestStartsOnTheNewsWithTheGuestDrawerAndTheServiceGroupsAskToLogIn() {
        start();
        assertTrue(shown() instanceof MainNewsFragment);
        await("the news", () -> shown().getView().findViewById(R.id.viewpager) != null
                && ((androidx.viewpager.widget.ViewPager) shown().getView().findViewById(R.id.viewpager)).getAdapter() != null);
        // A guest's drawer lists news and events, the general services, the service groups 30 and
        // 40, then 5, 7 and 8.
        assertEquals(List.of(2L, 3L, 20L, 2001L, 2008L, 2002L, 2003L, 2004L, 2006L, 2005L, 2007L, 2022L, 2023L, 30L, 40L, 5L, 7L, 8L), drawer());
        assertEquals(View.VISIBLE, header(R.id.img_notLogin).getVisibility());
        assertEquals(View.GONE, header(R.id.lin_loginedUserData).getVisibility());
        assertEquals(View.GONE, header(R.id.rel_editBtn).getVisibility());
        assertEquals(View.GONE, header(R.id.notificationsbtn).getVisibility());

        // For a guest, group 30 opens no screen. It shows the continue-to-login alert, and only
        // that alert's positive button starts LoginActivity.
        tap(30);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(context.getString(R.string.continue_to_login), text(ask));
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void loggingInStartsTheAppAgainOnHomeWithTheDrawerOfTheUsersKind() throws IOException {
        start();
        // For a guest, item 8 finishes the launcher and starts the login, so the next started
        // intent is the login's.
        tap(8);
        assertTrue(main.isFinishing());
        LoginActivity login = launch(LoginActivity.class, nextStarted()).get();
        ((EditText) login.findViewById(R.id.et_username)).setText("maghamdi");
        ((EditText) login.findViewById(R.id.et_password)).setText("instructor123");
        login.findViewById(R.id.btn_login).performClick();
        await("the login", login::isFinishing);
        // The login's restart intent relaunches MainActivity as the user, which now opens on
        // HomeFragment.
        main = launch(MainActivity.class, shadowOf(login).getNextStartedActivity()).get();
        assertTrue(shown() instanceof HomeFragment);
        assertTrue(drawer().containsAll(List.of(1L, 3014L, 3015L, 3018L, 4007L)));

        // one item only that kind's drawer lists
        String[][] kinds = {{"student", "3001", "3004"}, {"hestudent", "3004", "4005"}, {"employee", "4005", "30"}, {"contractor", "4024", "30"}};
        // Each row holds a kind, an id that kind's drawer lists and an id it must not list. For
        // example, a hestudent gets 3004 but not 4005, while an employee gets 4005 but not the
        // guest group 30.
        for (String[] kind : kinds) {
            // loginAs only changes the saved session, so start() must run again to rebuild the
            // drawer for that kind.
            loginAs(kind[0]);
            start();
            assertTrue(kind[0], shown() instanceof HomeFragment);
            assertTrue(kind[0], drawer().contains(Long.valueOf(kind[1])));
            assertFalse(kind[0], drawer().contains(Long.valueOf(kind[2])));
        }
    }

    @Test
    public void everyListedItemOpensItsScreenAndBackReturnsToTheStartThenExits() throws IOException {
        // For each kind the whole drawer is tapped in order and the outcomes are joined into one
        // string, so a missing, added or reordered item fails one assertion.
        String[][] walks = {
                {"guest", "2:MainNewsFragment 3:MainEventsFragment" + GENERAL + " 30:login? 40:login?" + END},
                {"student", "1:HomeFragment 2:MainNewsFragment 3:MainEventsFragment" + GENERAL
                        + " 3001:ScheduleFragment 3002:MainStudentAcademicProfileFragment" + STUDENT_AFFAIRS + END},
                {"hestudent", "1:HomeFragment 2:MainNewsFragment 3:MainEventsFragment" + GENERAL
                        + " 3001:ScheduleFragment 3002:MainStudentAcademicProfileFragment 3007:MainStudentSupervisingReport"
                        + " 3004:ScientificMessagesFragment" + STUDENT_AFFAIRS + END},
                {"instructor", "1:HomeFragment 2:MainNewsFragment 3:MainEventsFragment" + GENERAL
                        + " 3001:ScheduleFragment 3002:MainInstructorAcademicProfileFragment 3007:MainInstructorSupervisingReport"
                        + " 3012:MarksCoursesFragment 3014:AttendanceFragment 3015:SendNotificationsActivityTabs"
                        + " 3017:AttendanceStudentsReportsFragment 3018:MainMarksChangeFragment 3022:https://uqu.edu.sa/Sso/App/LMS"
                        + " 4003:MainBenefitsFragment 4001:SalariesFragment 4010:CouncilsActivityTabs 4006:SendNotificationsActivityTabs"
                        + " 4007:RenewalContractRequestFragment 4021:DefCertFragment 4025:ClearanceRequestFragment"
                        + " 4023:TravelPermissionsFragment" + END},
                {"employee", "1:HomeFragment 2:MainNewsFragment 3:MainEventsFragment" + GENERAL
                        + " 4003:MainBenefitsFragment 4001:SalariesFragment 4005:AbsenceFragment 4010:CouncilsActivityTabs"
                        + " 4006:SendNotificationsActivityTabs 4024:HolidaysServicesFragment 4021:DefCertFragment"
                        + " 4025:ClearanceRequestFragment" + END}};
        for (String[] walk : walks) {
            if (!walk[0].equals("guest")) {
                loginAs(walk[0]);
                // A semester is set so that screens needing one can open; the guest walk never
                // sets it.
                PrefManager.setUserSemester(context, "14462");
            }
            start();
            Fragment first = shown();
            StringBuilder opened = new StringBuilder();
            for (IDrawerItem item : items()) {
                long id = item.getIdentifier();
                // Items 8 and 20 are never tapped, because 8 would finish the activity. Items 30
                // and 40 are tapped only in the guest walk, where they are expected to bring up
                // the login alert.
                if (id == 8 || id == 20 || (id == 30 || id == 40) && !walk[0].equals("guest")) {
                    continue;
                }
                // The fragment and latest dialog are kept from before the tap so the outcome can
                // be told apart afterwards. A started intent counts first, then a changed
                // fragment, then a new dialog (written "login?"), and otherwise "nothing".
                Fragment before = shown();
                Dialog dialog = ShadowDialog.getLatestDialog();
                tap(item);
                Intent started = nextStarted();
                // For example, a tap that starts StudentCardActivity adds "
                // 4007:StudentCardActivity", because the regex cuts everything up to the last dot.
                opened.append(" ").append(id).append(":").append(started == null
                        ? shown() != before ? shown().getClass().getSimpleName() : ShadowDialog.getLatestDialog() != dialog ? "login?" : "nothing"
                        : started.getComponent() != null ? started.getComponent().getShortClassName().replaceAll(".*\\.", "") : started.getDataString());
                // A new dialog is dismissed so the next tap starts with none open and the
                // comparison with the previous latest dialog still means something.
                if (ShadowDialog.getLatestDialog() != dialog) {
                    ShadowDialog.getLatestDialog().dismiss();
                }
            }
            assertEquals(walk[0], walk[1], opened.toString().trim());

            // After the walk, the first Back returns to the start screen and reselects its drawer
            // item: 1 for Home or 2 for News.
            main.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(walk[0], first.getClass(), shown().getClass());
            assertEquals(walk[0], first instanceof HomeFragment ? 1 : 2, MainActivity.result.getCurrentSelection());
            // On the start screen, Back first only warns with a toast.
            main.onBackPressed();
            assertEquals(context.getString(R.string.press_back_again), ShadowToast.getTextOfLatestToast());
            // Waiting three seconds lets the double-press window pass, so the next Back counts as
            // a first press again and does not exit; only the press right after that one finishes
            // the activity.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            main.onBackPressed();
            assertFalse(walk[0], main.isFinishing());
            main.onBackPressed();
            assertTrue(walk[0], main.isFinishing());
        }
    }

    @Test
    public void theHeaderShowsTheUserAndItsBellTheUnreadCount() throws IOException {
        loginAs("student");
        // A count of 2500 is saved to check that the bell's badge is capped and shows 999.
        PrefManager.saveNotifCount(context, "2500");
        start();
        assertEquals("عبدالله محمد الزهراني", ((TextView) header(R.id.username)).getText().toString());
        assertEquals("كلية الحاسبات", ((TextView) header(R.id.user_faculty)).getText().toString());
        assertEquals(context.getString(R.string.student), ((TextView) header(R.id.user_group)).getText().toString());
        assertEquals(View.VISIBLE, header(R.id.img_loginedUser).getVisibility());
        assertEquals(View.GONE, header(R.id.img_notLogin).getVisibility());
        TextView counter = (TextView) header(R.id.view_alert_count_textview);
        assertEquals("999", counter.getText().toString());
        assertEquals(View.VISIBLE, counter.getVisibility());

        // The edit button starts an intent that carries the profile edit page in its data; the
        // bell starts NotificationsActivity.
        header(R.id.rel_editBtn).performClick();
        assertEquals("https://university.example/Profile/s441012345/edit", nextStarted().getDataString());
        header(R.id.notificationsbtn).performClick();
        assertEquals(NotificationsActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void loggingOutAsksFirstThenEndsTheSessionAndStartsAsAGuest() throws IOException {
        loginAs("employee");
        start();
        // The device must be registered before the logout, or the later check that it was removed
        // would pass on its own.
        await("the device registered", () -> UquServer.where(devices(), "deviceToken", PrefManager.getFirebaseToken(context)).size() == 1);
        String device = PrefManager.getFirebaseToken(context);
        tap(8);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(context.getString(R.string.areyousurelogout), text(ask));
        // The negative answer only closes the alert and keeps the session.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ask.isShowing());
        assertTrue(PrefManager.isUserLoggedIn(context));

        tap(8);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming clears the saved token and the one ApiClient sends, and finishes the
        // activity. The server drops the device afterwards, which is why that part is awaited.
        assertFalse(PrefManager.isUserLoggedIn(context));
        assertEquals("", PrefManager.getUserToken(context));
        assertEquals("", ApiClient.userToken);
        assertTrue(main.isFinishing());
        await("the device unregistered", () -> UquServer.where(devices(), "deviceToken", device).size() == 0);
        main = launch(MainActivity.class, nextStarted()).get();
        assertTrue(shown() instanceof MainNewsFragment);
        // The relaunch is a guest start: login group 30 is listed and Home (1) is not.
        assertTrue(drawer().contains(30L) && !drawer().contains(1L));
    }

    private com.google.gson.JsonArray devices() {
        return server.data("account").getAsJsonArray("devices");
    }

    @Test
    public void anAnswerThatTheSessionEndedLogsTheUserOutAndStartsAsAGuest() throws IOException {
        loginAs("student");
        // Reloading the server's data drops the session that loginAs created, so the start's first
        // authenticated call is answered as an ended session.
        server.reload(); // the server forgets the token
        start();
        // That answer alone logs the user out and restarts the app as a guest, with no tap.
        await("the guest start", () -> !PrefManager.isUserLoggedIn(context) && main.isFinishing());
        assertEquals("", ApiClient.userToken);
        main = launch(MainActivity.class, nextStarted()).get();
        assertTrue(shown() instanceof MainNewsFragment);
    }

    @Test
    public void theStartFetchesTheSemesterAndPermissionsAndSendsTheDeviceToken() throws IOException {
        loginAs("instructor");
        start();
        // The semester, the permissions and the device registration all arrive after start(), so
        // the test waits for all of them together.
        await("the semester, permissions and device", () -> PrefManager.getUserSemester(context).equals("14462")
                && PrefManager.isDept(context) && !PrefManager.getFirebaseToken(context).equals("---")
                && UquServer.where(devices(), "deviceToken", PrefManager.getFirebaseToken(context)).size() == 1);
        assertTrue(PrefManager.isInstructor(context));
        assertTrue(PrefManager.getUserPerm(context).contains("\"is_dept\":true"));
        JsonObject device = UquServer.where(devices(), "deviceToken", PrefManager.getFirebaseToken(context)).get(0).getAsJsonObject();
        // The registered device row carries the instructor's user id.
        assertEquals(10234, device.get("user_id").getAsInt());
    }

    @Test
    public void attendanceKeptOfflineIsSentWhenTheConnectionReturns() throws IOException {
        loginAs("instructor");
        PrefManager.setUserSemester(context, "14462");
        // Rows are written straight into the local database for a lecture taken without a
        // connection: two students, the lecture's entry and the flag that it was saved offline.
        DatabaseHelper db = new DatabaseHelper(context);
        // a lecture (week 3, Monday, first period) taken offline: Salem absent
        db.insert_attendance_students("441012345", "عبدالله", "2025-02-02", 0, "2025-02-02T08:00:00Z", 3, 1, 2, 1, 4001, 1, 1, 2, "ar");
        db.insert_attendance_students("441012346", "سالم", "2025-02-02", 1, "2025-02-02T08:00:00Z", 3, 1, 2, 1, 4001, 1, 1, 2, "ar");
        db.insert_attendance_entry_date_offline("2025-02-02T08:00:00Z", 3, 1, 2, 1, 4001, 1, 1, 2, "ar");
        db.update_Attendance_saved_offline(10234, 1, 3, 1, 2, 1, 4001, 1, 1, 2, "ar");
        // council 12's session 1202, chaired by the instructor
        db.insert_session_memnbers_offline(10877, "", 1, 1202, 12, "2024-11-01 09:00", "ar");
        db.insert_session_memnbers_offline(20567, "", 0, 1202, 12, "2024-11-01 09:00", "ar");
        start();

        // The connectivity broadcast makes the activity see the connection return and send what
        // was kept.
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        await("both sent", () -> lecture() != null && session1202().has("last_update"));
        // The second student, inserted with 1, is stored with status 1 in the server's record of
        // the lecture.
        assertEquals(1, lecture().getAsJsonObject("statuses").get("441012346").getAsInt());
        assertEquals(1, UquServer.where(session1202().getAsJsonArray("attendance"), "employee_id", 10877)
                .get(0).getAsJsonObject().get("attend").getAsInt());
        // A fresh DatabaseHelper is queried on each check. The kept session rows reaching zero
        // shows that the sync cleaned up after sending.
        await("the kept rows deleted", () -> new DatabaseHelper(context).getReadableDatabase()
                .rawQuery("select * from session_members_offline", null).getCount() == 0);
    }

    /** What the server keeps of week 3, day 2, period 1 of section 0. */
    private JsonObject lecture() {
        // Scans the attendance of the instructor's first section for week 3, day_code 2, time_code
        // 1; the result stays null until the upload has created that record.
        for (Object e : server.data("instructor").getAsJsonArray("sections").get(0).getAsJsonObject().getAsJsonArray("attendance")) {
            JsonObject taken = (JsonObject) e;
            if (taken.get("week_no").getAsInt() == 3 && taken.get("day_code").getAsInt() == 2 && taken.get("time_code").getAsInt() == 1) {
                return taken;
            }
        }
        return null;
    }

    private JsonObject session1202() {
        // Takes the first session with id 1202 in the councils data and fails if there is none.
        return UquServer.where(server.data("councils").getAsJsonArray("sessions"), "session_id", 1202).get(0).getAsJsonObject();
    }
}
