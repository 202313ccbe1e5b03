package uqu.edu.sa.instructor;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import uqu.edu.sa.R;
import uqu.edu.sa.activities.InstructorSupervisingActivity;
import uqu.edu.sa.activities.InstructorSupervisingReportsActivity;
import uqu.edu.sa.activities.InstructorsSemesterCourseStudentsActivity;
import uqu.edu.sa.fragment.MainInstructorAcademicProfileFragment;
import uqu.edu.sa.fragment.InstructorsSupervisingReportFragment;
import uqu.edu.sa.fragment.MainInstructorSupervisingReport;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Drawer items 3002 (academic profile: semesters, their courses, a course's students) and 3007 (supervision reports). */
public class InstructorAcademicTest extends InstructorTest {

    @Test
    public void academicProfileListsTheSemestersCoursesAndTheirStudents() throws Exception {
        login("instructor");
        MainInstructorAcademicProfileFragment profile = show(new MainInstructorAcademicProfileFragment());
        await("the courses", () -> shows(profile.getView(), "هياكل البيانات"));

        find(profile.getView(), "برمجة 1", R.id.card).performClick();
        Activity students = started(InstructorsSemesterCourseStudentsActivity.class);
        await("the students", () -> shows(screen(students), "سالم أحمد الحارثي"));
    }

    @Test
    @Config(qualifiers = "h1600dp")
    public void offlineASectionListsTheStudentsKeptForItselfAfterAnotherOfTheCourseWasOpened() throws Exception {
        login("instructor");
        MainInstructorAcademicProfileFragment profile = show(new MainInstructorAcademicProfileFragment());
        await("the courses", () -> shows(profile.getView(), "عملي"));
        find(profile.getView(), "برمجة 1", R.id.card).performClick();
        Activity lecture = started(InstructorsSemesterCourseStudentsActivity.class);
        await("the lecture's students", () -> shows(screen(lecture), "سالم أحمد الحارثي"));
        find(profile.getView(), "عملي", R.id.card).performClick();
        Activity lab = started(InstructorsSemesterCourseStudentsActivity.class);
        await("the lab's students", () -> shows(screen(lab), "عمر خالد العتيبي"));

        network(false);
        find(profile.getView(), "برمجة 1", R.id.card).performClick();
        Activity kept = started(InstructorsSemesterCourseStudentsActivity.class);
        await("the lecture's kept students", () -> shows(screen(kept), "سالم أحمد الحارثي"));
        assertFalse(shows(screen(kept), "عمر خالد العتيبي"));
    }

    @Test
    public void supervisionReportOfAStudent() throws Exception {
        login("instructor");
        MainInstructorSupervisingReport supervising = show(new MainInstructorSupervisingReport());
        // one tab per semester; the pager keeps the tab beside the shown one loaded too, with the same student
        await("the supervised students", () -> shows(shownPage(supervising), "ريم عبدالعزيز السلمي"));

        find(shownPage(supervising), "ريم عبدالعزيز السلمي", R.id.card).performClick();
        Activity report = started(InstructorSupervisingReportsActivity.class);
        await("the report", () -> shows(screen(report), "التقدم لمناقشة الخطة"));
    }

    @Test
    public void aSupervisingSemesterListsItsStudentsAndOpensAReport() throws Exception {
        login("instructor");
        InstructorsSupervisingReportFragment semesters = show(new InstructorsSupervisingReportFragment());
        await("the semesters", () -> shows(semesters.getView(), "الفصل الدراسي الأول 1446هـ"));

        find(semesters.getView(), "الفصل الدراسي الأول 1446هـ", R.id.card).performClick();
        Activity students = started(InstructorSupervisingActivity.class);
        await("the supervised students", () -> shows(screen(students), "ريم عبدالعزيز السلمي"));
        assertFalse(shows(screen(students), students.getString(R.string.apiError)));

        find(screen(students), "ريم عبدالعزيز السلمي", R.id.card).performClick();
        Activity report = started(InstructorSupervisingReportsActivity.class);
        await("the report", () -> shows(screen(report), "جيد"));
    }
}
