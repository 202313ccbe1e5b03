// Stand-in for Firebase Cloud Messaging (a push service, not served here): topic subscriptions are kept
// in memory and their tasks complete at once; no message ever arrives.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashSet;
import java.util.Set;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private final Set<String> topics = new LinkedHashSet<>();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<Void> subscribeToTopic(String topic) {
        synchronized (topics) {
            // Any name is kept; Firebase rejects names outside its allowed topic format.
            topics.add(topic);
        }
        return Tasks.forResult(null);
    }
}
