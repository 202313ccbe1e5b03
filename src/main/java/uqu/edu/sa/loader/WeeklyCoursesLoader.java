/*
 * Loads the signed-in user's weekly timetable in the current language from weekly_courses, turning
 * each row into a StudentSemestersCoursesWeeklyItem. A row carries the course key, campus,
 * credits, grades, instructor, a first meeting with day, start and end, a second with day and
 * start, two buildings, two rooms, capacity, status, note and course name. Only the user id and
 * language filter the rows, and both are read from PrefManager when the load runs.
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

public class WeeklyCoursesLoader extends AbstractQueryLoader<ArrayList<StudentSemestersCoursesWeeklyItem>> {

    Context mContext;
    DatabaseHelper mDbHelper;

    public WeeklyCoursesLoader(Context context) {
        super(context);
        mContext = context;
        mDbHelper = new DatabaseHelper(App.getContext());
    }

    @Override
    public ArrayList<StudentSemestersCoursesWeeklyItem> loadInBackground() {

        // Null is returned when the user has no rows in the current language.
        ArrayList<StudentSemestersCoursesWeeklyItem> semesterCoursesWeeklyItem = null;
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        String qry = "SELECT * FROM weekly_courses " +
                " WHERE  user_id = ? " +
                " AND lang = ?";
        String[] args = new String[]{
                String.valueOf(PrefManager.getUserId(mContext)),
                String.valueOf(PrefManager.readLanguage(mContext))};
        Cursor cursor = null;
        try {
            // The query is not wrapped in a catch, so failures propagate to the caller once the
            // cursor is closed.
            cursor = db.rawQuery(qry, args);
            if (cursor != null && cursor.moveToFirst()) {
                semesterCoursesWeeklyItem = new ArrayList<>();
                do {
                    int local_id;
                    int credits, campus_no, capacity, day1, start_time1, end_time1, day2, start_time2;
                    String course_no, course_edition, activity_code, section, instructor_name, room_no, building1_id, building2_id, room2_no, status_id, note, course_name;
                    double grades;
                    // Values are taken strictly by column index, from 2 through 23, and the course
                    // number, edition, activity code and section are read as strings. The table's
                    // column order and types must match these positions.
                    local_id = cursor.getInt(0);
                    course_no = cursor.getString(2);
                    course_edition = cursor.getString(3);
                    activity_code = cursor.getString(4);
                    section = cursor.getString(5);
                    campus_no = cursor.getInt(6);
                    credits = cursor.getInt(7);
                    grades = cursor.getDouble(8);
                    instructor_name = cursor.getString(9);
                    room_no = cursor.getString(10);
                    day1 = cursor.getInt(11);
                    start_time1 = cursor.getInt(12);
                    end_time1 = cursor.getInt(13);
                    day2 = cursor.getInt(14);
                    start_time2 = cursor.getInt(15);
                    building1_id = cursor.getString(16);
                    building2_id = cursor.getString(17);
                    room2_no = cursor.getString(18);
                    capacity = cursor.getInt(19);
                    status_id = cursor.getString(20);
                    note = cursor.getString(22);
                    course_name = cursor.getString(23);
                    // The constructor arguments follow the order of the reads above. Reordering
                    // either side swaps same-typed fields without any compile error, for example
                    // two rooms or two start times.
                    semesterCoursesWeeklyItem.add(new StudentSemestersCoursesWeeklyItem(course_no, course_edition, activity_code, section, campus_no, credits, grades, instructor_name, room_no, day1, start_time1, end_time1, day2, start_time2, building1_id, building2_id, room2_no, capacity, status_id, note, course_name));
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return semesterCoursesWeeklyItem;
    }
}
