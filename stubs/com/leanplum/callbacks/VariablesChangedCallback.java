/*
 * Stand-in for the Leanplum Android SDK 4.x (com.leanplum:*), which no registry reachable here
 * serves at 4.x (5.4.0 is served but lacks the 4.x push classes this app extends). Written from
 * this app's callers; only the members the app uses.
 */
package com.leanplum.callbacks;

public abstract class VariablesChangedCallback {

    public abstract void variablesChanged();
}
