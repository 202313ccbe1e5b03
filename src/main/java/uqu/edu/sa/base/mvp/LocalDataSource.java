/*
 * Local storage contract: logout, user data loading, reading assets as strings, plus JSON and
 * database helpers.
 */
package uqu.edu.sa.base.mvp;

import android.database.DatabaseUtils;
import android.database.Observable;

import com.google.gson.Gson;

public interface LocalDataSource {

    void logout();

    void getAllUserData();

    Observable<String> loadStringFromAsset(String asset);

    Gson getGson();

    DatabaseUtils getDatabase();

}
