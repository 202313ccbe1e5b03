package uqu.edu.sa.activities;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import uqu.edu.sa.R;
import uqu.edu.sa.database.DatabaseHelper;
import uqu.edu.sa.fragment.AttendanceFragment;
import uqu.edu.sa.fragment.AttendanceStudentsReportsFragment;
import uqu.edu.sa.instructor.InstructorTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Drawer items 3014 (taking attendance: courses, weeks, days, lecture times, students; online and offline) and 3017 (attendance reports). */
public class InstructorAttendanceTest extends InstructorTest {

    /** The screen keeps one database helper for the process; each test runs on fresh files. */
    @Before
    public void freshDatabase() {
        AttendanceStudentsActivity.mydb = new DatabaseHelper(context);
    }

    @Test
    public void instructorTakesTheAttendanceOfALecture() throws Exception {
        login("instructor");
        AttendanceFragment courses = show(new AttendanceFragment());
        await("the courses", () -> shows(courses.getView(), "هياكل البيانات"));
        find(courses.getView(), "برمجة 1", R.id.card).performClick();
        Activity weeks = started(AttendanceWeeksanddaysActivity.class);
        await("the lecture times", () -> shows(screen(weeks), "08:00 - 09:50") && shows(screen(weeks), "2025-02-02"));

        find(screen(weeks), "2025-02-02", R.id.card).performClick();
        Activity students = started(AttendanceStudentsActivity.class);
        await("the students", () -> shows(screen(students), "سالم أحمد الحارثي"));
        // a swipe on the student's row marks him absent, as the row's touch helper reports it
        RecyclerView list = students.findViewById(R.id.recycler);
        ((AttendanceStudentsActivity) students).onSwiped(list.findViewHolderForAdapterPosition(1), ItemTouchHelper.LEFT, 1);

        shadowOf(students).clickMenuItem(R.id.attendance);
        Dialog lectures = ShadowDialog.getLatestDialog();
        lectures.findViewById(R.id.submitbtn).performClick();
        await("the sent banner", () -> shows(screen(students), "تم الإرسال إلى الخادم"));
        JsonObject taken = lecture(0, 3, 2, 1);
        assertEquals(1, taken.getAsJsonObject("statuses").get("441012346").getAsInt());
        assertEquals(0, taken.getAsJsonObject("statuses").get("441012345").getAsInt());
    }

