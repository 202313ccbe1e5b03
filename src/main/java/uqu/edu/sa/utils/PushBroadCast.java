/*
 * Handles a broadcast by reading its integer "count" extra, using 0 when it is absent, and showing
 * it in a short toast; any exception is printed rather than passed back to the system.
 */
package uqu.edu.sa.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

public class PushBroadCast extends BroadcastReceiver {
     private static final String BroadCastKey ="new.push";
     SharedPreferences sharedPreferences;

     SharedPreferences.Editor editor;
    @Override
    public void onReceive(Context context, Intent intent) {
        {
            try {
                int count = intent.getIntExtra("count", 0);
                Toast.makeText(context, "count: " + count, Toast.LENGTH_SHORT).show();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
