/*
 * Reads the lecture times for one course offering on one day from attendance_times_list, turning
 * each row into an AttendanceCourseTimeItem of id and name. The query filters on user id and
 * language from PrefManager, on the day code of a SemesterDayItem, and on the course number,
 * edition, activity code, section and campus of an AttendanceCoursesItem. loadInBackground
 * therefore reads both items, and semesterDayItem is set only by the three-argument constructor.
 */
package uqu.edu.sa.loader;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import uqu.edu.sa.Model.AttendanceCourseTimeItem;
import uqu.edu.sa.Model.AttendanceCoursesItem;
import uqu.edu.sa.Model.SemesterDayItem;
import uqu.edu.sa.database.DatabaseHelper;
import uqu.edu.sa.utils.App;
import uqu.edu.sa.utils.PrefManager;

public class AttendanceTimesLoader extends AbstractQueryLoader<ArrayList<AttendanceCourseTimeItem>> {

    Context mContext;

    /**
     * The field name says time item, but its type is AttendanceCoursesItem; it supplies the five
     * course keys bound into the query.
     */
    AttendanceCoursesItem attendanceCourseTimeItem;
    SemesterDayItem semesterDayItem;

    DatabaseHelper mDbHelper;

    public AttendanceTimesLoader(Context context  , AttendanceCoursesItem attendanceCourseTimeItem) {
        super(context);
        mContext = context;
        this.attendanceCourseTimeItem=attendanceCourseTimeItem;

        mDbHelper = new DatabaseHelper(App.getContext());
    }

    /**
     * Sets both the course and the day, the two inputs whose values the query binds.
     */
    public AttendanceTimesLoader(Context context  , AttendanceCoursesItem attendanceCourseTimeItem, SemesterDayItem semesterDayItem) {
        super(context);
        mContext = context;
        this.attendanceCourseTimeItem=attendanceCourseTimeItem;
        this.semesterDayItem=semesterDayItem;

        mDbHelper = new DatabaseHelper(App.getContext());
    }
    @Override
    public ArrayList<AttendanceCourseTimeItem> loadInBackground() {

        ArrayList<AttendanceCourseTimeItem> mAttendanceTimesItem = null;
        Cursor cursor = null;

        try {
            SQLiteDatabase db = mDbHelper.getWritableDatabase();
            // Eight placeholders are filled in array order: user, day code, the five course keys,
            // then language.
            cursor = db.rawQuery("SELECT * FROM attendance_times_list "
                            + " WHERE  user_id = ?"
                            + " AND day_code = ?"
                            + " AND course_no = ?"
                            + " AND course_edition = ?"
                            + " AND activity_code = ?"
                            + " AND section = ?"
                            + " AND campus_no = ?"
                            + " AND lang = ? "
                    ,
                    new String[]{
                            String.valueOf(PrefManager.getUserId(mContext)),
                            String.valueOf(semesterDayItem.getDay_code()),
                            String.valueOf(attendanceCourseTimeItem.getCourse_no()),
                            String.valueOf(attendanceCourseTimeItem.getCourse_edition()),
                            String.valueOf(attendanceCourseTimeItem.getActivity_code()),
                            String.valueOf(attendanceCourseTimeItem.getSection()),
                            String.valueOf(attendanceCourseTimeItem.getCampus_no()),
                            String.valueOf(PrefManager.readLanguage(mContext))
                    });
            // An empty result leaves the list null instead of empty.
            if (cursor != null && cursor. moveToFirst()) {
                mAttendanceTimesItem = new ArrayList<>();

                do {


                    int  _id= cursor.getInt(0);
                    int  user_id =  cursor.getInt(1);

                    // Column 2 becomes the item's id and column 3 its name; rows keep SQLite's
                    // returned order, since no ORDER BY is given.
                    int  id =  cursor.getInt(2);
                    String   name = cursor.getString(3);

                    // looping through all rows and adding to list
                    AttendanceCourseTimeItem data =new AttendanceCourseTimeItem(id,name);

                    mAttendanceTimesItem.add(data);
                }
                while (cursor.moveToNext());
            }


        } finally {
            // The cursor is closed in finally, whether the loop completes or a read throws.
            if (cursor != null) {
                cursor.close();
            }
        }

        return mAttendanceTimesItem;
    }

}
