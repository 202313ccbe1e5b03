/*
 * Loads the status choices for the marks-upload spinner from marks_upload_spinner_status as
 * SpinnerItem pairs of id and text. Rows are filtered by language, by education type, and by the
 * semester id that matches that type, all taken from PrefManager when the load runs.
 */
package uqu.edu.sa.loader;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import uqu.edu.sa.Model.SpinnerItem;
import uqu.edu.sa.database.DatabaseHelper;
import uqu.edu.sa.utils.App;
import uqu.edu.sa.utils.PrefManager;

public class SpinnerStatuesLoader extends AbstractQueryLoader<ArrayList<SpinnerItem>> {

    Context mContext;
    DatabaseHelper mDbHelper;

    public SpinnerStatuesLoader(Context context) {
        super(context);
        mContext = context;
        mDbHelper = new DatabaseHelper(App.getContext());
    }

    @Override
    public ArrayList<SpinnerItem> loadInBackground(){
        ArrayList<SpinnerItem> yearsSemesters = null;
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        int semester = 0;


            // The education type decides which stored semester id is used. "bachelor" selects
            // getBaSemesterId, and any other value selects getHeSemesterId. For example, a
            // non-bachelor user's query binds the second id as semester.
            if(PrefManager.getEducationType(App.getContext()).equals("bachelor")){
                semester = PrefManager.getBaSemesterId(App.getContext());

            }else {
                semester = PrefManager.getHeSemesterId(App.getContext());

            }

        String qry = "SELECT * FROM marks_upload_spinner_status " +
                " WHERE lang = ? AND semester = ? AND  edu_type = ? ";
        String[] args = new String[]{
                String.valueOf(PrefManager.readLanguage(mContext)),
                String.valueOf(semester),
                String.valueOf(PrefManager.getEducationType(mContext))};

        Cursor cursor = null;

        try {

            // Null is returned if nothing matches. Query errors propagate after the finally block
            // closes the cursor.
            cursor = db.rawQuery(qry, args);

            if (cursor != null && cursor.moveToFirst()) {
                yearsSemesters = new ArrayList<>();
                do {
                    String text;
                    int local_id, id;

                    local_id = cursor.getInt(0);
                    // Column 1 holds the id and column 2 the label shown in the spinner.
                    id = cursor.getInt(1);
                    text = cursor.getString(2);


                    yearsSemesters.add(new SpinnerItem(id, text));
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return yearsSemesters;
    }
}
