/*
 * Loads the cached student roster for one attendance course section from attendance_students_list
 * and maps each row to an AttendanceStudentItem. The AttendanceCoursesItem passed to the
 * constructor identifies the section. Its course number, edition, activity code, section and
 * campus number are joined with the current user id and language as query filters. Each load
 * builds a fresh list from the database, and the cursor is closed whether or not reading succeeds.
 */
package uqu.edu.sa.loader;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import uqu.edu.sa.Model.AttendanceCoursesItem;
import uqu.edu.sa.Model.AttendanceStudentItem;
import uqu.edu.sa.database.DatabaseHelper;
import uqu.edu.sa.utils.App;
import uqu.edu.sa.utils.PrefManager;

public class SharedAttendanceStudentsLoader extends AbstractQueryLoader<ArrayList<AttendanceStudentItem>> {

    Context mContext;
    DatabaseHelper mDbHelper;
    AttendanceCoursesItem attendanceCoursesItem;
    AttendanceStudentItem attendanceStudentItem;

    public SharedAttendanceStudentsLoader(Context context, AttendanceCoursesItem attendanceCoursesItem) {
        super(context);
        mContext = context;
        this.attendanceCoursesItem = attendanceCoursesItem;
        mDbHelper = new DatabaseHelper(App.getContext());
    }

    @Override
    public ArrayList<AttendanceStudentItem> loadInBackground() {

        // Null is returned when no row matches, not an empty list.
        ArrayList<AttendanceStudentItem> semesterCoursesStudentsItem = null;
        SQLiteDatabase db = mDbHelper.getWritableDatabase();

        String qry = "SELECT * FROM attendance_students_list " +
                " WHERE  user_id = ? AND course_no = ? AND course_edition = ? AND activity_code = ? AND section = ? AND campus_no = ? AND lang = ? ";
        // The arguments line up one-to-one with the seven placeholders, with the user id first and
        // the language last. rawQuery binds only strings, so every value passes through
        // String.valueOf.
        String[] args = new String[]{
                String.valueOf(PrefManager.getUserId(mContext)),
                String.valueOf(attendanceCoursesItem.getCourse_no()),
                String.valueOf(attendanceCoursesItem.getCourse_edition()),
                String.valueOf(attendanceCoursesItem.getActivity_code()),
                String.valueOf(attendanceCoursesItem.getSection()),
                String.valueOf(attendanceCoursesItem.getCampus_no()),
                String.valueOf(PrefManager.readLanguage(mContext))};

        Cursor cursor = null;

        try {
            // No exception is caught here, so a query or read failure reaches the caller after the
            // finally block has closed any open cursor.
            cursor = db.rawQuery(qry, args);
            if (cursor != null && cursor.moveToFirst()) {
                semesterCoursesStudentsItem = new ArrayList<>();
                do {
                    int local_id;
                    int user_id,student_id,students_max_absence;
                    String student_name, student_number, final_marks_flag;
                    // Fields are taken by column index, and columns 2 to 6 feed the item, so these
                    // reads depend on the table's column order.
                    local_id = cursor.getInt(0);
                    user_id = cursor.getInt(1);
                    student_id = cursor.getInt(2);
                    student_name = cursor.getString(3);
                    student_number = cursor.getString(4);
                    students_max_absence = cursor.getInt(5);
                    final_marks_flag = cursor.getString(6);
                    // The item receives the final-marks flag before the student number, which is a
                    // different order from the column reads above. Keep this argument order in
                    // step with the AttendanceStudentItem constructor.
                    semesterCoursesStudentsItem.add(new AttendanceStudentItem(student_id, student_name, final_marks_flag, student_number, students_max_absence));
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
