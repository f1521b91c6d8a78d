/*
 * Stand-in for Crashlytics Answers (com.crashlytics.sdk.android:answers), which no registry
 * reachable here serves. Written from this app's callers: events are accepted and dropped (nothing
 * in the app reads them back).
 */
package com.crashlytics.android.answers;

public class Answers {

    private static Answers sInstance;

    private Answers() {
    }

    public static synchronized Answers getInstance() {
        if (sInstance == null) {
            sInstance = new Answers();
        }
        return sInstance;
    }

    /**
     * Drops the event; Crashlytics Answers records it for reporting.
     */
    public void logLogin(LoginEvent event) {
    }
}
