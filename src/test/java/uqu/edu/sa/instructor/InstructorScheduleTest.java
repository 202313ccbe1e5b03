/*
 * Checks the schedule fragment for both roles against the test server. The instructor opens a
 * course's halls and, through its popup, its students. The student sees the lecturers but no
 * student list, and sees a kept copy when offline. When the server cannot be reached, a retry is
 * offered that then loads the schedule.
 */
package uqu.edu.sa.instructor;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import uqu.edu.sa.APIHandler.ApiClient;
import uqu.edu.sa.R;
import uqu.edu.sa.activities.InstructorsSemesterCourseHallsActivity;
import uqu.edu.sa.activities.InstructorsSemesterCourseStudentsActivity;
import uqu.edu.sa.fragment.ScheduleFragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Drawer item 3001: the class schedule (week, day and subjects tabs), a course's halls and its students. */
public class InstructorScheduleTest extends InstructorTest {

    @Test
    public void instructorOpensTheHallsAndTheStudentsOfACourse() throws Exception {
        login("instructor");
        ScheduleFragment schedule = show(new ScheduleFragment());
        await("the schedule", () -> shows(schedule.getView(), "مبنى 12 - قاعة 201"));

        ((ViewPager) schedule.getView().findViewById(R.id.viewpager)).setCurrentItem(2);
        await("the subjects", () -> find(schedule.getView(), "برمجة 1", R.id.hallslist) != null);
        find(schedule.getView(), "برمجة 1", R.id.hallslist).performClick();
        Activity halls = started(InstructorsSemesterCourseHallsActivity.class);
        await("the halls", () -> shows(screen(halls), "قاعة 107"));

        // The card tap opens a popup dialog, and its student-list entry starts the students
        // activity.
        find(schedule.getView(), "برمجة 1", R.id.card).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        popup.findViewById(R.id.studentlist).performClick();
        Activity students = started(InstructorsSemesterCourseStudentsActivity.class);
        await("the students", () -> shows(screen(students), "فهد سعيد المالكي"));
    }

    @Test
    public void studentSeesTheLecturesOfEveryInstructorAndTheCopyOffline() throws Exception {
        login("student");
        ScheduleFragment schedule = show(new ScheduleFragment());
        await("the schedule", () -> shows(schedule.getView(), "تفاضل وتكامل 1"));
        find(schedule.getView(), "تفاضل وتكامل 1", R.id.card).performClick();
        View popup = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(shows(popup, "د. حسن يحيى الشهري"));
        assertFalse("no student list for students", shows(popup, "الطلاب"));

        // The network is turned off only after the online schedule was shown, so the new fragment
        // can show the copy left by that visit.
        network(false);
        ScheduleFragment offline = show(new ScheduleFragment());
        await("the copy", () -> shows(offline.getView(), "تفاضل وتكامل 1"));
    }

    @Test
    public void scheduleOffersToTryAgainWhenTheServerCannotBeReached() throws Exception {
        login("instructor");
        // ApiClient.retrofitoracel is cleared together with each change of the server property, so
        // each request here goes to the address set just before it.
        System.setProperty("uqu.server", "http://127.0.0.1:9"); // nothing answers there
        ApiClient.retrofitoracel = null;
        ScheduleFragment schedule = show(new ScheduleFragment());
        await("the connection error", () -> shows(schedule.getView(), "تحقق من اتصالك بالإنترنت"));

        // The test server is restored before the retry button is pressed, so the same fragment
        // must load the schedule without being shown again.
        System.setProperty("uqu.server", server.url());
        ApiClient.retrofitoracel = null;
        schedule.getView().findViewById(R.id.tryagainbtn).performClick();
        await("the schedule", () -> shows(schedule.getView(), "هياكل البيانات"));
    }
}
