/*
 * Checks that attendance stored while offline is read back by the offline loaders and vanishes
 * once its delete runs. Each test writes rows with DatabaseHelper for the user set in
 * instructorLoggedIn, reads them back and checks the fields, then deletes and expects null. The
 * lecture test reaches its loaders through a LoaderManager with load(), as a screen would, and
 * also calls loadInBackground directly. The council test only calls loadInBackground directly. The
 * tests share the application's database and preferences, so setup must run before any insert.
 */
package uqu.edu.sa.database;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.function.Supplier;

import uqu.edu.sa.Model.AttendanceCoursesItem;
import uqu.edu.sa.Model.AttendanceEntyDateOfflineItem;
import uqu.edu.sa.Model.AttendanceStudentItem;
import uqu.edu.sa.Model.SessionOfflineMember;
import uqu.edu.sa.loader.AttendanceSavedOfflineLoader;
import uqu.edu.sa.loader.AttendanceSavedofflineStudentsLoader;
import uqu.edu.sa.loader.CouncilSessionMembersOfflineLoader;
import uqu.edu.sa.utils.PrefManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Attendance taken offline waits in uqu.db until the connection is back; MainActivity then reads it
 * through these loaders and uploads it. Written as AttendanceStudentsActivity and the council
 * session screen write it.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineAttendanceTest {

    /**
     * Both PrefManager and DatabaseHelper are given this one Robolectric application, so they see
     * the same preferences and the same database file.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private DatabaseHelper db;

    @Before
    public void instructorLoggedIn() {
        // The same id, 2201, is the first argument of update_Attendance_saved_offline and
        // delete_Attendance_entry_date_offline below, so the user id has to be stored before those
        // rows are touched.
        PrefManager.setUserId(context, 2201);
        db = new DatabaseHelper(context);
    }

    @Test
    public void aLectureSavedOfflineIsReadBackWithItsStudentsUntilItIsSent() {
        // Week 3, day 2, lectures at time 5 (saved offline) and time 6 (only opened).
        db.insert_attendance_students("441012345", "Abdullah", "2024-10-08", 0, "2024-10-08T09:00:00Z", 3, 5, 2, 1, 4001, 1, 1, 2, "ar");
        // This second student has status 1 and is the row checked after the read-back, at index 1
        // because it is inserted second.
        db.insert_attendance_students("441012346", "Salem", "2024-10-08", 1, "2024-10-08T09:00:00Z", 3, 5, 2, 1, 4001, 1, 1, 2, "ar");
        // An entry is inserted for time 5, and the next call marks it as saved offline. The entry
        // for time 6 is never marked, so the loader has to return one of the two entries and not
        // both.
        db.insert_attendance_entry_date_offline("2024-10-08T09:00:00Z", 3, 5, 2, 1, 4001, 1, 1, 2, "ar");
        db.update_Attendance_saved_offline(2201, 1, 3, 5, 2, 1, 4001, 1, 1, 2, "ar");
        db.insert_attendance_entry_date_offline("2024-10-08T11:00:00Z", 3, 6, 2, 1, 4001, 1, 1, 2, "ar");

        // As on reconnecting: the activity's loader manager runs the loader off the main thread.
        ArrayList<AttendanceEntyDateOfflineItem> saved = load(() -> new AttendanceSavedOfflineLoader(context));
        // Only the time-5 entry comes back, which shows that an entry merely opened is not treated
        // as waiting to be sent.
        assertEquals(1, saved.size());
        AttendanceEntyDateOfflineItem entry = saved.get(0);
        assertEquals(3, entry.getWeek_no());
        assertEquals(2, entry.getDay_code());
        assertEquals(5, entry.getTime_code());
        assertEquals(4001, entry.getCourse_no());
        assertEquals(2, entry.getSection());

        // The course is rebuilt from the entry's own fields, so the students loader is keyed by
        // the same course, edition, activity, section and campus as the saved entry.
        AttendanceCoursesItem course = new AttendanceCoursesItem();
        course.setCourse_no(entry.getCourse_no());
        course.setCourse_edition(entry.getCourse_edition());
        course.setActivity_code(entry.getActivity_code());
        course.setSection(entry.getSection());
        course.setCampus_no(entry.getCampus_no());
        ArrayList<AttendanceStudentItem> students = load(() -> new AttendanceSavedofflineStudentsLoader(context, course,
                entry.getWeek_no(), entry.getDay_code(), entry.getTime_code()));
        // Both students of that lecture come back, in insertion order. The lecture date checked is
        // the plain date argument, not the timestamp.
        assertEquals(2, students.size());
        assertEquals(441012346, students.get(1).getStudent_id());
        assertEquals(1, students.get(1).getStatus());
        assertEquals("2024-10-08", students.get(1).getLecture_date());

        // Sent: the entry goes, and nothing waits any more.
        db.delete_Attendance_entry_date_offline(2201, 3, 5, 2, 1, 4001, 1, 1, 2, "ar");
        // This call runs on the test thread without a LoaderManager. After the delete it yields
        // null rather than an empty list.
        assertNull(new AttendanceSavedOfflineLoader(context).loadInBackground());
    }

    @Test
    public void councilAttendanceSavedOfflineIsReadBackPerSessionUntilItIsSent() {
        // Two members of session 77 of council 12 are stored, plus one of session 78 with language
        // "en". The loader yields two rows, so the third row is not among them.
        db.insert_session_memnbers_offline(20567, "Khalid", 1, 77, 12, "2024-10-09 10:00", "ar");
        db.insert_session_memnbers_offline(20568, "Ibrahim", 0, 77, 12, "2024-10-09 10:00", "ar");
        db.insert_session_memnbers_offline(20569, "Huda", 1, 78, 12, "2024-10-09 12:00", "en");

        // The loader is called synchronously on the test thread. Index 1 is the second member
        // inserted, with attend 0.
        ArrayList<SessionOfflineMember> members = new CouncilSessionMembersOfflineLoader(context).loadInBackground();
        assertEquals(2, members.size());
        assertEquals(20568, members.get(1).getEmp_id());
        assertEquals(0, members.get(1).getAttend());
        assertEquals(12, members.get(1).getCouncil_id());
        assertEquals(77, members.get(1).getSession_id());

        // Deleting session 77 of council 12 leaves the loader returning null, so the session-78
        // row is not returned either.
        db.deleteSessionMembersOffline(77, 12);
        assertNull(new CouncilSessionMembersOfflineLoader(context).loadInBackground());
    }

    /** Runs the loader through an activity's LoaderManager, as the screens do, and waits for its result. */
    private static <T> T load(Supplier<Loader<T>> loader) {
        // A fresh activity is built on every call, so loader id 1 never meets a loader left over
        // from an earlier call. restartLoader would discard such a loader anyway.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Single-element arrays let the anonymous callbacks hand their result back, because
        // captured locals must be effectively final.
        Object[] result = new Object[1];
        boolean[] finished = new boolean[1];
        LoaderManager.getInstance(host).restartLoader(1, null, new LoaderManager.LoaderCallbacks<T>() {
            @Override
            public Loader<T> onCreateLoader(int id, Bundle args) {
                return loader.get();
            }

            @Override
            public void onLoadFinished(Loader<T> l, T data) {
                result[0] = data;
                finished[0] = true;
            }

            @Override
            public void onLoaderReset(Loader<T> l) {
            }
        });
        // The loop makes up to 500 rounds of 10 ms, about five seconds. Idling the main looper
        // runs the onLoadFinished delivery that the background load posts there.
        for (int i = 0; i < 500 && !finished[0]; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // The test fails here if no result arrived in time, instead of returning a null that would
        // look like an empty store.
        assertTrue("the loader delivered", finished[0]);
        @SuppressWarnings("unchecked") T data = (T) result[0];
        return data;
    }
}
