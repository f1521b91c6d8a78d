/*
 * Stand-in for Firebase's core (com.google.firebase:firebase-common), which no registry reachable
 * here serves. Written from this app's callers: it only keeps the application context that the
 * other Firebase stand-ins need.
 */
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    private static FirebaseApp sDefault;

    private final Context mApplicationContext;

    private FirebaseApp(Context applicationContext) {
        mApplicationContext = applicationContext;
    }

    /** Makes the default app for this context; a later call replaces it (a new Application). */
    public static synchronized FirebaseApp initializeApp(Context context) {
        // No options are read here; Firebase's initializeApp(Context) loads FirebaseOptions from
        // resources and returns null when they are missing.
        Context appContext = context.getApplicationContext();
        sDefault = new FirebaseApp(appContext != null ? appContext : context);
        return sDefault;
    }

    /** The default app; throws, as Firebase does, when initializeApp was not called. */
    public static synchronized FirebaseApp getInstance() {
        if (sDefault == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process. "
                    + "Call FirebaseApp.initializeApp(Context) first.");
        }
        return sDefault;
    }

    public Context getApplicationContext() {
        return mApplicationContext;
    }
}
