// Stand-in for Cloud Firestore's EventListener (the Firebase SDK is not served here).
package com.google.firebase.firestore;

public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}
