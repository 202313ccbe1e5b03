/*
 * Builds one combined list from two local tables, councils and committee, both filtered by the
 * signed-in user and current language, and maps each row to CouncilsCommiteeResponse.Data.
 * loadInBackground runs the councils query first and the committee query second, each in its own
 * try block, and appends committee rows after council rows in the same list. A single cursor
 * variable is reused across the two queries. The first cursor is closed in its finally block
 * before the second query replaces it.
 */
package uqu.edu.sa.loader;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

import uqu.edu.sa.APIHandler.Response.CouncilsCommiteeResponse;
import uqu.edu.sa.database.DatabaseHelper;
import uqu.edu.sa.utils.App;
import uqu.edu.sa.utils.PrefManager;

public class CouncilsCommitteeLoader extends AbstractQueryLoader<ArrayList<CouncilsCommiteeResponse.Data>> {
    DatabaseHelper mDbHelper;
    Context mContext;

    public CouncilsCommitteeLoader(Context context) {
        super(context);
        mContext = context;
        mDbHelper = new DatabaseHelper(App.getContext());
    }

    /**
     * Returns null only if neither query yields a row. For example, 2 council rows and 3 committee
     * rows give a list of 5 with the councils first, while 0 and 3 give just the 3 committee rows.
     */
    @Override
    public ArrayList<CouncilsCommiteeResponse.Data> loadInBackground() {
        Cursor cursor = null;
        ArrayList<CouncilsCommiteeResponse.Data> councilsCommiteeResponses = null;

        try {


            // Bound values follow the placeholder order: user id, then language.
            cursor = mDbHelper.getWritableDatabase().rawQuery("SELECT * FROM councils " +
                    " WHERE " +
                    " user_id = ? " +
                    " AND lang = ? ", new String[]{String.valueOf(PrefManager.getUserId(mContext)),
                    String.valueOf(PrefManager.readLanguage(mContext))});


            if (cursor != null && cursor.moveToFirst()) {
                councilsCommiteeResponses = new ArrayList<>();

                do {

                    // Both tables are read with the same index layout under SELECT *, so they must
                    // keep identical column order for these reads to stay correct.
                    int local_id = cursor.getInt(0);
                    int ID = cursor.getInt(1);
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
        // This second pass over committee rows runs even if the councils pass threw, because that
        // exception was already caught above.
        try {


            cursor = mDbHelper.getWritableDatabase().rawQuery("SELECT * FROM committee " +
                    " WHERE  " +
                    "user_id = ? " +
                    " AND lang = ? ", new String[]{String.valueOf(PrefManager.getUserId(mContext)),
                    String.valueOf(PrefManager.readLanguage(mContext))});


            if (cursor != null && cursor.moveToFirst()) {
                // The list exists only if the councils pass found rows. It is created here when
                // that pass left it null; otherwise committee rows are appended after the council
                // rows.
                if (councilsCommiteeResponses == null)
                    councilsCommiteeResponses = new ArrayList<>();

                do {


                    int local_id = cursor.getInt(0);
                    int ID = cursor.getInt(1);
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
            // Closes the committee cursor; the councils cursor was already closed above before
            // this variable was reassigned.
            if (cursor != null)
                cursor.close();
        }


        return councilsCommiteeResponses;
    }
}
