/*
 * Collects every marks upload status row stored for the user and language, with no per-course
 * filter, so each row carries its own section key. Each row becomes a seven-value
 * MarksUploadStatusItem holding the course number, edition, activity code, section, campus and the
 * two upload flags. When no row exists the result is null.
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

public class MarksUploadSyncOfflineDataLoader extends AbstractQueryLoader<ArrayList<MarksUploadStatusItem>> {


    Context mContext;
    DatabaseHelper mDbHelper;
    public MarksUploadSyncOfflineDataLoader(Context context) {
        super(context);
        mContext = context;
        mDbHelper = new DatabaseHelper(App.getContext());
    }

    @Override
    public ArrayList<MarksUploadStatusItem> loadInBackground() {
        Cursor cursor = null;
        ArrayList<MarksUploadStatusItem> marksUploadStatusList = null;

        try {
            // This is the same table MarksUploadStatusLoader reads, but filtered only by user and
            // language, so one call can return many sections.
            String query = "SELECT * FROM marks_upload_status  WHERE  " +
                    "user_id = ? " +
                    "AND lang = ? ";
            String[] args = new String[]{String.valueOf(PrefManager.getUserId(mContext)),
                    String.valueOf(PrefManager.readLanguage(mContext))};
            SQLiteDatabase db = mDbHelper.getWritableDatabase();
            cursor = db.rawQuery(query, args);

            if (cursor != null && cursor.moveToFirst()) {
                marksUploadStatusList = new ArrayList<>();

                do {
                    // Columns 0 and 1 are skipped, and positions 2 to 8 must follow the table
                    // order because SELECT * is used.
                    int CourseNo = cursor.getInt(2);
                    int CourseEdition = cursor.getInt(3);
                    int ActivityCode  = cursor.getInt(4);
                    int Section = cursor.getInt(5);
                    int CampusNo = cursor.getInt(6);
                    int AllowUpload = cursor.getInt(7);
                    int PendingUpload = cursor.getInt(8);
                    // Uses the seven-argument constructor, whereas MarksUploadStatusLoader uses
                    // the two-argument one for the same columns 7 and 8.
                    MarksUploadStatusItem marksUploadStatusItem = new MarksUploadStatusItem(CourseNo,CourseEdition,ActivityCode,Section,CampusNo,AllowUpload,PendingUpload);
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
