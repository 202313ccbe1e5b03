/*
 * Loads the semester weeks stored for the current user and language in attendance_weeks_list, each
 * row becoming a SemesterWeekItem of week number, name, start date and type id. The query has no
 * course filter, so every course of the user shares the same week list. Items of this type are
 * what the students and entry-date loaders read week numbers from.
 */
package uqu.edu.sa.loader;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import uqu.edu.sa.Model.SemesterWeekItem;
import uqu.edu.sa.database.DatabaseHelper;
import uqu.edu.sa.utils.App;
import uqu.edu.sa.utils.PrefManager;

public class AttendanceWeeksLoader extends AbstractQueryLoader<ArrayList<SemesterWeekItem>> {

    Context mContext;


    DatabaseHelper mDbHelper;

    public AttendanceWeeksLoader(Context context  ) {
        super(context);
        mContext = context;


        mDbHelper = new DatabaseHelper(App.getContext());
    }
    @Override
    public ArrayList<SemesterWeekItem> loadInBackground() {

        ArrayList<SemesterWeekItem> mAttendanceTimesItem = null;
        Cursor cursor = null;

        try {
            SQLiteDatabase db = mDbHelper.getWritableDatabase();
            // Two placeholders, user id then language, match the two-element argument array.
            cursor = db.rawQuery("SELECT * FROM attendance_weeks_list "
                            + " WHERE  user_id = ?"

                            + "  AND lang = ? "
                    ,
                    new String[]{
                            String.valueOf(PrefManager.getUserId(mContext)),
                            String.valueOf(PrefManager.readLanguage(mContext))
                    });
            // Null, not empty, when the user has no weeks stored in this language.
            if (cursor != null && cursor. moveToFirst()) {
                mAttendanceTimesItem = new ArrayList<>();

                do {


                    int  _id= cursor.getInt(0);
                    int  user_id =  cursor.getInt(1);
                    // Columns 2 to 5 map to week number, name, start date and type id in that
                    // order, and the start date is passed on as the string read.
                    int  week_no =  cursor.getInt(2);
                    String   week_name = cursor.getString(3);
                    String   start_date = cursor.getString(4);
                    int   typeID = cursor.getInt(5);

                    // looping through all rows and adding to list
                    SemesterWeekItem data =new SemesterWeekItem(week_no,week_name,start_date,typeID);

                    mAttendanceTimesItem.add(data);
                }
                while (cursor.moveToNext());
            }


        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return mAttendanceTimesItem;
    }

}
