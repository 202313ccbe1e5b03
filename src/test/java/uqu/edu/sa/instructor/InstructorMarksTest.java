package uqu.edu.sa.instructor;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import uqu.edu.sa.R;
import uqu.edu.sa.activities.MarksUploadActivity;
import uqu.edu.sa.fragment.MarksCoursesFragment;
import uqu.edu.sa.server.UquServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Drawer item 3012: marks upload (courses per level, a course's students, save and submit, online and offline). */
public class InstructorMarksTest extends InstructorTest {

    @Test
    public void instructorEntersAndSavesTheMarksOfACourse() throws Exception {
        login("instructor");
        MarksCoursesFragment courses = show(new MarksCoursesFragment());
        await("the bachelor courses", () -> shows(courses.getView(), "هياكل البيانات"));

        find(courses.getView(), "برمجة 1", R.id.card).performClick();
        Activity marks = started(MarksUploadActivity.class);
        await("the students", () -> shows(screen(marks), "فهد سعيد المالكي"));
        ((EditText) find(screen(marks), "سالم أحمد الحارثي", R.id.degreeedittext)).setText("75");
        RecyclerView list = marks.findViewById(R.id.recyclerView);
        Object shownBefore = list.getAdapter();
        marks.findViewById(R.id.savebtn).performClick();
        // saving reads the list again; its rows are bound anew before the next mark is typed
        await("saved", () -> dialogShows("تم الحفظ بنجاح") && list.getAdapter() != shownBefore);
        assertEquals("75", mark(0, 441012346));
        assertEquals(1, section(0).get("marks_status").getAsInt());

        ((EditText) find(screen(marks), "فهد سعيد المالكي", R.id.degreeedittext)).setText("64");
        marks.findViewById(R.id.submitbtn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await("submitted", () -> dialogShows("تم الاعتماد بنجاح"));
        assertEquals("64", mark(0, 441012347));
        assertEquals(2, section(0).get("marks_status").getAsInt());

        courses.getView().findViewById(R.id.heducationbtn).performClick();
        await("the higher-education courses", () -> shows(courses.getView(), "مناهج البحث"));
        find(courses.getView(), "مناهج البحث", R.id.card).performClick();
        Activity graduate = started(MarksUploadActivity.class);
        await("its students", () -> shows(screen(graduate), "ريم عبدالعزيز السلمي"));
    }

    @Test
    public void savingUnchangedMarksShowsEachStudentAndEachStatusOnce() throws Exception {
        login("instructor");
        MarksCoursesFragment courses = show(new MarksCoursesFragment());
        await("the courses", () -> shows(courses.getView(), "برمجة 1"));
        find(courses.getView(), "برمجة 1", R.id.card).performClick();
        Activity marks = started(MarksUploadActivity.class);
        await("the students", () -> shows(screen(marks), "فهد سعيد المالكي"));
        RecyclerView list = marks.findViewById(R.id.recyclerView);
        Object shownBefore = list.getAdapter();
        marks.findViewById(R.id.savebtn).performClick();
        await("saved", () -> dialogShows("تم الحفظ بنجاح") && list.getAdapter() != shownBefore);
        assertEachStudentAndStatusShownOnce(list);
    }

    @Test
    public void marksSavedOfflineAreSentWhenTheConnectionReturns() throws Exception {
        login("instructor");
        MarksCoursesFragment online = show(new MarksCoursesFragment());
        await("the courses", () -> shows(online.getView(), "برمجة 1"));
        find(online.getView(), "برمجة 1", R.id.card).performClick();
        Activity first = started(MarksUploadActivity.class);
        await("the students", () -> shows(screen(first), "فهد سعيد المالكي"));

        network(false);
        MarksCoursesFragment offline = show(new MarksCoursesFragment());
        await("the kept courses", () -> shows(offline.getView(), "برمجة 1"));
        find(offline.getView(), "برمجة 1", R.id.card).performClick();
        Activity marks = started(MarksUploadActivity.class);
        await("the kept students", () -> shows(screen(marks), "فهد سعيد المالكي"));
        ((EditText) find(screen(marks), "سالم أحمد الحارثي", R.id.degreeedittext)).setText("70");
        RecyclerView list = marks.findViewById(R.id.recyclerView);
        Object shownBefore = list.getAdapter();
        marks.findViewById(R.id.savebtn).performClick();
        await("the waiting banner", () -> marks.findViewById(R.id.offline_date).getVisibility() == View.VISIBLE
                && list.getAdapter() != shownBefore);
        assertEachStudentAndStatusShownOnce(list);

        network(true);
        await("the marks sent", () -> UquServer.where(section(0).getAsJsonArray("marks"), "student_id", 441012346).size() > 0);
        assertEquals("70", mark(0, 441012346));
        await("the banner gone", () -> marks.findViewById(R.id.offline_date).getVisibility() != View.VISIBLE);
    }

    @Test
    public void marksSavedOfflineAreSentWhenTheConnectionReturnsOnAnotherCoursesScreen() throws Exception {
        login("instructor");
        MarksCoursesFragment online = show(new MarksCoursesFragment());
        await("the courses", () -> shows(online.getView(), "هياكل البيانات"));
        find(online.getView(), "برمجة 1", R.id.card).performClick();
        Activity first = started(MarksUploadActivity.class);
        await("the students", () -> shows(screen(first), "فهد سعيد المالكي"));
        find(online.getView(), "هياكل البيانات", R.id.card).performClick();
        Activity other = started(MarksUploadActivity.class);
        await("the other course's students", () -> shows(screen(other), "عمر خالد العتيبي"));

        network(false);
        MarksCoursesFragment offline = show(new MarksCoursesFragment());
        await("the kept courses", () -> shows(offline.getView(), "هياكل البيانات"));
        find(offline.getView(), "برمجة 1", R.id.card).performClick();
        Activity marks = started(MarksUploadActivity.class);
        await("the kept students", () -> shows(screen(marks), "فهد سعيد المالكي"));
        ((EditText) find(screen(marks), "سالم أحمد الحارثي", R.id.degreeedittext)).setText("70");
        marks.findViewById(R.id.savebtn).performClick();
        await("the waiting banner", () -> marks.findViewById(R.id.offline_date).getVisibility() == View.VISIBLE);
        find(offline.getView(), "هياكل البيانات", R.id.card).performClick();
        Activity shown = started(MarksUploadActivity.class);
        await("the other course's kept students", () -> shows(screen(shown), "عمر خالد العتيبي"));

        network(true);
        await("the marks sent", () -> UquServer.where(section(0).getAsJsonArray("marks"), "student_id", 441012346).size() > 0);
        assertEquals("70", mark(0, 441012346));
        assertEquals(2, section(1).getAsJsonArray("marks").size());
    }

    @Test
    public void marksAreSubmittedOnlyWhenEveryStudentHasOneAndThenStayLocked() throws Exception {
        login("instructor");
        MarksCoursesFragment courses = show(new MarksCoursesFragment());
        await("the courses", () -> shows(courses.getView(), "هياكل البيانات"));
        find(courses.getView(), "برمجة 1", R.id.card).performClick();
        Activity marks = started(MarksUploadActivity.class);
        await("the students", () -> shows(screen(marks), "فهد سعيد المالكي"));
        marks.findViewById(R.id.submitbtn).performClick();
        assertTrue(dialogShows("أدخل درجات جميع الطلاب أولاً"));
        assertEquals(0, section(0).get("marks_status").getAsInt());

        find(courses.getView(), "هياكل البيانات", R.id.card).performClick();
        Activity submitted = started(MarksUploadActivity.class);
        await("the locked notice", () -> dialogShows("تم اعتماد درجات هذا المقرر مسبقاً"));
        assertEquals(View.GONE, submitted.findViewById(R.id.btns).getVisibility());
        assertFalse(find(screen(submitted), "عمر خالد العتيبي", R.id.degreeedittext).isFocusable());
    }

    private void assertEachStudentAndStatusShownOnce(RecyclerView list) {
        assertEquals(section(0).getAsJsonArray("roster").size(), list.getAdapter().getItemCount());
        int statuses = server.data("instructor").getAsJsonArray("result_statuses").size();
        for (int i = 0; i < list.getChildCount(); i++) {
            assertEquals(statuses, ((Spinner) list.getChildAt(i).findViewById(R.id.spinner1)).getAdapter().getCount());
        }
    }

    private JsonObject section(int index) {
        return server.data("instructor").getAsJsonArray("sections").get(index).getAsJsonObject();
    }

    private String mark(int section, int student) {
        return UquServer.where(section(section).getAsJsonArray("marks"), "student_id", student).get(0)
                .getAsJsonObject().get("entered_mark").getAsString();
    }
}
