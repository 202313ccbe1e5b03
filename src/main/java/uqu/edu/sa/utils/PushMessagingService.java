/*
 * A Firebase messaging service that stores refreshed push tokens and spreads each incoming message
 * to the app. It first broadcasts a reload signal. Then, for a logged-in user only, it fetches the
 * unread count from the notification server and passes it to the static badge setters of three
 * screens, the preferences and the launcher badge. The reply also goes through the session check,
 * so a 406 logs the user out. The callback runs after onMessageReceived has already returned.
 */
package uqu.edu.sa.utils;

import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uqu.edu.sa.APIHandler.ApiClient;
import uqu.edu.sa.APIHandler.ApiInterface;
import uqu.edu.sa.APIHandler.Response.NotificationsCountResponse;
import uqu.edu.sa.activities.MainActivity;
import uqu.edu.sa.activities.NotificationsActivity;
import uqu.edu.sa.fragment.HomeFragment;

/**
 * Receives the notification server's pushes while the app runs. The open notifications list is told
 * to reload ("new.message"); the unread count is asked again, saved, shown on the badges on screen and
 * handed on with "new.push".
 */
public class PushMessagingService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {
        // The token is only stored here; this method sends no request.
        PrefManager.saveFirebaseToken(getApplicationContext(), token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Sent before the login check, so an open list reloads even for a guest.
        sendBroadcast(new Intent("new.message"));
        if (!PrefManager.isUserLoggedIn(this)) {
            return;
        }
        // enqueue sends the request asynchronously; nothing here waits for the reply.
        ApiClient.getClientNotificationServer().create(ApiInterface.class).getNotificationsCount(6)
                .enqueue(new Callback<NotificationsCountResponse>() {
                    @Override
                    public void onResponse(Call<NotificationsCountResponse> call, Response<NotificationsCountResponse> response) {
                        // Runs before the success check, so an ended session is handled even when
                        // the body is missing or the status is not success; the server's message,
                        // if any, is what the user sees.
                        new Utils().checkTokenValidation(response.code(), response.body() == null ? null : response.body().getMessage());
                        // Only a successful HTTP reply whose status is exactly "success" updates
                        // the count; any other reply leaves every counter unchanged.
                        if (response.isSuccessful() && response.body() != null && "success".equals(response.body().getStatus())) {
                            int count = response.body().getData();
                            MainActivity.setNotifCounter(String.valueOf(count));
                            HomeFragment.setNotifCounter(String.valueOf(count));
                            // Saved as a string, the same form that the screens' setters take.
                            PrefManager.saveNotifCount(getApplicationContext(), String.valueOf(count));
                            NotificationsActivity.setNotifCounter(String.valueOf(count));
                            new Utils().setNotificationCount(getApplicationContext(), count);
                            // Limited to this app's package, with the count as an int extra, so
                            // receivers in other apps do not get it.
                            sendBroadcast(new Intent("new.push").setPackage(getPackageName()).putExtra("count", count));
                        }
                    }

                    @Override
                    public void onFailure(Call<NotificationsCountResponse> call, Throwable t) {
                        // Failures are only logged, and the counters keep their previous values.
                        t.printStackTrace();
                    }
                });
    }
}
