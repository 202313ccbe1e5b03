/*
 * Loads the day entries stored in attendance_days_list for one course offering of the current
 * user, turning each row into a SemesterDayItem built from an id and a name. The offering is the
 * AttendanceCoursesItem given to the constructor. Its course number, edition, activity code,
 * section and campus are matched along with the user id and language from PrefManager.
 */
package uqu.edu.sa.loader;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import uqu.edu.sa.Model.AttendanceCoursesItem;
import uqu.edu.sa.Model.SemesterDayItem;
import uqu.edu.sa.database.DatabaseHelper;
import uqu.edu.sa.utils.App;
import uqu.edu.sa.utils.PrefManager;

public class AttendanceDaysLoader extends AbstractQueryLoader<ArrayList<SemesterDayItem>> {

    Context mContext;
    /**
     * Supplies the five course key values bound into the query, so it must be non-null by the time
     * loading starts.
     */
    AttendanceCoursesItem mAttendanceCoursesItem;

    DatabaseHelper mDbHelper;

    public AttendanceDaysLoader(Context context, AttendanceCoursesItem attendanceCoursesItem) {
        super(context);
        mContext = context;
        mAttendanceCoursesItem=attendanceCoursesItem;
        // Built on the application context, like the other loaders here, while mContext serves
        // only the PrefManager lookups.
        mDbHelper = new DatabaseHelper(App.getContext());
    }

    @Override
    public ArrayList<SemesterDayItem> loadInBackground() {

        ArrayList<SemesterDayItem> mAttendanceTimesItem = null;
        Cursor cursor = null;

        try {
            SQLiteDatabase db = mDbHelper.getWritableDatabase();
            // Seven ? placeholders are filled in order from the array, so adding or moving a
            // condition means moving its argument to the matching position.
            cursor = db.rawQuery("SELECT * FROM attendance_days_list "
                            + " WHERE  user_id = ?"
                            + " AND course_no = ?"
                            + " AND course_edition = ?"
                            + " AND activity_code = ?"
                            + " AND section = ?"
                            + " AND campus_no = ?"
                            + " AND lang = ? "
                    ,
                    new String[]{
                            String.valueOf(PrefManager.getUserId(mContext)),
                            String.valueOf(mAttendanceCoursesItem.getCourse_no()),
                            String.valueOf(mAttendanceCoursesItem.getCourse_edition()),
                            String.valueOf(mAttendanceCoursesItem.getActivity_code()),
                            String.valueOf(mAttendanceCoursesItem.getSection()),
                            String.valueOf(mAttendanceCoursesItem.getCampus_no()),
                            String.valueOf(PrefManager.readLanguage(mContext))
                    });
            // An empty result leaves the list null rather than empty.
            if (cursor != null && cursor. moveToFirst()) {
                mAttendanceTimesItem = new ArrayList<>();

                do {


                    int  _id= cursor.getInt(0);
                    int  user_id =  cursor.getInt(1);

                    // Only columns 2 and 3 reach the item; rows come back in whatever order SQLite
                    // returns, since the query has no ORDER BY.
                    int  id =  cursor.getInt(2);
                    String   name = cursor.getString(3);

                    // looping through all rows and adding to list
                    SemesterDayItem data =new SemesterDayItem(id,name);

                    mAttendanceTimesItem.add(data);
                }
                while (cursor.moveToNext());
            }


        } finally {
            // The cursor is closed in finally whether the loop finishes or a read throws.
            if (cursor != null) {
                cursor.close();
            }
        }

        return mAttendanceTimesItem;
    }

}
