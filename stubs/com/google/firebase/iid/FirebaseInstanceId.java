/*
 * Stand-in for com.google.firebase.iid.FirebaseInstanceId (push token service, not used here): there is no push
 * service on this host, so the instance never holds a token and getToken() answers null.
 */
package com.google.firebase.iid;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private FirebaseInstanceId() {
    }

    /**
     * Never throws here; the library's getInstance needs an initialized default FirebaseApp.
     */
    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /** The push token: no push service runs on this host, so none was ever issued and the answer is null. */
    public String getToken() {
        return null;
    }
}
