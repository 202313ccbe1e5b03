// Stand-in for Firebase Cloud Messaging's RemoteMessage (not served here): one push message; the app
// reads none of its fields (a push only says that something new is waiting).
package com.google.firebase.messaging;

import android.os.Bundle;

public class RemoteMessage {

    /**
     * Bundle dropped; Firebase's RemoteMessage keeps it.
     */
    public RemoteMessage(Bundle bundle) {
    }
}
