/*
 * Stand-in for Firebase Cloud Messaging's RemoteMessage (com.google.firebase:firebase-messaging),
 * which no registry reachable here serves. Written from this app's callers; the public constructors
 * let a test or a caller make a message: data only, or data plus a notification part.
 */
package com.google.firebase.messaging;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    private final Map<String, String> mData;
    private final Notification mNotification;

    /** A data-only message: getNotification() is null. */
    public RemoteMessage(Map<String, String> data) {
        this(data, null);
    }

    /** A message with data and a notification part holding this title and body. */
    public RemoteMessage(Map<String, String> data, String title, String body) {
        this(data, new Notification(title, body));
    }

    private RemoteMessage(Map<String, String> data, Notification notification) {
        mData = data != null ? new HashMap<>(data) : new HashMap<String, String>();
        mNotification = notification;
    }

    /** The data payload (never null; empty when there is none). */
    public Map<String, String> getData() {
        return mData;
    }

    /** The notification part, or null for a data-only message. */
    public Notification getNotification() {
        return mNotification;
    }

    public static class Notification {
        private final String mTitle;
        private final String mBody;

        Notification(String title, String body) {
            mTitle = title;
            mBody = body;
        }

        public String getTitle() {
            return mTitle;
        }

        public String getBody() {
            return mBody;
        }
    }
}
