/*
 * Reads the active network from the system connectivity service and maps it to one of three fixed
 * strings, which callers must compare exactly.
 */
package uqu.edu.sa.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Names the current connection: "NOT_CONNECT", "MOBILE" or "WIFI" (any other connected network).
 */
public class NetworkUtil {

    public static String getConnectivityStatusString(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service is handled in the same way as having no network.
        NetworkInfo activeNetwork = cm == null ? null : cm.getActiveNetworkInfo();
        if (activeNetwork == null || !activeNetwork.isConnected()) {
            return "NOT_CONNECT";
        }
        return activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE ? "MOBILE" : "WIFI";
    }
}
