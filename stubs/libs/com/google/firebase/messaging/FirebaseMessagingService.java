// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (a push service, not served here): an
// Android service whose subclass is handed each message and each new registration token; no message
// arrives unless a caller hands one to onMessageReceived.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
