/*
 * Stand-in for the Leanplum Android SDK 4.x (com.leanplum:*), which no registry reachable here
 * serves at 4.x (5.4.0 is served but lacks the 4.x push classes this app extends). Written from
 * this app's callers; only the members the app uses.
 */
package com.leanplum.annotations;

public class Parser {

    /**
     * Accepted: with no server no variable gets a new value, so the static @Variable fields of the
     * classes keep the values they are declared with.
     */
    public static void parseVariablesForClasses(Class<?>... classes) {
    }
}
