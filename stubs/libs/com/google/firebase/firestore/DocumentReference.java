// Stand-in for Cloud Firestore's DocumentReference (the Firebase SDK is not served here): one document
// path in the in-memory database of FirebaseFirestore; writes apply at once and their tasks complete.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DocumentReference {
    private final FirebaseFirestore db;
    private final String collectionPath;
    private final String id;

    DocumentReference(FirebaseFirestore db, String collectionPath, String id) {
        this.db = db;
        this.collectionPath = collectionPath;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public CollectionReference collection(String collectionPath) {
        // The name goes unchecked, unlike Firestore's path validation.
        return new CollectionReference(db, this.collectionPath + "/" + id + "/" + collectionPath);
    }

    public Task<Void> set(Object data) {
        db.write(collectionPath, id, FirebaseFirestore.toFields(data));
        return Tasks.forResult(null);
    }

    /** Fails with NOT_FOUND when the document does not exist, as the real update does. */
    public Task<Void> update(String field, Object value) {
        // The field name is kept whole; Firestore reads its dots as a path into nested maps.
        if (!db.update(collectionPath, id, field, value)) {
            return Tasks.forException(new FirebaseFirestoreException(
                    "No document to update: " + collectionPath + "/" + id, FirebaseFirestoreException.Code.NOT_FOUND));
        }
        return Tasks.forResult(null);
    }

    public Task<Void> delete() {
        db.write(collectionPath, id, null);
        return Tasks.forResult(null);
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(new DocumentSnapshot(id, db.read(collectionPath, id)));
    }
}
