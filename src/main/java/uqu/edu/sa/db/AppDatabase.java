/*
 * Keeps one process-wide Room database for the marks upload cache and hands out its four DAOs; the
 * database is built on the first getDatabase call.
 */
package uqu.edu.sa.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import uqu.edu.sa.db.dao.MarksUploadCoursesDao;
import uqu.edu.sa.db.dao.MarksUploadSpinnerStatusDao;
import uqu.edu.sa.db.dao.MarksUploadStatusDao;
import uqu.edu.sa.db.dao.MarksUploadStudentsDao;

/**
 * The Room cache of the marks upload (courses, students, statuses, status choices); the schema is
 * in the generated AppDatabase_Impl. It has its own file: its tables share names with the ones
 * DatabaseHelper keeps in uqu.db.
 */
public abstract class AppDatabase extends RoomDatabase {

    public static final String DATABASE_NAME = "uqu_marks_upload.db";

    /**
     * Declared volatile so that a thread which sees a non-null INSTANCE also sees it fully built.
     */
    private static volatile AppDatabase INSTANCE;

    public abstract MarksUploadCoursesDao marksUploadCoursesDao();

    public abstract MarksUploadStudentsDao marksUploadStudentsDao();

    public abstract MarksUploadStatusDao marksUploadStatusDao();

    public abstract MarksUploadSpinnerStatusDao marksUploadSpinnerStatusDao();

    public static AppDatabase getDatabase(Context context) {
        // The outer test skips the lock once the database is built; the inner one stops two
        // threads that both saw null from building it twice.
        if (INSTANCE == null) {
            synchronized (AppDatabase.class) {
                if (INSTANCE == null) {
                    // Only the application context is kept, and any context given on later calls
                    // is ignored.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DATABASE_NAME)
                            .build();
                }
            }
        }
        return INSTANCE;
    }
}
