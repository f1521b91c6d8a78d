/*
 * Stand-in for the Leanplum Android SDK 4.x (com.leanplum:*), which no registry reachable here
 * serves at 4.x (5.4.0 is served but lacks the 4.x push classes this app extends). Written from
 * this app's callers; only the members the app uses.
 * There is no server here: start() succeeds at once, calling the start handlers with true and then
 * the variables-changed handlers. No variable changes: the @Variable fields keep the values they
 * are declared with.
 */
package com.leanplum;

import android.content.Context;

import com.leanplum.callbacks.StartCallback;
import com.leanplum.callbacks.VariablesChangedCallback;

import java.util.ArrayList;
import java.util.List;

public class Leanplum {

    private static boolean sStarted;

    private static final List<StartCallback> sStartHandlers = new ArrayList<>();
    private static final List<VariablesChangedCallback> sVariablesChangedHandlers = new ArrayList<>();
    private static final List<VariablesChangedCallback> sNoDownloadsHandlers = new ArrayList<>();
    private static final List<VariablesChangedCallback> sOnceNoDownloadsHandlers = new ArrayList<>();

    private Leanplum() {
    }

    /** Accepted and not kept: nothing here needs the context. */
    public static void setApplicationContext(Context context) {
    }

    /** Accepted and not kept: there is no server to send them to. */
    public static void setAppIdForProductionMode(String appId, String accessKey) {
    }

    /**
     * A start handler gets one response: at start(), or at once when start() has already run.
     */
    public static void addStartResponseHandler(StartCallback handler) {
        boolean callNow;
        synchronized (Leanplum.class) {
            callNow = sStarted;
            if (!callNow) {
                sStartHandlers.add(handler);
            }
        }
        if (callNow) {
            handler.onResponse(true);
        }
    }

    /** Called at every start(), and at once when start() has already run. */
    public static void addVariablesChangedHandler(VariablesChangedCallback handler) {
        boolean callNow;
        synchronized (Leanplum.class) {
            sVariablesChangedHandlers.add(handler);
            callNow = sStarted;
        }
        if (callNow) {
            handler.variablesChanged();
        }
    }

    /** Called at every start(), and at once when start() has already run. */
    public static void addVariablesChangedAndNoDownloadsPendingHandler(VariablesChangedCallback handler) {
        boolean callNow;
        synchronized (Leanplum.class) {
            sNoDownloadsHandlers.add(handler);
            callNow = sStarted;
        }
        if (callNow) {
            handler.variablesChanged();
        }
    }

    /** Called once: at the next start(), or at once when start() has already run. */
    public static void addOnceVariablesChangedAndNoDownloadsPendingHandler(VariablesChangedCallback handler) {
        boolean callNow;
        synchronized (Leanplum.class) {
            callNow = sStarted;
            if (!callNow) {
                sOnceNoDownloadsHandlers.add(handler);
            }
        }
        if (callNow) {
            handler.variablesChanged();
        }
    }

    /** Starts (always successfully) and calls the handlers, on the calling thread. */
    public static void start(Context context) {
        // Unlike the SDK, whose start() sends a request to the Leanplum server and calls these
        // handlers only when the answer arrives (with false when the start fails), this stub never
        // fails and never waits, so every handler has run before start() returns.
        List<StartCallback> startHandlers;
        List<VariablesChangedCallback> changedHandlers = new ArrayList<>();
        synchronized (Leanplum.class) {
            sStarted = true;
            startHandlers = new ArrayList<>(sStartHandlers);
            sStartHandlers.clear();
            changedHandlers.addAll(sVariablesChangedHandlers);
            changedHandlers.addAll(sNoDownloadsHandlers);
            changedHandlers.addAll(sOnceNoDownloadsHandlers);
            sOnceNoDownloadsHandlers.clear();
        }
        for (StartCallback handler : startHandlers) {
            handler.onResponse(true);
        }
        for (VariablesChangedCallback handler : changedHandlers) {
            handler.variablesChanged();
        }
    }

    /** Events are accepted and dropped (nothing in the app reads them back). */
    public static void track(String event) {
    }
}
