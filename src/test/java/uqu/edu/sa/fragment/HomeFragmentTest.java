/*
 * Tests the home fragment for students, instructors and employees against the test server: the
 * coming lectures list, the favourite service tiles, the alert count and the error shown when the
 * server is gone. The static texts() helper gathers every TextView's text below a view so whole
 * list rows can be matched at once. One test goes through MainActivity; the others show
 * HomeFragment on its own and follow the screens that its lecture cards start.
 */
package uqu.edu.sa.fragment;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import uqu.edu.sa.R;
import uqu.edu.sa.activities.AttendanceWeeksanddaysActivity;
import uqu.edu.sa.activities.InstructorsSemesterCourseStudentsActivity;
import uqu.edu.sa.activities.MainActivity;
import uqu.edu.sa.instructor.InstructorTest;
import uqu.edu.sa.utils.PrefManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home (drawer item 1, the logged-in start). */
public class HomeFragmentTest extends InstructorTest {

    /** The texts of every TextView under the view. */
    static List<String> texts(View view, List<String> into) {
        // A TextView is taken as a leaf; only ViewGroups are descended, and other views add
        // nothing.
        if (view instanceof TextView) {
            into.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        // The same list is returned so a call can start from a new list and use the result at
        // once.
        return into;
    }

    @Test
    public void aStudentStartsOnTheComingLecturesByDayAndTheFavouriteServicesThatOpenTheirScreens() throws IOException {
        loginAs("student");
        // A stored count of 2 must come out on the alert bell shown on the home screen.
        PrefManager.saveNotifCount(context, "2");
        MainActivity main = launch(MainActivity.class, null).get();
        View home = main.getSupportFragmentManager().findFragmentById(R.id.main_content).getView();
        ListView lectures = home.findViewById(R.id.upcoming_list);
        // The adapter is set only once the lectures have arrived, so its presence means the data
        // is in.
        await("the lectures", () -> lectures.getAdapter() != null);

        List<String> shown = new ArrayList<>();
        for (int i = 0; i < lectures.getAdapter().getCount(); i++) {
            // Each row is inflated straight from the adapter with no convertView, so every row is
            // checked even if the ListView has not laid it out.
            texts(lectures.getAdapter().getView(i, null, lectures), shown);
        }
        // The list of shown texts is the failure message, so a failing run shows what was on
        // screen.
        assertTrue(shown.toString(), shown.containsAll(List.of("برمجة 1", "هياكل البيانات", "الأحد", "الثلاثاء", "08:00", "09:50")));
        // Loading the home screen stores the current semester as a side effect.
        assertEquals("14462", PrefManager.getUserSemester(context));
        GridView tiles = home.findViewById(R.id.fav_grid);
        // A student sees ten favourite tiles and the first one is the schedule; an employee sees
        // five.
        assertEquals(10, tiles.getAdapter().getCount());
        assertEquals(List.of(context.getString(R.string.schedule)), texts(tiles.getAdapter().getView(0, null, tiles), new ArrayList<>()));
        TextView bell = home.findViewById(R.id.view_alert_count_textview);
        assertEquals("2", bell.getText().toString());
        assertEquals(View.VISIBLE, bell.getVisibility());

        // Clicking the first tile must replace main_content with the schedule; the idle lets that
        // transaction run.
        tiles.performItemClick(tiles.getAdapter().getView(0, null, tiles), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_content) instanceof ScheduleFragment);
    }

    @Test
    public void anInstructorsComingLectureOpensTheStudentsAndTheLectureTimesOfItsSection() throws Exception {
        login("instructor");
        ListView lectures = show(new HomeFragment()).getView().findViewById(R.id.upcoming_list);
        await("the lectures", () -> lectures.getAdapter() != null);
        View first = lectures.getAdapter().getView(1, null, lectures); // 0 is its day's header
        // The time is built as "start - end" so it can be matched as the same text on the
        // attendance screen.
        String time = ((TextView) first.findViewById(R.id.start_time)).getText() + " - " + ((TextView) first.findViewById(R.id.end_time)).getText();

        first.findViewById(R.id.card).performClick();
        // The lecture card opens a dialog whose student-list button starts the students screen for
        // that section.
        ShadowDialog.getLatestDialog().findViewById(R.id.studentlist).performClick();
        Activity students = started(InstructorsSemesterCourseStudentsActivity.class);
        await("the section's students", () -> shows(screen(students), "عبدالله محمد الزهراني"));

        // The attendance icon on the same row opens the section's weeks and days, which must
        // include this lecture's time.
        first.findViewById(R.id.attendanceimg).performClick();
        Activity weeks = started(AttendanceWeeksanddaysActivity.class);
        await("the section's lecture times", () -> shows(screen(weeks), time));
    }

    @Test
    public void employeesHaveNoLecturesAndAFailedCallIsShown() throws IOException {
        loginAs("employee");
        View home = show(new HomeFragment()).getView();
        // Employees have no lectures, so the whole lectures block is hidden, not just left empty.
        assertEquals(View.GONE, home.findViewById(R.id.upcoming_layout).getVisibility());
        assertEquals(5, ((GridView) home.findViewById(R.id.fav_grid)).getAdapter().getCount());

        loginAs("instructor");
        PrefManager.setUserSemester(context, "14462");
        // With the server stopped, the home call fails and must show the connection error.
        server.stop();
        try {
            TextView noData = show(new HomeFragment()).getView().findViewById(R.id.tv_no_data);
            await("the error", () -> noData.getVisibility() == View.VISIBLE);
            assertEquals(context.getString(R.string.connectionerror), noData.getText().toString());
        } finally {
            // Cleared in finally, so it is reset whether or not the assertions above pass.
            server = null;
        }
    }
}
