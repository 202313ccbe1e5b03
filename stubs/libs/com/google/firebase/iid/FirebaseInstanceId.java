// Stand-in for Firebase Instance ID (a cloud registration service, not served here): the task completes
// with a token made here once per process, as no messaging server hands one out.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private final String token = UUID.randomUUID().toString();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public Task<InstanceIdResult> getInstanceId() {
        return Tasks.forResult(new InstanceIdResult() {
            @Override
            public String getToken() {
                return token;
            }
        });
    }
}
