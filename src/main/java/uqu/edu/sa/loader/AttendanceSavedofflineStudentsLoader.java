/*
 * Returns the students recorded in attendance_students_list for one lecture slot, matched by user,
 * week, day, time, the five course keys and language. AttendanceStudentsLoader runs the same
 * query, but this loader takes the week number, day code and time code as plain ints. These can be
 * the values AttendanceSavedOfflineLoader reads from saved slots, so a slot can be reopened
 * without week, day and time item objects. Each row becomes an AttendanceStudentItem with id,
 * name, email, university code and status.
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

public class AttendanceSavedofflineStudentsLoader extends AbstractQueryLoader<ArrayList<AttendanceStudentItem>> {


    Context mContext;
    AttendanceCoursesItem attendanceCoursesItem;
     /**
      * Holds a week number despite the Item suffix; the day and time fields below likewise hold
      * codes that are bound directly.
      */
     int semesterWeekItem;
     int semesterDayItem;
    int timeItem;
    DatabaseHelper mDbHelper;

    public AttendanceSavedofflineStudentsLoader(Context context , AttendanceCoursesItem attendanceCourseTimeItem ,
                                                int semesterWeekItem, int semesterDayItem, int timeItem) {
        super(context);
        mContext = context;
        // The constructor parameter is named attendanceCourseTimeItem, but it is the course item
        // that supplies the five course keys.
        this.attendanceCoursesItem = attendanceCourseTimeItem;
        this. semesterWeekItem=semesterWeekItem;
        this.  semesterDayItem=semesterDayItem;
        this.timeItem=timeItem;

        mDbHelper = new DatabaseHelper(App.getContext());
    }

    @Override
    public ArrayList<AttendanceStudentItem> loadInBackground() {

        ArrayList<AttendanceStudentItem> mAttendanceStudentsItem= null;
        Cursor cursor = null;

        try {
            SQLiteDatabase db = mDbHelper.getWritableDatabase();
            // The placeholder order (user, week, day, time, course keys, language) must match the
            // argument array. For week 3, day 2 and time 5, the second to fourth arguments are
            // "3", "2" and "5".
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
                            String.valueOf(semesterWeekItem),
                            String.valueOf(semesterDayItem),
                            String.valueOf(timeItem),
                            String.valueOf(attendanceCoursesItem.getCourse_no()),
                            String.valueOf(attendanceCoursesItem.getCourse_edition()),
                            String.valueOf(attendanceCoursesItem.getActivity_code()),
                            String.valueOf(attendanceCoursesItem.getSection()),
                            String.valueOf(attendanceCoursesItem.getCampus_no()),
                            String.valueOf(PrefManager.readLanguage(mContext))
                    });
            // No stored students for the slot leaves the list null.
            if (cursor != null && cursor. moveToFirst()) {
                mAttendanceStudentsItem = new ArrayList<>();

                do {


                    int  _id= cursor.getInt(0);
                    int  user_id =  cursor.getInt(1);
                    int   id=  cursor.getInt(2);

                    // The university code comes from column 4 and the email from column 6, but the
                    // constructor takes the email before the university code, so argument order
                    // differs from column order.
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
            // Closing in finally releases the cursor even when a read inside the loop throws.
            if (cursor != null) {
                cursor.close();
            }
        }

        // Null, not an empty list, when the slot has no stored students.
        return mAttendanceStudentsItem;
    }

}
