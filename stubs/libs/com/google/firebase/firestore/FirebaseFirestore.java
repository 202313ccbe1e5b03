// Stand-in for Cloud Firestore's FirebaseFirestore (the Firebase SDK is not served here): one database
// per process, kept in memory. Each collection path (a collection, or a document's subcollection) holds
// its documents by id; set/add/update/delete apply at once, and the snapshot listeners of a collection
// get its whole content after every change, posted to the main thread as the real client delivers them.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    /** collection path -> document id -> fields */
    private final Map<String, TreeMap<String, Map<String, Object>>> collections = new HashMap<>();
    private final Map<String, List<Registration>> listeners = new HashMap<>();

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            // Created without FirebaseApp; Firestore's getInstance throws IllegalStateException
            // when no default FirebaseApp was initialized.
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    synchronized Map<String, Object> read(String collectionPath, String id) {
        TreeMap<String, Map<String, Object>> documents = collections.get(collectionPath);
        Map<String, Object> fields = documents == null ? null : documents.get(id);
        return fields == null ? null : new LinkedHashMap<>(fields);
    }

    /** Replaces the document's fields, or deletes it when fields is null. */
    synchronized void write(String collectionPath, String id, Map<String, Object> fields) {
        TreeMap<String, Map<String, Object>> documents = collections.get(collectionPath);
        if (documents == null) {
            documents = new TreeMap<>();
            collections.put(collectionPath, documents);
        }
        if (fields == null) {
            if (documents.remove(id) == null) {
                return;
            }
        } else {
            documents.put(id, fields);
        }
        for (Registration registration : new ArrayList<>(listeners(collectionPath))) {
            registration.deliver(snapshot(collectionPath));
        }
    }

    synchronized boolean update(String collectionPath, String id, String field, Object value) {
        Map<String, Object> fields = read(collectionPath, id);
        if (fields == null) {
            return false;
        }
        fields.put(field, normalize(value));
        write(collectionPath, id, fields);
        return true;
    }

    synchronized ListenerRegistration listen(String collectionPath, EventListener<QuerySnapshot> listener) {
        Registration registration = new Registration(collectionPath, listener);
        listeners(collectionPath).add(registration);
        registration.deliver(snapshot(collectionPath));
        return registration;
    }

    private List<Registration> listeners(String collectionPath) {
        List<Registration> list = listeners.get(collectionPath);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(collectionPath, list);
        }
        return list;
    }

    private QuerySnapshot snapshot(String collectionPath) {
        List<DocumentSnapshot> documents = new ArrayList<>();
        TreeMap<String, Map<String, Object>> stored = collections.get(collectionPath);
        if (stored != null) {
            for (Map.Entry<String, Map<String, Object>> document : stored.entrySet()) {
                documents.add(new DocumentSnapshot(document.getKey(), new LinkedHashMap<>(document.getValue())));
            }
        }
        return new QuerySnapshot(documents);
    }

    /** A map is taken as it is; any other object by its public getters (getUserId -> "userId"). */
    static Map<String, Object> toFields(Object data) {
        Map<String, Object> fields = new LinkedHashMap<>();
        if (data instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) data).entrySet()) {
                // Keys are turned into strings; Firestore rejects maps with non-string keys.
                fields.put(String.valueOf(entry.getKey()), normalize(entry.getValue()));
            }
            return fields;
        }
        // Only public getters are read; Firestore's class mapping also reads public fields,
        // honours its annotations and turns nested objects into maps.
        for (Method method : data.getClass().getMethods()) {
            String name = method.getName();
            int prefix = name.startsWith("get") ? 3 : name.startsWith("is") ? 2 : 0;
            if (prefix == 0 || name.length() == prefix || method.getParameterTypes().length != 0
                    || Modifier.isStatic(method.getModifiers()) || method.getDeclaringClass() == Object.class) {
                continue;
            }
            try {
                fields.put(Character.toLowerCase(name.charAt(prefix)) + name.substring(prefix + 1),
                        normalize(method.invoke(data)));
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Could not read " + name + " of " + data.getClass(), e);
            }
        }
        return fields;
    }

    /** Whole numbers are stored as Long and fractions as Double, as Firestore stores them. */
    static Object normalize(Object value) {
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) {
            return ((Float) value).doubleValue();
        }
        // Values inside lists or nested maps come back unchanged, while Firestore converts numbers
        // at every depth.
        return value;
    }

    private class Registration implements ListenerRegistration {
        private final String collectionPath;
        private final EventListener<QuerySnapshot> listener;
        private volatile boolean active = true;

        Registration(String collectionPath, EventListener<QuerySnapshot> listener) {
            this.collectionPath = collectionPath;
            this.listener = listener;
        }

        void deliver(final QuerySnapshot snapshot) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (active) {
                        listener.onEvent(snapshot, null);
                    }
                }
            });
        }

        @Override
        public void remove() {
            active = false;
            synchronized (FirebaseFirestore.this) {
                listeners(collectionPath).remove(this);
            }
        }
    }
}
