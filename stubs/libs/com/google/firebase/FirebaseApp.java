// Stand-in for Firebase's FirebaseApp (the Firebase SDK is not served here; its cloud services are not
// rebuilt): initializeApp keeps one app object per process so that the code that starts it runs.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance;

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            // Never null here; Firebase returns null without configured options.
            instance = new FirebaseApp();
        }
        return instance;
    }
}
