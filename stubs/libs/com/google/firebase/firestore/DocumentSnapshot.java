// Stand-in for Cloud Firestore's DocumentSnapshot (the Firebase SDK is not served here): a document's id
// and a copy of its fields as they were when the snapshot was taken.
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {
    private final String id;
    private final Map<String, Object> data;

    DocumentSnapshot(String id, Map<String, Object> data) {
        this.id = id;
        this.data = data;
    }

    public String getId() {
        return id;
    }

    /** The fields, or null when the document does not exist. */
    public Map<String, Object> getData() {
        return data;
    }

    public boolean exists() {
        return data != null;
    }
}
