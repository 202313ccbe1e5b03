/*
 * Loads the topics of one session from the local topics table for the signed-in user and current
 * language, and returns them as CouncilSessionTopicsResponse.Data objects. The session given at
 * construction supplies the session id. The user id and language are read from PrefManager when
 * loadInBackground runs.
 */
package uqu.edu.sa.loader;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

import uqu.edu.sa.APIHandler.Response.CouncilSessionTopicsResponse;
import uqu.edu.sa.APIHandler.Response.CouncilsSessionsResponse;
import uqu.edu.sa.database.DatabaseHelper;
import uqu.edu.sa.utils.App;
import uqu.edu.sa.utils.PrefManager;

public class CouncilSessionTopicsLoader extends AbstractQueryLoader<ArrayList<CouncilSessionTopicsResponse.Data>> {
    Context mContext;
    DatabaseHelper mDbHelper;
    CouncilsSessionsResponse.Data session;

    /**
     * The session is stored and the query below filters on it, so only topics of that session
     * are returned.
     */
    public CouncilSessionTopicsLoader(Context context, CouncilsSessionsResponse.Data session) {
        super(context);
        mContext = context;
        mDbHelper = new DatabaseHelper(App.getContext());
        this.session = session;
    }

    /**
     * Returns null when no topic matches or the query fails before the first row. A null session
     * makes getSessionId throw; that exception is caught and printed, so the result is null in
     * that case too.
     */
    @Override
    public ArrayList<CouncilSessionTopicsResponse.Data> loadInBackground() {
        Cursor cursor = null;
        ArrayList<CouncilSessionTopicsResponse.Data> data = null;

        try {


            // The bind order here is user id, language, then session id, matching the placeholder
            // order of this query.
            cursor = mDbHelper.getWritableDatabase().rawQuery("SELECT * FROM topics" +
                    " WHERE " +
                    " user_id = ? " +
                    " AND lang = ? " +
                    " AND session_id = ? ", new String[]{String.valueOf(PrefManager.getUserId(mContext)),
                    String.valueOf(PrefManager.readLanguage(mContext)),
                    String.valueOf(session.getSessionId())});
            if (cursor != null && cursor.moveToFirst()) {
                data = new ArrayList<>();
                do {


                    // In this table column 0 is the local id and column 1 the id, the reverse of
                    // the other tables read in this package. Language sits at column 12.
                    int local_id = cursor.getInt(0);
                    int id = cursor.getInt(1);
                    int session_id = cursor.getInt(2);
                    String number = cursor.getString(3);
                    String file_attachment = cursor.getString(4);
                    int hot_status_id = cursor.getInt(5);
                    int status_id = cursor.getInt(6);
                    String description = cursor.getString(7);
                    String title = cursor.getString(8);
                    String videoUrl = cursor.getString(9);
                    int user_id = cursor.getInt(10);
                    int is_download = cursor.getInt(11);
                    String Language = cursor.getString(12);


                    // The last two flags become true only when the stored integer is exactly 1.
                    // For example, is_download 1 gives true, while 0 or 2 gives false.
                    CouncilSessionTopicsResponse.Data mTopic= new CouncilSessionTopicsResponse.Data(
                               videoUrl,
                            title,
                            description,
                            file_attachment,
                            number,
                            session_id,
                            status_id,
                            hot_status_id,
                            user_id == 1,
                            is_download == 1

                    );

                    data.add(mTopic);


                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }


        return data;
    }
}
