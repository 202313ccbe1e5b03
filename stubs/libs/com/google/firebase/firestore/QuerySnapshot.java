// Stand-in for Cloud Firestore's QuerySnapshot (the Firebase SDK is not served here): the documents of a
// collection at one moment, ordered by document id as the real queries are by default.
package com.google.firebase.firestore;

import java.util.List;

public class QuerySnapshot {
    private final List<DocumentSnapshot> documents;

    QuerySnapshot(List<DocumentSnapshot> documents) {
        this.documents = documents;
    }

    public List<DocumentSnapshot> getDocuments() {
        return documents;
    }
}
