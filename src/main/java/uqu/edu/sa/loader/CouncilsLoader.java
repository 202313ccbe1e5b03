/*
 * Reads the user's council and committee rows for the current language from the local SQLite table
 * councils and turns each row into a CouncilsCommiteeResponse.Data. The constructor keeps the
 * context for preference reads and builds a DatabaseHelper. loadInBackground then binds the user
 * id and language, walks the cursor and closes it on every path. When no row matches it returns
 * null, not an empty list.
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

public class CouncilsLoader extends AbstractQueryLoader<ArrayList<CouncilsCommiteeResponse.Data>> {


    Context mContext;
    DatabaseHelper mDbHelper;
    public CouncilsLoader(Context context) {
        super(context);
        mContext = context;
        mDbHelper = new DatabaseHelper(App.getContext());
    }

    @Override
    public ArrayList<CouncilsCommiteeResponse.Data> loadInBackground() {
        Cursor cursor = null;
        // Stays null until a first row is seen, so callers must treat null as "no councils". If an
        // exception is caught partway through, the rows added so far are returned.
        ArrayList<CouncilsCommiteeResponse.Data> councilsCommiteeList = null;

        try {
            String query = "SELECT * FROM councils  WHERE  user_id = ? " +
                    " AND lang = ? ";
            // Both values are bound as text through String.valueOf, so a user id of 7 is passed as
            // "7" and the SQL string itself never changes.
            String[] args = new String[]{String.valueOf(PrefManager.getUserId(mContext)),
                    String.valueOf(PrefManager.readLanguage(mContext))};
            SQLiteDatabase db = mDbHelper.getWritableDatabase();
            cursor = db.rawQuery(query, args);

            if (cursor != null && cursor.moveToFirst()) {
                councilsCommiteeList = new ArrayList<>();

                do {
                    // Columns are read by position from SELECT *, so these indexes must follow the
                    // table's column order. id, user_id and lang are read but never passed to
                    // Data.
                    int id = cursor.getInt(0);//id
                    int user_id = cursor.getInt(1);//user_id
                    int year = cursor.getInt(2);
                    String college = cursor.getString(3);//college_ar
                    String type  = cursor.getString(4);//type
                    int type_id = cursor.getInt(5);//type_id
                    int college_id = cursor.getInt(6);//college_id
                    String status = cursor.getString(7);//status
                    String valid_until = cursor.getString(8);//valid_until
                    String year_formatted = cursor.getString(9);//year_formatted
                    int course_id = cursor.getInt(10);//course_id
                    String department = cursor.getString(11);//department_ar
                    int department_id = cursor.getInt(12);//department_id
                    int status_id = cursor.getInt(13);//status_id
                    String description = cursor.getString(14);//description
                    int activation = cursor.getInt(15);//activation
                    String lang = cursor.getString(16);//lang
                    // The Data constructor's parameter order decides this argument list, which
                    // runs almost in reverse of the read order.
                    CouncilsCommiteeResponse.Data councilsCommiteeItem = new CouncilsCommiteeResponse.Data(activation,description,status_id,department_id,department,course_id,
                            year_formatted,status,valid_until,college_id,type_id,type,college,year);
                    councilsCommiteeList.add(councilsCommiteeItem);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // Failures are printed and not rethrown, so a database error reaches the caller as a
            // null or shortened list.
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }

        return councilsCommiteeList;
    }





}
