/*
 * Loads the sessions of one council for the user and current language from the local table
 * sessions, turning each row into a CouncilsSessionsResponse.Data. The council id comes from the
 * constructor, and the user id and language come from preferences. Database errors are printed and
 * swallowed, so the caller gets null, or the rows read before the failure, instead of an
 * exception.
 */
package uqu.edu.sa.loader;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import uqu.edu.sa.APIHandler.Response.CouncilsSessionsResponse;
import uqu.edu.sa.database.DatabaseHelper;
import uqu.edu.sa.utils.App;
import uqu.edu.sa.utils.PrefManager;

public class SessionsLoader extends AbstractQueryLoader<ArrayList<CouncilsSessionsResponse.Data>> {


    Context mContext;
    DatabaseHelper mDbHelper;
    /**
     * This field is used only as the first bound argument, since inside the loop a local variable
     * of the same name hides it.
     */
    int council_id;
    public SessionsLoader(Context context,int council_id) {
        super(context);
        mContext = context;
        mDbHelper = new DatabaseHelper(App.getContext());
        this.council_id = council_id;
    }

    @Override
    public ArrayList<CouncilsSessionsResponse.Data> loadInBackground() {
        Cursor cursor = null;
        ArrayList<CouncilsSessionsResponse.Data> sessionsList = null;

        try {
            String query = "SELECT * FROM sessions  WHERE  council_id = ? " +
                    " AND user_id = ? " +
                    " AND lang = ? ";
            // The order follows the placeholders: council, user, language. For example, council 12
            // is bound as "12".
            String[] args = new String[]{String.valueOf(council_id),
                    String.valueOf(PrefManager.getUserId(mContext)),
                    String.valueOf(PrefManager.readLanguage(mContext))};
            SQLiteDatabase db = mDbHelper.getWritableDatabase();
            cursor = db.rawQuery(query, args);

            if (cursor != null && cursor.moveToFirst()) {
                sessionsList = new ArrayList<>();

                do {
                    int id = cursor.getInt(0);//id
                    // Column 1 is skipped. Because the query already filters on council_id, this
                    // local holds the value the filter matched.
                    int council_id = cursor.getInt(2);//council_id
                    String enddate = cursor.getString(3);//enddate
                    String agenda_title = cursor.getString(4);//agenda_title
                    String subdepname = cursor.getString(5);//subdepname
                    String subject_code = cursor.getString(6);//subject_code
                    String subject_name = cursor.getString(7);//subject_name_ar
                    String created = cursor.getString(8);//created_at
                    String meetingFile = cursor.getString(9);//meetingFile
                    int startdate  = cursor.getInt(10);//startdate
                    int id_meeting_files = cursor.getInt(11);//id_meeting_files
                    int is_head = cursor.getInt(12);//is_head
                    int is_secretary = cursor.getInt(13);//is_secretary
                    int head_name = cursor.getInt(14);//head_name
                    int secretary_name = cursor.getInt(15);//secretary_name
                    int user_included = cursor.getInt(16);//user_included
                    String version = cursor.getString(17);//version
                    // user_included becomes true only when the column holds exactly 1, so 0 or 2
                    // both give false.
                    CouncilsSessionsResponse.Data sessionsItem = new CouncilsSessionsResponse.Data(id_meeting_files,startdate,meetingFile,created,
                            subject_name,subject_code,subdepname,enddate,council_id,agenda_title,is_head,is_secretary,head_name,
                            secretary_name,user_included==1);
                    sessionsList.add(sessionsItem);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }

        return sessionsList;
    }



}
