/*
 * Looks up the percentages recorded for one week and weekday of the user's current semester in the
 * local table attendance_teaching_day_date_list. The week and day come from the SemesterWeekItem
 * and SemesterDayItem given to the constructor, and the semester comes from preferences at load
 * time. Each matching row yields one TeachingDayItem holding only its percentage text. When
 * nothing matches the result is null.
 */
package uqu.edu.sa.loader;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import uqu.edu.sa.Model.SemesterDayItem;
import uqu.edu.sa.Model.SemesterWeekItem;
import uqu.edu.sa.Model.TeachingDayItem;
import uqu.edu.sa.database.DatabaseHelper;
import uqu.edu.sa.utils.App;
import uqu.edu.sa.utils.PrefManager;

public class LectureDateLoader extends AbstractQueryLoader<ArrayList<TeachingDayItem>> {


    Context mContext;
    DatabaseHelper mDbHelper;
    SemesterWeekItem semesterWeekItem;
    SemesterDayItem semesterDayItem;
    /**
     * Both items are dereferenced in loadInBackground, so a null for either makes the load throw a
     * NullPointerException to the caller.
     */
    public LectureDateLoader(Context context, SemesterWeekItem semesterWeekItem,SemesterDayItem semesterDayItem) {
        super(context);
        mContext = context;
        this.semesterWeekItem = semesterWeekItem;
        this.semesterDayItem = semesterDayItem;
        mDbHelper = new DatabaseHelper(App.getContext());
    }

    @Override
    public ArrayList<TeachingDayItem> loadInBackground() {
        Cursor cursor = null;
        ArrayList<TeachingDayItem> teachingDayList = null;

        try {
            // There is no user_id or lang condition, so rows match on semester, week number and
            // day code only.
            String query = "SELECT * FROM attendance_teaching_day_date_list  WHERE  semester_id = ? " +
                    "AND week_no = ? " +
                    "AND day_code = ? ";
            String[] args = new String[]{String.valueOf(PrefManager.getUserSemester(mContext)),
                    String.valueOf(semesterWeekItem.getWeek_no()),
                    String.valueOf(semesterDayItem.getDay_code())};

            SQLiteDatabase db = mDbHelper.getWritableDatabase();
            cursor = db.rawQuery(query, args);

            if (cursor != null && cursor.moveToFirst()) {
                teachingDayList = new ArrayList<>();

                do {
                    int id = cursor.getInt(0);//id
                    // Only column 1 goes into the item, and it is kept as the stored string.
                    String percentage = cursor.getString(1);//percentage
                    TeachingDayItem teachingDayItem = new TeachingDayItem(percentage);
                    teachingDayList.add(teachingDayItem);
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }

        return teachingDayList;
    }



}