    @Test
    public void theLectureTimesStayWhenTheScreenIsTurned() throws Exception {
        login("instructor");
        AttendanceFragment courses = show(new AttendanceFragment());
        await("the courses", () -> shows(courses.getView(), "برمجة 1"));
        find(courses.getView(), "محاضرة", R.id.card).performClick();
        ActivityController<AttendanceWeeksanddaysActivity> weeks = launch(AttendanceWeeksanddaysActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        await("the lecture times", () -> shows(screen(weeks.get()), "08:00 - 09:50") && shows(screen(weeks.get()), "2025-02-02"));

        weeks.recreate();
        await("the lecture times again", () -> shows(screen(weeks.get()), "08:00 - 09:50") && shows(screen(weeks.get()), "2025-02-02"));
    }

    @Test
    public void attendanceTakenOfflineIsSentWhenTheConnectionReturns() throws Exception {
        login("instructor");
        AttendanceFragment online = show(new AttendanceFragment());
        await("the courses", () -> shows(online.getView(), "برمجة 1"));
        find(online.getView(), "برمجة 1", R.id.card).performClick();
        Activity onlineWeeks = started(AttendanceWeeksanddaysActivity.class);
        await("the lecture times", () -> shows(screen(onlineWeeks), "2025-02-04"));

        network(false);
        AttendanceFragment courses = show(new AttendanceFragment());
        await("the kept courses", () -> shows(courses.getView(), "برمجة 1"));
        find(courses.getView(), "برمجة 1", R.id.card).performClick();
        Activity weeks = started(AttendanceWeeksanddaysActivity.class);
        await("the kept lecture times", () -> find(screen(weeks), "2025-02-04", R.id.card) != null);
        takeOffline(weeks, "2025-02-04", 2);
        takeOffline(weeks, "2025-02-02", 0);

        network(true);
        await("both lectures sent", () -> lecture(0, 3, 4, 2) != null && lecture(0, 3, 2, 1) != null);
        assertEquals(1, lecture(0, 3, 4, 2).getAsJsonObject("statuses").get("441012347").getAsInt());
        assertEquals(1, lecture(0, 3, 2, 1).getAsJsonObject("statuses").get("441012345").getAsInt());
    }

    @Test
    public void offlineALectureListsTheStudentsKeptForItsOwnSectionAfterAnotherOfTheCourseWasOpened() throws Exception {
        login("instructor");
        AttendanceFragment online = show(new AttendanceFragment());
        await("the courses", () -> shows(online.getView(), "عملي"));
        find(online.getView(), "محاضرة", R.id.card).performClick();
        Activity lecture = started(AttendanceWeeksanddaysActivity.class);
        await("the lecture times", () -> shows(screen(lecture), "2025-02-04"));
        find(online.getView(), "عملي", R.id.card).performClick();
        started(AttendanceWeeksanddaysActivity.class);
        awaitTheAnswers();

        network(false);
        AttendanceFragment courses = show(new AttendanceFragment());
        await("the kept courses", () -> shows(courses.getView(), "محاضرة"));
        find(courses.getView(), "محاضرة", R.id.card).performClick();
        Activity weeks = started(AttendanceWeeksanddaysActivity.class);
        await("the kept lecture times", () -> find(screen(weeks), "2025-02-04", R.id.card) != null);
        find(screen(weeks), "2025-02-04", R.id.card).performClick();
        Activity students = started(AttendanceStudentsActivity.class);
        await("the kept students", () -> shows(screen(students), "فهد سعيد المالكي"));
        assertFalse(shows(screen(students), "عمر خالد العتيبي"));
    }

    @Test
    public void attendanceReportOfAStudent() throws Exception {
        login("instructor");
        AttendanceStudentsReportsFragment courses = show(new AttendanceStudentsReportsFragment());
        await("the courses", () -> shows(courses.getView(), "برمجة 1"));
        find(courses.getView(), "برمجة 1", R.id.card).performClick();
        Activity students = started(AttendenceReportsStudentsActivity.class);
        await("the students", () -> shows(screen(students), "سالم أحمد الحارثي"));
        find(screen(students), "سالم أحمد الحارثي", R.id.card).performClick();
        Activity details = started(AttendanceStudentsDetailsActivity.class);
        await("the lectures", () -> shows(screen(details), "2025-01-28") && shows(screen(details), "غياب 2 · بعذر 0 · تأخر 0"));
    }

    /** Opens that day's lecture, marks the student in that row absent and saves it on the device. */
    private void takeOffline(Activity weeks, String day, int row) {
        find(screen(weeks), day, R.id.card).performClick();
        AttendanceStudentsActivity students = started(AttendanceStudentsActivity.class);
        await("the kept students", () -> shows(screen(students), "فهد سعيد المالكي"));
        RecyclerView list = students.findViewById(R.id.recycler);
        students.onSwiped(list.findViewHolderForAdapterPosition(row), ItemTouchHelper.LEFT, row);
        shadowOf(students).clickMenuItem(R.id.attendance);
        ShadowDialog.getLatestDialog().findViewById(R.id.submitbtn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await("the waiting banner", () -> students.findViewById(R.id.offline_date).getVisibility() == View.VISIBLE);
    }

    /** The attendance the server keeps for that lecture of the section, or null. */
    private JsonObject lecture(int section, int week, int day, int time) {
        for (Object e : server.data("instructor").getAsJsonArray("sections").get(section).getAsJsonObject().getAsJsonArray("attendance")) {
            JsonObject taken = (JsonObject) e;
            if (taken.get("week_no").getAsInt() == week && taken.get("day_code").getAsInt() == day && taken.get("time_code").getAsInt() == time) {
                return taken;
            }
        }
        return null;
    }
}
