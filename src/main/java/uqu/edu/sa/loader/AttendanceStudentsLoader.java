/*
 * Loads the student roster for one lecture slot from attendance_students_list as a list of
 * AttendanceStudentItem. The slot is given by four constructor items: an AttendanceCoursesItem for
 * the course keys, a SemesterWeekItem for the week number, a SemesterDayItem for the day code and
 * an AttendanceCourseTimeItem for the time code. These match the item types the courses, weeks,
 * days and times loaders return. The user id and language from PrefManager narrow the query as in
 * the other loaders.
 */
package uqu.edu.sa.loader;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import uqu.edu.sa.Model.AttendanceCourseTimeItem;
import uqu.edu.sa.Model.AttendanceCoursesItem;
import uqu.edu.sa.Model.AttendanceStudentItem;
import uqu.edu.sa.Model.SemesterDayItem;
import uqu.edu.sa.Model.SemesterWeekItem;
import uqu.edu.sa.database.DatabaseHelper;
import uqu.edu.sa.utils.App;
import uqu.edu.sa.utils.PrefManager;

public class AttendanceStudentsLoader extends AbstractQueryLoader<ArrayList<AttendanceStudentItem>> {


    Context mContext;
    /**
     * Despite the constructor parameter name attendanceCourseTimeItem, this is the course item
     * whose five keys are bound into the query.
     */
    AttendanceCoursesItem attendanceCoursesItem;
    SemesterWeekItem semesterWeekItem;
    SemesterDayItem semesterDayItem;
    /**
     * Only its getTime_code value reaches the query, but loadInBackground dereferences it, so it
     * must be non-null.
     */
    AttendanceCourseTimeItem timeItem;
    AttendanceStudentItem attendanceStudentItem;
    DatabaseHelper mDbHelper;

    public AttendanceStudentsLoader(Context context , AttendanceCoursesItem attendanceCourseTimeItem ,
     SemesterWeekItem semesterWeekItem, SemesterDayItem semesterDayItem, AttendanceCourseTimeItem timeItem) {
        super(context);
        mContext = context;
        this.attendanceCoursesItem = attendanceCourseTimeItem;
        this.semesterWeekItem = semesterWeekItem;
        this.semesterDayItem = semesterDayItem;
        this. timeItem = timeItem;
        mDbHelper = new DatabaseHelper(App.getContext());
    }

    @Override
    public ArrayList<AttendanceStudentItem> loadInBackground() {

        ArrayList<AttendanceStudentItem> mAttendanceStudentsItem= null;
        Cursor cursor = null;

        try {
            SQLiteDatabase db = mDbHelper.getWritableDatabase();
            // Each argument passes through String.valueOf before binding, so a week number of 3 is
            // bound as "3". The array order must follow the ten placeholders exactly: user, week,
            // day, time, course keys, then language.
            cursor = db.rawQuery("SELECT * FROM attendance_students_list "
                            + " WHERE  user_id = ?"

                            + " AND week_no = ?"
                            + " AND day_code = ?"
                            + " AND time_code = ?"

                            + " AND course_no = ?"
                            + " AND course_edition = ?"
                            + " AND activity_code = ?"
                            + " AND section = ?"
                            + " AND campus_no = ?"
                            + " AND lang = ? "
                    ,
                    new String[]{
                            String.valueOf(PrefManager.getUserId(mContext)),
                            String.valueOf(semesterWeekItem.getWeek_no()),
                            String.valueOf(semesterDayItem.getDay_code()),
                            String.valueOf(timeItem.getTime_code()),
                            String.valueOf(attendanceCoursesItem.getCourse_no()),
                            String.valueOf(attendanceCoursesItem.getCourse_edition()),
                            String.valueOf(attendanceCoursesItem.getActivity_code()),
                            String.valueOf(attendanceCoursesItem.getSection()),
                            String.valueOf(attendanceCoursesItem.getCampus_no()),
                            String.valueOf(PrefManager.readLanguage(mContext))
                    });
            // No matching students leaves the list null.
            if (cursor != null && cursor. moveToFirst()) {
                mAttendanceStudentsItem = new ArrayList<>();

                do {


                    int  _id= cursor.getInt(0);
                    int  user_id =  cursor.getInt(1);
                    // Columns 2 to 6 hold id, name, university code, status and email in table
                    // order, while the constructor takes the email before the university code.
                    int   id=  cursor.getInt(2);

                    String   name =  cursor.getString(3);
                    String  universityCode =  cursor.getString(4);
                    int   status =  cursor.getInt(5);
                    String email =  cursor.getString(6);


                    // looping through all rows and adding to list
                    AttendanceStudentItem data =new AttendanceStudentItem(
                            id,
                            name,
                            email,
                            universityCode,
                            status
                    );

                    mAttendanceStudentsItem.add(data);
                }
                while (cursor.moveToNext());
            }


        } finally {
            // finally closes the cursor on both normal completion and an exception from a column
            // read.
            if (cursor != null) {
                cursor.close();
            }
        }

        // Callers get null rather than an empty list when the roster query matched nothing.
        return mAttendanceStudentsItem;
    }

}
