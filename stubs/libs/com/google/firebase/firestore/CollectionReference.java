// Stand-in for Cloud Firestore's CollectionReference (the Firebase SDK is not served here): a collection
// path in the in-memory database of FirebaseFirestore.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;

public class CollectionReference {
    private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    private final FirebaseFirestore db;
    private final String path;

    CollectionReference(FirebaseFirestore db, String path) {
        this.db = db;
        this.path = path;
    }

    public DocumentReference document(String documentId) {
        // Unchecked here; Firestore throws for a null id or one that is not a single path segment,
        // such as one with a slash.
        return new DocumentReference(db, path, documentId);
    }

    /** Stores the data as a new document under a generated 20-character id. */
    public Task<DocumentReference> add(Object data) {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            id.append(ID_CHARS.charAt(RANDOM.nextInt(ID_CHARS.length())));
        }
        DocumentReference document = document(id.toString());
        db.write(path, document.getId(), FirebaseFirestore.toFields(data));
        return Tasks.forResult(document);
    }

    /** Delivers the collection now and after every change to it, on the main thread, until removed. */
    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        return db.listen(path, listener);
    }
}
