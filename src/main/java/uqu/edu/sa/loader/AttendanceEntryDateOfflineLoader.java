/*
 * Looks up the start dates saved offline in attendance_entry_date_offline_list for one lecture
 * slot, meaning one course offering in a given week, day and time. All of it is narrowed to the
 * current user and language. The four slot keys arrive in the constructor as the item types
 * produced by the courses, weeks, days and times loaders, and loadInBackground dereferences each
 * of them, so none may be null. Every matching row becomes an AttendanceEntyDateOfflineItem
 * holding only the text from column 2.
 */
package uqu.edu.sa.loader;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import uqu.edu.sa.Model.AttendanceCourseTimeItem;
import uqu.edu.sa.Model.AttendanceCoursesItem;
import uqu.edu.sa.Model.AttendanceEntyDateOfflineItem;
import uqu.edu.sa.Model.SemesterDayItem;
import uqu.edu.sa.Model.SemesterWeekItem;
import uqu.edu.sa.database.DatabaseHelper;
import uqu.edu.sa.utils.App;
import uqu.edu.sa.utils.PrefManager;

public class AttendanceEntryDateOfflineLoader  extends AbstractQueryLoader<ArrayList<AttendanceEntyDateOfflineItem>> {


    Context mContext;
    /**
     * Despite the constructor parameter name attendanceCourseTimeItem, this field holds an
     * AttendanceCoursesItem, and its five course keys are bound into the query.
     */
    AttendanceCoursesItem attendanceCoursesItem;
    SemesterWeekItem semesterWeekItem;
    SemesterDayItem semesterDayItem;
    /**
     * Only its getTime_code value is used, bound as the fourth query argument.
     */
    AttendanceCourseTimeItem timeItem;
    AttendanceEntyDateOfflineItem attendanceStudentItem;
    DatabaseHelper mDbHelper;

    public AttendanceEntryDateOfflineLoader(Context context ,
                                            AttendanceCoursesItem attendanceCourseTimeItem ,
                                            SemesterWeekItem semesterWeekItem,
                                            SemesterDayItem semesterDayItem,
                                            AttendanceCourseTimeItem timeItem) {
        super(context);
        mContext = context;
        this.attendanceCoursesItem = attendanceCourseTimeItem;
        this.semesterWeekItem = semesterWeekItem;
        this.semesterDayItem = semesterDayItem;
        this. timeItem = timeItem;
        mDbHelper = new DatabaseHelper(App.getContext());
    }

    @Override
    public ArrayList<AttendanceEntyDateOfflineItem> loadInBackground() {

        ArrayList<AttendanceEntyDateOfflineItem> mAttendanceStudentsItem= null;
        Cursor cursor = null;

        try {
            SQLiteDatabase db = mDbHelper.getWritableDatabase();
            // Ten conditions take ten arguments. The array order (user, week, day, time, then the
            // five course keys, then language) must mirror the placeholder order in the SQL, or
            // values bind to the wrong columns.
            cursor = db.rawQuery("SELECT * FROM attendance_entry_date_offline_list "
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
            // When no row matches the slot, the list is never created and null is returned.
            if (cursor != null && cursor. moveToFirst()) {
                mAttendanceStudentsItem = new ArrayList<>();

                do {


                    int  _id= cursor.getInt(0);
                    int  user_id =  cursor.getInt(1);

                    // Only the string in column 2 is kept; a slot with one stored row yields a
                    // one-element list holding that string.
                    String  startdate =  cursor.getString(2);


                    // looping through all rows and adding to list
                    AttendanceEntyDateOfflineItem data =new AttendanceEntyDateOfflineItem(startdate);

                    mAttendanceStudentsItem.add(data);
                }
                while (cursor.moveToNext());
            }


        } finally {
            // finally closes the cursor on normal completion and on an exception from a column
            // read alike.
            if (cursor != null) {
                cursor.close();
            }
        }

        // A null return means no matching row was found for this exact user, slot and language.
        return mAttendanceStudentsItem;
    }

}
