/*
 * Loads the user's courses for the current language from the local SQLite table courses and maps
 * each row to a StudentSemestersCoursesItem. The constructor keeps the context for preference
 * reads and builds a DatabaseHelper. loadInBackground binds the user id and language, reads twenty
 * columns by position and closes the cursor in the finally block. When no row matches it returns
 * null, not an empty list.
 */
package uqu.edu.sa.loader;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import uqu.edu.sa.Model.StudentSemestersCoursesItem;
import uqu.edu.sa.database.DatabaseHelper;
import uqu.edu.sa.utils.App;
import uqu.edu.sa.utils.PrefManager;

public class CoursesLoader extends AbstractQueryLoader<ArrayList<StudentSemestersCoursesItem>> {


    Context mContext;
    DatabaseHelper mDbHelper;
    public CoursesLoader(Context context) {
        super(context);
        mContext = context;
        mDbHelper = new DatabaseHelper(App.getContext());
    }

    @Override
    public ArrayList<StudentSemestersCoursesItem> loadInBackground() {
        Cursor cursor = null;
        // Created only once the cursor has a first row, so null means this user has no courses in
        // this language.
        ArrayList<StudentSemestersCoursesItem> studentSemestersCoursesList = null;

        try {
            String query = "SELECT * FROM courses  WHERE  user_id = ? " +
                    " AND lang = ? ";
            // Values are bound as text, so user id 7 becomes "7". The language is read from
            // PrefManager at load time, so a changed language applies from the next load.
            String[] args = new String[]{String.valueOf(PrefManager.getUserId(mContext)),
                    String.valueOf(PrefManager.readLanguage(mContext))};
            SQLiteDatabase db = mDbHelper.getWritableDatabase();
            cursor = db.rawQuery(query, args);

            if (cursor != null && cursor.moveToFirst()) {
                studentSemestersCoursesList = new ArrayList<>();

                do {
                    // Positions 0 to 19 depend on the courses table's column order because the
                    // query uses SELECT *. id, user_id and sort_column are read but left out of
                    // the item.
                    int id = cursor.getInt(0);//id
                    int user_id = cursor.getInt(1);//user_id
                    String course_code = cursor.getString(2);//course_code
                    String ActivityCode = cursor.getString(3);//ActivityCode
                    String ActivityName = cursor.getString(4);//ActivityName_ar
                    String course_short_name = cursor.getString(5);
                    int TotalAbsence = cursor.getInt(6);//TotalAbsence
                    int Section = cursor.getInt(7);//section
                    // Read with getDouble, so a fractional stored value keeps its fraction, unlike
                    // the columns read with getInt.
                    double AcceptMonthlyAbsence = cursor.getDouble(8);//AcceptMonthlyAbsence
                    String CourseName = cursor.getString(9);//CourseName_ar
                    String TeacherName = cursor.getString(10);//TeacherName_ar
                    int GroupTypeId = cursor.getInt(11);//GroupTypeId
                    int semester_id2 = cursor.getInt(12);//semester_id2
                    int CampusNo = cursor.getInt(13);//CampusNo
                    int status = cursor.getInt(14);//status
                    int semester_id = cursor.getInt(15);//semester_id
                    String CampusName = cursor.getString(16);//campus_name
                    String campus_city = cursor.getString(17);//campus_city
                    int sort_column = cursor.getInt(18);//sort_column
                    String CourseTypeId = cursor.getString(19);//CourseTypeId
                    StudentSemestersCoursesItem courseItem = new StudentSemestersCoursesItem(course_code,ActivityCode,ActivityName,course_short_name,
                                TotalAbsence,Section,AcceptMonthlyAbsence,CourseName,TeacherName,GroupTypeId,semester_id2,CampusNo, status,
                                semester_id,CampusName,campus_city,CourseTypeId);
                    studentSemestersCoursesList.add(courseItem);
                } while (cursor.moveToNext());
            }
        } finally {
            // There is no catch block, so any exception from opening the database, running the
            // query or reading a column reaches the caller after the cursor is closed here.
            if (cursor != null)
                cursor.close();
        }

        return studentSemestersCoursesList;
    }



}
