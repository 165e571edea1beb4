// Replacement for Firebase Instance ID (see FirebaseInstanceId): the instance's token.
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
