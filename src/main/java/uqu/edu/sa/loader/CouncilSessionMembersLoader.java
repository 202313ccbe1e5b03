/*
 * Loads the members recorded for one council session from the local session_members table and maps
 * each row to a CouncilSessionMembersResponse.Data. Rows are filtered by the session's council and
 * session ids plus the signed-in user and current language. The session object is kept from
 * construction and read only when loadInBackground runs.
 */
package uqu.edu.sa.loader;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

import uqu.edu.sa.APIHandler.Response.CouncilSessionMembersResponse;
import uqu.edu.sa.APIHandler.Response.CouncilsSessionsResponse;
import uqu.edu.sa.database.DatabaseHelper;
import uqu.edu.sa.utils.App;
import uqu.edu.sa.utils.PrefManager;

public class CouncilSessionMembersLoader extends AbstractQueryLoader<ArrayList<CouncilSessionMembersResponse.Data>> {
    Context mContext;
    DatabaseHelper mDbHelper;
    CouncilsSessionsResponse.Data session;

    public CouncilSessionMembersLoader(Context context, CouncilsSessionsResponse.Data session) {
        super(context);
        mContext = context;
        mDbHelper = new DatabaseHelper(App.getContext());
        this.session = session;
    }

    /**
     * Returns null when nothing matches. If session is null, the NullPointerException from its
     * getters is caught and printed, and the method also returns null.
     */
    @Override
    public ArrayList<CouncilSessionMembersResponse.Data> loadInBackground() {
        Cursor cursor = null;
        ArrayList <CouncilSessionMembersResponse.Data> mArrayDetails = null;
        try {


            // Bind order matches the placeholders: council id, session id, user id, language.
            cursor = mDbHelper.getWritableDatabase().rawQuery("SELECT * FROM session_members " +
                    " WHERE " +
                    " council_id = ? AND " +
                    " session_id = ? AND " +
                    " user_id = ? " +
                    " AND lang = ? ", new String[]{String.valueOf(session.getCouncil_id()),
                    String.valueOf(session.getSessionId()),
                    String.valueOf(PrefManager.getUserId(mContext)),
                    String.valueOf(PrefManager.readLanguage(mContext))});
            if (cursor != null && cursor.moveToFirst()) {
                mArrayDetails = new ArrayList<>();
                do {


                    // Columns are taken by index from SELECT *, so session_members must keep this
                    // layout: member id at 2, council name at 3, and so on through language at 9.
                    int id = cursor.getInt(0);
                    int local_id = cursor.getInt(1);
                    int member_id = cursor.getInt(2);
                    String council_name = cursor.getString(3);
                    // Council gender is read as an int here and passed to the constructor as its
                    // first argument.
                    int Council_gender = cursor.getInt(4);
                    int nationality_id = cursor.getInt(5);
                    int rank_id = cursor.getInt(6);
                    int post = cursor.getInt(7);
                    String rank_name = cursor.getString(8);
                    String Language = cursor.getString(9);


                    CouncilSessionMembersResponse.Data ans = new CouncilSessionMembersResponse.Data(
                            Council_gender,
                            member_id,
                            council_name,
                            nationality_id,
                            rank_id,
                            post,
                            rank_name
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
