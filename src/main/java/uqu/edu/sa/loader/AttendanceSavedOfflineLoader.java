/*
 * Collects every lecture slot the current user has stored with saved = '1' in
 * attendance_entry_date_offline_list for the current language. Each slot is returned as an
 * AttendanceEntyDateOfflineItem carrying its week, day, time and course keys. These integer keys
 * have the same shape as the week, day and time arguments that
 * AttendanceSavedofflineStudentsLoader takes to fetch the students of one such slot.
 */
package uqu.edu.sa.loader;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import uqu.edu.sa.Model.AttendanceEntyDateOfflineItem;
import uqu.edu.sa.database.DatabaseHelper;
import uqu.edu.sa.utils.App;
import uqu.edu.sa.utils.PrefManager;

public class AttendanceSavedOfflineLoader extends AbstractQueryLoader<ArrayList<AttendanceEntyDateOfflineItem>> {

    Context mContext;
    DatabaseHelper mDbHelper;

    public AttendanceSavedOfflineLoader(Context context ) {
        super(context);
        mContext = context;
        mDbHelper = new DatabaseHelper(App.getContext());
    }

    @Override
    public ArrayList<AttendanceEntyDateOfflineItem> loadInBackground() {

        ArrayList<AttendanceEntyDateOfflineItem> mAttendanceCoursesList = null;
        Cursor cursor = null;

        try {
            SQLiteDatabase db = mDbHelper.getWritableDatabase();
            // The saved flag is a literal in the SQL rather than a bound argument, so only the
            // user id and language fill the two placeholders.
            cursor = db.rawQuery("SELECT * FROM attendance_entry_date_offline_list "
                            + " WHERE  user_id = ?"
                            + " AND saved = '1'"
                            + " AND lang = ? "
                    ,
                    new String[]{
                            String.valueOf(PrefManager.getUserId(mContext)),
                            String.valueOf(PrefManager.readLanguage(mContext))
                    });
            // No saved slots leaves the list null.
            if (cursor != null && cursor.moveToFirst()) {
                mAttendanceCoursesList = new ArrayList<>();

                do {


                    int  _id= cursor.getInt(0);
                    int  user_id =  cursor.getInt(1);
                    // Indexes 2 and 3 are skipped; the slot keys are read as integers from index 4
                    // through 11, including course_no and course_edition.
                    int  week_no =  cursor.getInt(4);
                    int   day_code= cursor.getInt(5);
                    int   time_code = cursor.getInt(6);
                    int   course_no =  cursor.getInt(7);
                    int   course_edition =  cursor.getInt(8);
                    int   activity_code = cursor.getInt(9);
                    int   section =  cursor.getInt(10);

                    int   campus_no =  cursor.getInt(11);
                    // saved is looked up by column name instead of by position, so this read does
                    // not depend on where the column sits; with the WHERE clause requiring '1', it
                    // normally yields 1.
                    int  saved = cursor.getInt(cursor.getColumnIndex("saved"));





                    AttendanceEntyDateOfflineItem data =new  AttendanceEntyDateOfflineItem(
                            week_no,
                            day_code,
                            time_code,
                            course_no,
                            course_edition,
                            activity_code,
                            section,
                            campus_no,
                            saved
                    );

                    mAttendanceCoursesList.add(data);
                }
                while (cursor.moveToNext());
            }


        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // Returns null rather than an empty list when nothing is saved for this user and language.
        return mAttendanceCoursesList;
    }

}
