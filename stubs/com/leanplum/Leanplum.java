/*
 * Stand-in for the Leanplum Android SDK 4.x (com.leanplum:*), which no registry reachable here
 * serves at 4.x (5.4.0 is served but lacks the 4.x push classes this app extends). Written from
 * this app's callers; only the members the app uses.
 * There is no server here: start() succeeds at once, calling the start handlers with true and then
 * the variables-changed handlers. Variables are the @Variable fields read by
 * annotations.Parser, with their current values.
 */
package com.leanplum;

import android.content.Context;

import com.leanplum.callbacks.StartCallback;
import com.leanplum.callbacks.VariablesChangedCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Leanplum {

    private static Context sContext;
    private static String sAppId;
    private static String sAccessKey;
    private static boolean sStarted;

    private static final Map<String, Object> sVariables = new LinkedHashMap<>();
    private static final List<StartCallback> sStartHandlers = new ArrayList<>();
    private static final List<VariablesChangedCallback> sVariablesChangedHandlers = new ArrayList<>();
    private static final List<VariablesChangedCallback> sNoDownloadsHandlers = new ArrayList<>();
    private static final List<VariablesChangedCallback> sOnceNoDownloadsHandlers = new ArrayList<>();

    private Leanplum() {
    }

    public static synchronized void setApplicationContext(Context context) {
        sContext = context != null && context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
    }

    public static synchronized void setAppIdForProductionMode(String appId, String accessKey) {
        sAppId = appId;
        sAccessKey = accessKey;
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
        List<StartCallback> startHandlers;
        List<VariablesChangedCallback> changedHandlers = new ArrayList<>();
        synchronized (Leanplum.class) {
            if (context != null && sContext == null) {
                setApplicationContext(context);
            }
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

    /** Used by annotations.Parser to record a variable and its current value. */
    public static synchronized void defineVariable(String name, Object value) {
        sVariables.put(name, value);
    }
}
