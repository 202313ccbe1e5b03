/*
 * Reads the upload permission and pending flags for one course section from the local table
 * marks_upload_status. The constructor fixes the course number, edition, activity code, section
 * and campus. loadInBackground adds the user id and language from preferences and binds all seven
 * values in placeholder order. Each matching row becomes a two-value MarksUploadStatusItem, and no
 * match gives null.
 */
package uqu.edu.sa.loader;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import uqu.edu.sa.Model.MarksUploadStatusItem;
import uqu.edu.sa.database.DatabaseHelper;
import uqu.edu.sa.utils.App;
import uqu.edu.sa.utils.PrefManager;

public class MarksUploadStatusLoader extends AbstractQueryLoader<ArrayList<MarksUploadStatusItem>> {


    Context mContext;
    DatabaseHelper mDbHelper;
    /**
     * These are set once in the constructor, so checking a different section needs a new loader.
     */
    private int CourseNo,CourseEdition,ActivityCode,Section,CampusNo;

    public MarksUploadStatusLoader(Context context, int courseNo,int courseEdition,int activityCode,int Section , int CampusNo ) {
        super(context);
        mContext = context;
        mDbHelper = new DatabaseHelper(App.getContext());
        this.CourseNo = courseNo;
        this.CourseEdition = courseEdition;
        this.ActivityCode = activityCode;
        this.Section = Section;
        this.CampusNo = CampusNo;
    }

    @Override
    public ArrayList<MarksUploadStatusItem> loadInBackground() {
        Cursor cursor = null;
        ArrayList<MarksUploadStatusItem> marksUploadStatusList = null;

        try {
            String query = "SELECT * FROM marks_upload_status  WHERE  " +
                    "user_id = ? " +
                    "AND course_no = ? " +
                    "AND course_edition = ? " +
                    "AND activity_code = ? " +
                    "AND section = ? " +
                    "AND campus_no = ? " +
                    "AND lang = ? ";
            // This order must follow the ? order in the query: user, course number, edition,
            // activity code, section, campus, language.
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
                marksUploadStatusList = new ArrayList<>();

                do {
                    // MarksUploadSyncOfflineDataLoader reads these same positions 7 and 8 as
                    // AllowUpload and PendingUpload, so both loaders rely on one table layout.
                    int allow = cursor.getInt(7);//allow
                    int pen = cursor.getInt(8);//pen
                    MarksUploadStatusItem marksUploadStatusItem = new MarksUploadStatusItem(allow,pen);
                    marksUploadStatusList.add(marksUploadStatusItem);
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }

        return marksUploadStatusList;
    }



}
