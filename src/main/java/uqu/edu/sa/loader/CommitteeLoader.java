/*
 * Reads the signed-in user's committee rows in the current language from the local SQLite database
 * and turns each row into a CouncilsCommiteeResponse.Data. The constructor only keeps the context
 * and creates a DatabaseHelper, and all querying happens in loadInBackground. That method reads
 * the user id and language from PrefManager each time it runs, so a change in either shows up on
 * the next load.
 */
package uqu.edu.sa.loader;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

import uqu.edu.sa.APIHandler.Response.CouncilsCommiteeResponse;
import uqu.edu.sa.database.DatabaseHelper;
import uqu.edu.sa.utils.App;
import uqu.edu.sa.utils.PrefManager;

public class CommitteeLoader extends AbstractQueryLoader<ArrayList<CouncilsCommiteeResponse.Data>> {
    DatabaseHelper mDbHelper;
    Context mContext;

    public CommitteeLoader(Context context) {
        super(context);
        mContext = context;
        mDbHelper = new DatabaseHelper(App.getContext());
    }

    /**
     * Returns null, not an empty list, when no row matches or the query fails before the first
     * row. Exceptions are printed and swallowed, so a failure part-way through the scan returns
     * the rows built so far.
     */
    @Override
    public ArrayList<CouncilsCommiteeResponse.Data> loadInBackground() {
        Cursor cursor = null;
        ArrayList<CouncilsCommiteeResponse.Data> councilsCommiteeResponses = null;
        try {


            // The bound values follow the placeholder order: user id first, then language.
            cursor = mDbHelper.getWritableDatabase().rawQuery("SELECT * FROM committee " +
                    " WHERE  " +
                    "user_id = ? " +
                    " AND lang = ? ", new String[]{String.valueOf(PrefManager.getUserId(mContext)),
                    String.valueOf(PrefManager.readLanguage(mContext))});


            if (cursor != null && cursor.moveToFirst()) {
                councilsCommiteeResponses = new ArrayList<>();
                do {

                    // Columns are read by index from SELECT *, so adding or reordering columns in
                    // the committee table shifts every one of these reads.
                    int id = cursor.getInt(0);
                    int local_id = cursor.getInt(1);
                    int typeId = cursor.getInt(2);
                    String typeName = cursor.getString(3);
                    String nationalId = cursor.getString(4);
                    int basicId = cursor.getInt(5);
                    int foundingId = cursor.getInt(6);
                    String Institution = cursor.getString(7);
                    String Qualification = cursor.getString(8);
                    String Specification = cursor.getString(9);
                    int nationalityId = cursor.getInt(10);
                    String jobTitle = cursor.getString(11);
                    int rankId = cursor.getInt(12);
                    int post = cursor.getInt(13);
                    String RankName = cursor.getString(14);
                    int UserId = cursor.getInt(15);
                    String Language = cursor.getString(16);

                    // Arguments are matched by position in roughly reverse column order, from
                    // UserId at column 15 down to typeId at column 2, with Institution (7) placed
                    // before Qualification (8).
                    CouncilsCommiteeResponse.Data ans = new CouncilsCommiteeResponse.Data(
                            UserId,
                            RankName,
                            post,
                            rankId,
                            jobTitle,
                            nationalityId,
                            Specification,
                            Institution,
                            Qualification,
                            foundingId,
                            basicId,
                            nationalId,
                            typeName,
                            typeId
                    );


                    councilsCommiteeResponses.add(ans);


                } while (cursor.moveToNext());
            }


        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }


        return councilsCommiteeResponses;
    }
}
