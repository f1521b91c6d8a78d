/*
 * Stand-in for Firebase Instance ID (com.google.firebase:firebase-iid), which no registry reachable
 * here serves. Written from this app's callers: the instance makes one random token and keeps it.
 */
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {

    private static FirebaseInstanceId sInstance;

    /**
     * A fixed random token; Firebase's getToken can return null before registration.
     */
    private final String mToken = UUID.randomUUID().toString().replace("-", "");

    private FirebaseInstanceId() {
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (sInstance == null) {
            sInstance = new FirebaseInstanceId();
        }
        return sInstance;
    }

    public String getToken() {
        return mToken;
    }
}
