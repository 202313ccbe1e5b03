/*
 * Reads the session member entries stored in session_members_offline for the signed-in user and
 * current language, and rebuilds each one as a SessionOfflineMember. The query has no session or
 * council filter, so every stored entry for that user and language comes back in one list.
 */
package uqu.edu.sa.loader;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

import uqu.edu.sa.Model.SessionOfflineMember;
import uqu.edu.sa.database.DatabaseHelper;
import uqu.edu.sa.utils.App;
import uqu.edu.sa.utils.PrefManager;

public class CouncilSessionMembersOfflineLoader extends AbstractQueryLoader<ArrayList<SessionOfflineMember>> {
    Context mContext;
    DatabaseHelper mDbHelper;

    public CouncilSessionMembersOfflineLoader(Context context) {
        super(context);
        mContext = context;
        mDbHelper = new DatabaseHelper(App.getContext());
    }

    /**
     * Returns null when the table has no matching row or the query fails before the first row is
     * read.
     */
    @Override
    public ArrayList<SessionOfflineMember> loadInBackground() {
        Cursor cursor = null;
        ArrayList <SessionOfflineMember> mArrayDetails = null;
        try {


            cursor = mDbHelper.getWritableDatabase().rawQuery("SELECT * FROM session_members_offline " +
                    " WHERE " +
                    " user_id = ? " +
                    " AND lang = ? ", new String[]{String.valueOf(PrefManager.getUserId(mContext)),
                    String.valueOf(PrefManager.readLanguage(mContext))});
            if (cursor != null && cursor.moveToFirst()) {
                mArrayDetails = new ArrayList<>();
                do {


                    // Columns are read by position from SELECT *, so session id must stay at 2,
                    // member id at 4, option id at 5, user id at 6 and language at 7.
                    int id = cursor.getInt(0);
                    int local_id = cursor.getInt(1);
                    int session_id = cursor.getInt(2);
                    String topic_title = cursor.getString(3);
                    int member_id = cursor.getInt(4);
                    int option_id = cursor.getInt(5);
                    int UserId = cursor.getInt(6);
                    String Language = cursor.getString(7);


                    // Here the language read from column 7 is carried into the built object along
                    // with session, member, user and option ids.
                    SessionOfflineMember ans = new SessionOfflineMember(
                            session_id,
                            member_id,
                            UserId,
                            option_id,
                            Language
                    );

                    mArrayDetails.add(ans);


                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }


        return mArrayDetails;
    }
}
