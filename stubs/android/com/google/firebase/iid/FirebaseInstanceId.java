/*
 * Stand-in for Firebase Instance ID: Firebase Cloud Messaging needs Google Play services and a
 * Firebase project, which this host lacks, so no token is ever issued.
 */
package com.google.firebase.iid;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId instance = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return instance;
    }

    /**
     * Null, as the real one answers before a token has been issued.
     */
    public String getToken() {
        return null;
    }
}
