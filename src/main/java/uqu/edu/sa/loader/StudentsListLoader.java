/*
 * Reads the cached students of one course section from student_list and builds an
 * InstructorsSemesterCourseStudentsItem for each, holding id, name, email, phone, final marks and
 * status. Semester, course number, activity code and section are fixed in the constructor. User id
 * and language come from PrefManager each time the load runs, so one loader instance serves a
 * single section for whoever is signed in.
 */
package uqu.edu.sa.loader;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import uqu.edu.sa.Model.InstructorsSemesterCourseStudentsItem;
import uqu.edu.sa.database.DatabaseHelper;
import uqu.edu.sa.utils.App;
import uqu.edu.sa.utils.PrefManager;

/**
 * Loads the cached student list for one course section, filtered by the current user and language.
 */
public class StudentsListLoader extends AbstractQueryLoader<ArrayList<InstructorsSemesterCourseStudentsItem>> {

    Context mContext;
    /**
     * The section key is set by the constructor and is bound as query arguments on every load.
     */
    int SemesterId, CourseNo, ActivityCode, Section;
    DatabaseHelper mDbHelper;

    public StudentsListLoader(Context context, int SemesterId, int CourseNo, int ActivityCode, int Section) {
        super(context);
        mContext = context;
        this.SemesterId = SemesterId;
        this.CourseNo = CourseNo;
        this.ActivityCode = ActivityCode;
        this.Section = Section;
        mDbHelper = new DatabaseHelper(App.getContext());
    }

    @Override
    public ArrayList<InstructorsSemesterCourseStudentsItem> loadInBackground() {

        // Stays null rather than becoming an empty list when no student row matches.
        ArrayList<InstructorsSemesterCourseStudentsItem> semesterCoursesStudentsItem = null;
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        String qry = "SELECT * FROM student_list " +
                " WHERE  user_id = ? " +
                " AND lang = ? AND course_no = ? " +
                " AND semester_id = ? AND activity_code = ? AND section = ? ";
        // Arguments follow the placeholder order user_id, lang, course_no, semester_id, activity_code, section.
        String[] args = new String[]{
                String.valueOf(PrefManager.getUserId(mContext)),
                String.valueOf(PrefManager.readLanguage(mContext)),
                String.valueOf(CourseNo), String.valueOf(SemesterId), String.valueOf(ActivityCode), String.valueOf(Section)};
        Cursor cursor = null;
        try {
            // Errors are not caught here. The finally block closes the cursor before they reach
            // the caller.
            cursor = db.rawQuery(qry, args);
            if (cursor != null && cursor.moveToFirst()) {
                semesterCoursesStudentsItem = new ArrayList<>();
                do {
                    int local_id;
                    int id;
                    String name, email, phone, status;
                    double final_marks;
                    // Column 1 is not read. The id through the status come from positions 2 to 7,
                    // with final marks read as a double, so the table layout must keep that order.
                    local_id = cursor.getInt(0);
                    id = cursor.getInt(2);
                    name = cursor.getString(3);
                    email = cursor.getString(4);
                    phone = cursor.getString(5);
                    final_marks = cursor.getDouble(6);
                    status = cursor.getString(7);
                    semesterCoursesStudentsItem.add(new InstructorsSemesterCourseStudentsItem(id, name, email, phone, final_marks, status));
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return semesterCoursesStudentsItem;
    }
}
