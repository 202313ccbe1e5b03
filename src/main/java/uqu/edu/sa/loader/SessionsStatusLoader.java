/*
 * Reads the cached session-status rows for the signed-in user in the current language from the
 * local sessions_status table, and turns each row into a CouncilsCommiteeResponse.Table holding a
 * status text and an id. The constructor opens a DatabaseHelper on the application context.
 * loadInBackground reads the user id and language from PrefManager each time it runs, so a change
 * to either takes effect on the next load.
 */
package uqu.edu.sa.loader;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import uqu.edu.sa.APIHandler.Response.CouncilsCommiteeResponse;
import uqu.edu.sa.database.DatabaseHelper;
import uqu.edu.sa.utils.App;
import uqu.edu.sa.utils.PrefManager;

public class SessionsStatusLoader extends AbstractQueryLoader<ArrayList<CouncilsCommiteeResponse.Table>> {

    Context mContext;
    int council_id;
    DatabaseHelper mDbHelper;

    public SessionsStatusLoader(Context context) {
        super(context);
        mContext = context;
        mDbHelper = new DatabaseHelper(App.getContext());
    }

    @Override
    public ArrayList<CouncilsCommiteeResponse.Table> loadInBackground() {

        // Stays null when no row matches, so callers get null rather than an empty list.
        ArrayList<CouncilsCommiteeResponse.Table> yearsSemesters = null;

        Cursor cursor = null;

        try {

            SQLiteDatabase db = mDbHelper.getWritableDatabase();
            String qry = "SELECT * FROM sessions_status " +
                    " WHERE user_id = ? " +

                    " AND lang = ? ";

            cursor = db.rawQuery(qry, new String[]{
                    String.valueOf(PrefManager.getUserId(mContext)),
                    String.valueOf(PrefManager.readLanguage(mContext))});

            if (cursor != null && cursor.moveToFirst()) {
                yearsSemesters = new ArrayList<>();
                do {

                    int local_id;
                    String status, lang;
                    int id;


                    // Columns are read by position, with 2 as the id and 3 as the status, so the
                    // table's column order must not change.
                    local_id = cursor.getInt(0);
                    id = cursor.getInt(2);
                    status = cursor.getString(3);
                    lang = cursor.getString(4);


                    yearsSemesters.add(new CouncilsCommiteeResponse.Table(status ,id ));

                } while (cursor.moveToNext());
            }

        } catch (Exception ex) {
            // A failure is only logged. The method then returns whatever it had built: null, or a
            // list filled up to the failing row.
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return yearsSemesters;
    }


}
