/*
 * Reads the current user's attendance courses from the local table attendance_courses_list and
 * turns each row into an AttendanceCoursesItem. The user id and language from PrefManager scope
 * the query. Columns are read by position from SELECT *, so the table's column order decides which
 * value lands in which field. The other loaders here take this item type to narrow their own
 * queries by course number, edition, activity code, section and campus.
 */
package uqu.edu.sa.loader;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import uqu.edu.sa.Model.AttendanceCoursesItem;
import uqu.edu.sa.database.DatabaseHelper;
import uqu.edu.sa.utils.App;
import uqu.edu.sa.utils.PrefManager;

public class AttendanceCoursesLoader extends AbstractQueryLoader<ArrayList<AttendanceCoursesItem>> {
    Context mContext;
    DatabaseHelper mDbHelper;

    public AttendanceCoursesLoader(Context context) {
        super(context);
        mContext = context;
        // The helper is built on App.getContext() rather than the passed context; mContext is kept
        // for the PrefManager reads that fill the query arguments.
        mDbHelper = new DatabaseHelper(App.getContext());
    }

    @Override
    public ArrayList<AttendanceCoursesItem> loadInBackground() {

        // Stays null unless the query yields at least one row, so a caller gets null, not an empty
        // list, when the user has no courses in this language.
        ArrayList<AttendanceCoursesItem> mAttendanceCoursesList = null;
        Cursor cursor = null;

        try {
            SQLiteDatabase db = mDbHelper.getWritableDatabase();
            // Both filters are bound as ? arguments in placeholder order; String.valueOf turns a
            // user id of 42 into the text "42" before binding.
            cursor = db.rawQuery("SELECT * FROM attendance_courses_list "
                            + " WHERE  user_id = ?"
                            + " AND lang = ? "
                    ,
                    new String[]{
                            String.valueOf(PrefManager.getUserId(mContext)),
                            String.valueOf(PrefManager.readLanguage(mContext))
                    });
            // moveToFirst returns false on an empty result, which skips list creation and the
            // do-while loop entirely.
            if (cursor != null && cursor.moveToFirst()) {
                mAttendanceCoursesList = new ArrayList<>();

                do {


                    int  _id= cursor.getInt(0);
                    int  user_id =  cursor.getInt(1);
                    String   course_no  = cursor.getString(2);
                    String   course_edition =  cursor.getString(3);
                    int   activity_code = cursor.getInt(4);
                    int   section =  cursor.getInt(5);
                    int   campus_no =  cursor.getInt(6);
                    String   course_short_name = cursor.getString(7);
                    int  semester_week =  cursor.getInt(8);
                    int   semester_day =  cursor.getInt(9);
                    String   activity_name = cursor.getString(10);
                    String   section_name =  cursor.getString(11);
                    double credit_hours = cursor.getDouble(12);
                    // Index 13 is not read, so credit_hours from index 12 is followed directly by
                    // campus_name from index 14 in the constructor call.
                    String campus_name = cursor.getString(14);
                    String lang = cursor.getString(15);

                    AttendanceCoursesItem data =new AttendanceCoursesItem(
                            course_no  ,
                            course_edition ,
                            activity_code ,
                            section ,
                            campus_no ,
                            course_short_name ,
                            semester_week ,
                            semester_day ,
                            activity_name,
                            section_name,
                            credit_hours,
                            campus_name,
                            lang
                    );

                    mAttendanceCoursesList.add(data);
                }
                while (cursor.moveToNext());
            }


        } finally {
            // Closing in finally releases the cursor even if a column read throws partway through
            // the loop.
            if (cursor != null) {
                cursor.close();
            }
        }

        return mAttendanceCoursesList;
    }

}
