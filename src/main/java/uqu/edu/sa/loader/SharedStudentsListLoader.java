/*
 * Reads the per-student attendance summary of one course section from
 * shared_attendance_students_list. For each student it gives counts of present, absent and excused
 * dates and two absence-case figures. The constructor keeps the AttendanceCoursesItem and copies
 * its course number into CourseNo. loadInBackground binds CourseNo together with the item's
 * edition, activity code, section and campus number, and it reads the user id and language from
 * PrefManager on every load rather than when the loader is built.
 */
package uqu.edu.sa.loader;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import uqu.edu.sa.Model.AttendanceCoursesItem;
import uqu.edu.sa.Model.SharedAttendanceStudentItem;
import uqu.edu.sa.database.DatabaseHelper;
import uqu.edu.sa.utils.App;
import uqu.edu.sa.utils.PrefManager;

/**
 * Loads the shared-attendance summary rows for one course section, filtered by the current user and
 * language.
 */
public class SharedStudentsListLoader extends AbstractQueryLoader<ArrayList<SharedAttendanceStudentItem>> {

    Context mContext;
    int CourseNo;
    AttendanceCoursesItem course;
    DatabaseHelper mDbHelper;

    public SharedStudentsListLoader(Context context, AttendanceCoursesItem course) {
        super(context);
        mContext = context;
        // CourseNo is copied once here, so later changes to the item's course number do not reach
        // the query. The other key fields are read from the item at each load.
        this.CourseNo = course.getCourse_no();
        this.course = course;
        mDbHelper = new DatabaseHelper(App.getContext());
    }

    @Override
    public ArrayList<SharedAttendanceStudentItem> loadInBackground() {

        // Remains null when the query returns no rows.
        ArrayList<SharedAttendanceStudentItem> semesterCoursesStudentsItem = null;
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        String qry = "SELECT * FROM shared_attendance_students_list " +
                " WHERE  user_id = ? " +
                " AND lang = ? AND course_no = ? " +
                " AND course_edition = ? AND activity_code = ? AND section = ? AND campus_no = ? ";
        // The placeholder order here is user_id, lang, course_no, then the rest of the section's
        // key, which differs from the other loaders; keep the array in step with the query.
        String[] args = new String[]{
                String.valueOf(PrefManager.getUserId(mContext)),
                String.valueOf(PrefManager.readLanguage(mContext)),
                String.valueOf(CourseNo),
                String.valueOf(course.getCourse_edition()),
                String.valueOf(course.getActivity_code()),
                String.valueOf(course.getSection()),
                String.valueOf(course.getCampus_no())};
        Cursor cursor = null;
        try {
            // Exceptions from the query or the cursor reads are not caught. The finally block
            // still closes the cursor before they propagate.
            cursor = db.rawQuery(qry, args);
            if (cursor != null && cursor.moveToFirst()) {
                semesterCoursesStudentsItem = new ArrayList<>();
                do {
                    int local_id;
                    int user_id, id, present_dates, absence_dates, excuse_dates, max_absence_cases, pre_absence_cases;
                    String stdudent_name, student_no;
                    // Reads rely on column positions 2 to 9. The student number sits in column 9,
                    // after the counts, and is passed last to the item constructor.
                    local_id = cursor.getInt(0);
                    user_id = cursor.getInt(1);
                    id = cursor.getInt(2);
                    stdudent_name = cursor.getString(3);
                    present_dates = cursor.getInt(4);
                    absence_dates = cursor.getInt(5);
                    excuse_dates = cursor.getInt(6);
                    max_absence_cases = cursor.getInt(7);
                    pre_absence_cases = cursor.getInt(8);
                    student_no =cursor.getString(9);
                    semesterCoursesStudentsItem.add(new SharedAttendanceStudentItem(id, stdudent_name, present_dates, absence_dates, excuse_dates, max_absence_cases, pre_absence_cases,student_no));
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
