/*
 * Stand-in for the Leanplum Android SDK 4.x (com.leanplum:*), which no registry reachable here
 * serves at 4.x (5.4.0 is served but lacks the 4.x push classes this app extends). Written from
 * this app's callers; only the members the app uses.
 * The push service base class: the app's subclass overrides onMessageReceived and calls super.
 */
package com.leanplum;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.firebase.messaging.RemoteMessage;

/**
 * Extends a plain Service whose onBind gives null, unlike the SDK class, which extends Firebase's
 * FirebaseMessagingService and builds and shows the notification for a Leanplum push in
 * onMessageReceived.
 */
public class LeanplumPushFirebaseMessagingService extends Service {

    /** The SDK's own handling of a push: nothing to do without the Leanplum server. */
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
