/*
 * Stand-in for Crashlytics Answers (com.crashlytics.sdk.android:answers), which no registry
 * reachable here serves. Written from this app's callers; only the members the app uses.
 */
package com.crashlytics.android.answers;

public class LoginEvent {

    private String mMethod;
    private boolean mSuccess;

    public LoginEvent putMethod(String method) {
        mMethod = method;
        return this;
    }

    public LoginEvent putSuccess(boolean success) {
        mSuccess = success;
        return this;
    }
}
