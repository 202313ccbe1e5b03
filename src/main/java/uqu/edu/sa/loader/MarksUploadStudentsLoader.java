/*
 * Lists the students whose marks belong to one course section, read from the local table
 * marks_upload_students. The constructor captures the section key: course number, edition,
 * activity code, section and campus. loadInBackground adds the user id and language, binds the
 * seven values in placeholder order and maps each row to a MarksStudentsItem. No match gives null,
 * and errors reach the caller after the cursor is closed.
 */
package uqu.edu.sa.loader;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import uqu.edu.sa.Model.MarksStudentsItem;
import uqu.edu.sa.database.DatabaseHelper;
import uqu.edu.sa.utils.App;
import uqu.edu.sa.utils.PrefManager;

public class MarksUploadStudentsLoader extends AbstractQueryLoader<ArrayList<MarksStudentsItem>> {


    Context mContext;
    DatabaseHelper mDbHelper;
    /**
     * These are set only in the constructor and form the part of the filter that does not come
     * from preferences.
     */
    int CourseNo,CourseEdition,ActivityCode,Section,CampusNo;

    public MarksUploadStudentsLoader(Context context, int courseNo, int courseEdition, int activityCode, int section, int campusNo) {
        super(context);
        mContext = context;
        mDbHelper = new DatabaseHelper(App.getContext());
        this.CourseNo = courseNo;
        this.CourseEdition = courseEdition;
        this.ActivityCode = activityCode;
        this.Section = section;
        this.CampusNo = campusNo;
    }

    @Override
    public ArrayList<MarksStudentsItem> loadInBackground() {
        Cursor cursor = null;
        ArrayList<MarksStudentsItem> marksStudentsList = null;

        try {
            String query = "SELECT * FROM marks_upload_students  WHERE  " +
                    "user_id = ? " +
                    "AND course_no = ? " +
                    "AND course_edition = ? " +
                    "AND activity_code = ? " +
                    "AND section = ? " +
                    "AND campus_no = ? " +
                    "AND lang = ? ";
            // Each int is bound as text, so section 3 becomes "3". The order must match the
            // placeholders above.
            String[] args = new String[]{String.valueOf(PrefManager.getUserId(mContext)),
                    String.valueOf(CourseNo),
                    String.valueOf(CourseEdition),
                    String.valueOf(ActivityCode),
                    String.valueOf(Section),
                    String.valueOf(CampusNo),
                    String.valueOf(PrefManager.readLanguage(mContext))};
            SQLiteDatabase db = mDbHelper.getWritableDatabase();
            cursor = db.rawQuery(query, args);

            if (cursor != null && cursor.moveToFirst()) {
                marksStudentsList = new ArrayList<>();

                do {
                    // Columns are read by position from SELECT *, so the table's column order
                    // matters. id and user_id are read but not passed on.
                    int id = cursor.getInt(0);//id
                    int user_id = cursor.getInt(1);//user_id
                    int StudNo = cursor.getInt(2);//StudNo
                    // Both name columns are carried into the item whatever value the lang filter
                    // used.
                    String StudNameAr = cursor.getString(3);
                    String StudNameEn = cursor.getString(4);
                    int AYear = cursor.getInt(5);
                    String title = cursor.getString(6);
                    String QuestionNo = cursor.getString(7);
                    MarksStudentsItem marksStudentsItem = new MarksStudentsItem(StudNo,StudNameAr,StudNameEn,AYear,title,QuestionNo);
                    marksStudentsList.add(marksStudentsItem);
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }

        return marksStudentsList;
    }



}
