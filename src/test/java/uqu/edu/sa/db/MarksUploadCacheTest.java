/*
 * Checks the Room cache of marks-upload courses through its view model. Courses are inserted for
 * two study levels, one level is cleared and refilled, and each level is read back. Switching the
 * stored user id afterwards makes the same query return nothing. read() turns the LiveData
 * delivered off the main thread into a plain value.
 */
package uqu.edu.sa.db;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import uqu.edu.sa.db.entity.MarksUploadCoursesEntity;
import uqu.edu.sa.db.viewModel.MarksUploadCoursesListViewModel;
import uqu.edu.sa.utils.PrefManager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The offline course list of the marks upload, kept in Room per study level (MarksCoursesFragment). */
@RunWith(RobolectricTestRunner.class)
public class MarksUploadCacheTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void coursesAreReadBackPerStudyLevelAndReplacedPerLevel() throws Exception {
        // The user id is stored before any insert. The last assertion shows the query is tied to
        // whichever id is stored when it runs.
        PrefManager.setUserId(app, 7001);
        MarksUploadCoursesListViewModel viewModel = new MarksUploadCoursesListViewModel(app);
        viewModel.insertCourse(course(101, "Programming", "ba"));
        viewModel.insertCourse(course(102, "Databases", "ba"));
        viewModel.insertCourse(course(601, "Research Methods", "he"));
        // A fresh higher-education list replaces the old one; the bachelor list stays.
        viewModel.deletCoursesWithStudyLevel("he");
        // The delete touched only level "he", so after this insert "he" holds just course 602
        // while both "ba" courses remain.
        viewModel.insertCourse(course(602, "Thesis Seminar", "he"));

        List<MarksUploadCoursesEntity> bachelor = read(viewModel.getCoursesWithStudyLevel("ba"));
        List<MarksUploadCoursesEntity> higher = read(viewModel.getCoursesWithStudyLevel("he"));

        assertEquals(2, bachelor.size());
        assertEquals("Programming", bachelor.get(0).getCourse_name());
        assertEquals(1, higher.size());
        assertEquals(602, higher.get(0).getCourse_no());
        // course() passes no language, so the "ar" read back is filled in outside this helper.
        assertEquals("ar", higher.get(0).getLang());

        // Another user sees none of them.
        PrefManager.setUserId(app, 7002);
        assertEquals(0, read(viewModel.getCoursesWithStudyLevel("ba")).size());
    }

    private static MarksUploadCoursesEntity course(int courseNo, String name, String level) {
        // Every argument is fixed except the course number, the name and the study level. The
        // course code is "C" followed by the number, for example "C101".
        return new MarksUploadCoursesEntity(courseNo, "C" + courseNo, name, 1, 1, "Lecture", 1, "Degree", 1, 1, "Main", level);
    }

    /** Waits for the query Room runs off the main thread to deliver its first value. */
    private static <T> T read(LiveData<T> liveData) throws InterruptedException {
        // The single-element array lets the observer lambda store the value it receives.
        Object[] value = new Object[1];
        // The observer is never removed. It is enough that the first non-null value is kept, and
        // an empty list is non-null, so an empty result also ends the wait.
        liveData.observeForever(v -> value[0] = v);
        // The loop waits up to about five seconds. If nothing is delivered in that time the method
        // returns null.
        for (int i = 0; i < 500 && value[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        @SuppressWarnings("unchecked") T result = (T) value[0];
        return result;
    }
}
