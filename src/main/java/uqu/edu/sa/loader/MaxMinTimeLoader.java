/*
 * Reads the earliest and latest hours stored per weekday for the user in the local table
 * max_min_time, giving one StudentSemestersCoursesWeeklyItem per row. The query filters on user id
 * only, with no language condition. No row gives null, and errors reach the caller after the
 * cursor closes.
 */
package uqu.edu.sa.loader;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import uqu.edu.sa.Model.StudentSemestersCoursesWeeklyItem;
import uqu.edu.sa.database.DatabaseHelper;
import uqu.edu.sa.utils.App;
import uqu.edu.sa.utils.PrefManager;

public class MaxMinTimeLoader extends AbstractQueryLoader<ArrayList<StudentSemestersCoursesWeeklyItem>> {


    Context mContext;
    DatabaseHelper mDbHelper;

    public MaxMinTimeLoader(Context context) {
        super(context);
        mContext = context;
        mDbHelper = new DatabaseHelper(App.getContext());
    }

    @Override
    public ArrayList<StudentSemestersCoursesWeeklyItem> loadInBackground() {
        Cursor cursor = null;
        ArrayList<StudentSemestersCoursesWeeklyItem> studentSemestersCoursesWeeklyList = null;

        try {
            // The user id is appended into the SQL text rather than bound, so id 7 gives "...
            // where user_id=7" and rawQuery receives null arguments.
            String query = "SELECT * FROM max_min_time where user_id="+ PrefManager.getUserId(mContext);
            SQLiteDatabase db = mDbHelper.getWritableDatabase();
            cursor = db.rawQuery(query, null);

            if (cursor != null && cursor.moveToFirst()) {
                studentSemestersCoursesWeeklyList = new ArrayList<>();

                do {
                    int id = cursor.getInt(0);//id
                    // Columns 1 to 3 are read by position, so a row stored as (id, 8, 14, 2)
                    // yields MinHour 8, MaxHour 14 and DayOfWeek 2.
                    int MinHour = cursor.getInt(1);//MinHour
                    int MaxHour = cursor.getInt(2);//MaxHour
                    int DayOfWeek = cursor.getInt(3);//DayOfWeek
                    StudentSemestersCoursesWeeklyItem courseWeeklyItem = new StudentSemestersCoursesWeeklyItem(MinHour,MaxHour,DayOfWeek);
                    studentSemestersCoursesWeeklyList.add(courseWeeklyItem);
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }

        return studentSemestersCoursesWeeklyList;
    }



}
