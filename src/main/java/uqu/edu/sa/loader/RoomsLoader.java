/*
 * Loads the rooms stored for the user and current language from the local table rooms and maps
 * each row to an InstructorsSemesterCourseRoomsItem. The user id and language are bound as text at
 * load time. The cursor is closed in the finally block whether the read completes or throws, and
 * an empty result gives null.
 */
package uqu.edu.sa.loader;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import uqu.edu.sa.Model.InstructorsSemesterCourseRoomsItem;
import uqu.edu.sa.database.DatabaseHelper;
import uqu.edu.sa.utils.App;
import uqu.edu.sa.utils.PrefManager;

public class RoomsLoader extends AbstractQueryLoader<ArrayList<InstructorsSemesterCourseRoomsItem>> {


    Context mContext;
    DatabaseHelper mDbHelper;
    /**
     * The context is kept for the PrefManager reads, while the database helper is built from
     * App.getContext() instead.
     */
    public RoomsLoader(Context context) {
        super(context);
        mContext = context;
        mDbHelper = new DatabaseHelper(App.getContext());
    }

    @Override
    public ArrayList<InstructorsSemesterCourseRoomsItem> loadInBackground() {
        Cursor cursor = null;
        // This stays null rather than becoming an empty list when nothing matches, so the caller
        // has to check for null.
        ArrayList<InstructorsSemesterCourseRoomsItem> instructorsSemesterCourseRoomList = null;

        try {
            String query = "SELECT * FROM rooms  WHERE  user_id = ? " +
                    " AND lang = ?";
            String[] args = new String[]{String.valueOf(PrefManager.getUserId(mContext)),
                    String.valueOf(PrefManager.readLanguage(mContext))};
            SQLiteDatabase db = mDbHelper.getWritableDatabase();
            cursor = db.rawQuery(query, args);

            if (cursor != null && cursor.moveToFirst()) {
                instructorsSemesterCourseRoomList = new ArrayList<>();

                do {
                    // Column 0 is read but not passed on. The other nine positions map in order to
                    // the constructor's nine arguments, so a change in the rooms table's column
                    // order shifts every field.
                    int id2 = cursor.getInt(0);//id
                    int room = cursor.getInt(1);//room
                    int roomId = cursor.getInt(2);//room_id
                    String roomName = cursor.getString(3);//room_name
                    int DayPeriod = cursor.getInt(4);//DayPeriod
                    int staff = cursor.getInt(5);//staff
                    int floor = cursor.getInt(6);//floor
                    int size = cursor.getInt(7);//size
                    String roomLocations = cursor.getString(8);//room_locations
                    String locationPurpose = cursor.getString(9);//locationPurpose_ar
                    InstructorsSemesterCourseRoomsItem roomsItem = new InstructorsSemesterCourseRoomsItem(room,roomId,roomName,DayPeriod,staff,floor,size,roomLocations,locationPurpose );
                    instructorsSemesterCourseRoomList.add(roomsItem);
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }

        return instructorsSemesterCourseRoomList;
    }



}
