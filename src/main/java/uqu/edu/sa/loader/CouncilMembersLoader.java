/*
 * Loads the members of one council from the local councils_members table for the signed-in user
 * and current language, and returns them as CouncilsMembers.Data objects. The council id is fixed
 * when the loader is built, while the user id and language are read from PrefManager each time
 * loadInBackground runs.
 */
package uqu.edu.sa.loader;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

import uqu.edu.sa.APIHandler.Response.CouncilsMembers;
import uqu.edu.sa.database.DatabaseHelper;
import uqu.edu.sa.utils.App;
import uqu.edu.sa.utils.PrefManager;

public class CouncilMembersLoader extends AbstractQueryLoader<ArrayList<CouncilsMembers.Data>> {
    Context mContext;
    DatabaseHelper mDbHelper;
    int council_id;

    public CouncilMembersLoader(Context context, int council_id) {
        super(context);
        mContext = context;
        mDbHelper = new DatabaseHelper(App.getContext());
        this.council_id = council_id;
    }

    /**
     * Yields null when no row matches or the query throws before the first row. An exception later
     * in the scan is printed and the partial list is returned.
     */
    @Override
    public ArrayList<CouncilsMembers.Data> loadInBackground() {
        Cursor cursor = null;
        ArrayList<CouncilsMembers.Data> mArrayDetails = null;
        try {


            // The three bound values follow the placeholder order: council id, user id, language.
            cursor = mDbHelper.getWritableDatabase().rawQuery("SELECT * FROM councils_members " +
                    " WHERE " +
                    " council_id = ? AND " +
                    " user_id = ? " +
                    " AND lang = ? ", new String[]{String.valueOf(council_id),
                    String.valueOf(PrefManager.getUserId(mContext)),
                    String.valueOf(PrefManager.readLanguage(mContext))});
            if (cursor != null && cursor.moveToFirst()) {
                mArrayDetails = new ArrayList<>();
                do {


                    int id = cursor.getInt(0);
                    int local_id = cursor.getInt(1);
                    // This local council_id shadows the field of the same name, so from here on
                    // the name means the value read from column 2.
                    int council_id = cursor.getInt(2);
                    String member_id = cursor.getString(3);
                    String council_name = cursor.getString(4);
                    int national_id = cursor.getInt(5);
                    int time = cursor.getInt(6);
                    String council_gender = cursor.getString(7);
                    int UserId = cursor.getInt(8);
                    String Language = cursor.getString(9);


                    // Arguments go in by position: time (column 6) first, then national_id,
                    // council_name, member_id, council_id, council_gender and UserId.
                    CouncilsMembers.Data ans = new CouncilsMembers.Data(

                            time,
                            national_id,
                            council_name,
                            member_id,
                            council_id,
                            council_gender,
                            UserId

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
