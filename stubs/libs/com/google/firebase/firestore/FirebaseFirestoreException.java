// Stand-in for Cloud Firestore's FirebaseFirestoreException (the Firebase SDK is not served here).
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {
    /**
     * Only NOT_FOUND; Firestore's Code has many more.
     */
    public enum Code { NOT_FOUND }

    private final Code code;

    public FirebaseFirestoreException(String message, Code code) {
        super(message);
        this.code = code;
    }

    public Code getCode() {
        return code;
    }
}
