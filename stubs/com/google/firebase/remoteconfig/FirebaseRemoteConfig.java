/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry
 * reachable here serves. Written from this app's callers; only the members the app uses.
 * Values come from the defaults XML resource (<defaultsMap><entry><key/><value/></entry>...) or a
 * map of defaults.
 * There is no server here: a fetch completes successfully with nothing new, so activateFetched()
 * has nothing to activate and the defaults stay in force.
 */
package com.google.firebase.remoteconfig;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class FirebaseRemoteConfig {

    private static final Pattern TRUE_PATTERN =
            Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);

    private static FirebaseRemoteConfig sInstance;

    private final Map<String, String> mDefaults = new HashMap<>();
    private FirebaseRemoteConfigSettings mSettings = new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (sInstance == null) {
            sInstance = new FirebaseRemoteConfig();
        }
        return sInstance;
    }

    public synchronized void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        mSettings = settings;
    }

    public synchronized FirebaseRemoteConfigInfo getInfo() {
        final FirebaseRemoteConfigSettings settings = mSettings;
        return new FirebaseRemoteConfigInfo() {
            @Override
            public FirebaseRemoteConfigSettings getConfigSettings() {
                return settings;
            }
        };
    }

    /** Replaces the defaults with the entries of the given XML resource. */
    public synchronized void setDefaults(int resourceId) {
        Resources resources = FirebaseApp.getInstance().getApplicationContext().getResources();
        Map<String, String> parsed = new HashMap<>();
        XmlResourceParser parser = resources.getXml(resourceId);
        try {
            String key = null;
            String value = null;
            String text = null;
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    text = null;
                    if ("entry".equals(parser.getName())) {
                        key = null;
                        value = null;
                    }
                } else if (event == XmlPullParser.TEXT) {
                    text = parser.getText();
                } else if (event == XmlPullParser.END_TAG) {
                    String name = parser.getName();
                    if ("key".equals(name)) {
                        key = text != null ? text.trim() : null;
                    } else if ("value".equals(name)) {
                        value = text != null ? text : "";
                    } else if ("entry".equals(name) && key != null) {
                        parsed.put(key, value != null ? value : "");
                    }
                    text = null;
                }
                event = parser.next();
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalArgumentException("Cannot read remote config defaults " + resourceId, e);
        } finally {
            parser.close();
        }
        mDefaults.clear();
        mDefaults.putAll(parsed);
    }

    /** Replaces the defaults with the given values (read back as their strings). */
    public synchronized void setDefaults(Map<String, Object> defaults) {
        mDefaults.clear();
        for (Map.Entry<String, Object> entry : defaults.entrySet()) {
            mDefaults.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
    }

    /** A completed, successful fetch (nothing to fetch without a server). */
    public Task<Void> fetch(long cacheExpirationSeconds) {
        // Completes at once with success and contacts no server; Firebase's fetch goes to the
        // backend and can fail or be throttled.
        return Tasks.forResult(null);
    }

    /** Nothing was fetched, so nothing is activated. */
    public boolean activateFetched() {
        // Always false here; Firebase returns true when fetched values were activated.
        return false;
    }

    /** The value, or "" when the key has none. */
    public synchronized String getString(String key) {
        String value = mDefaults.get(key);
        return value != null ? value : "";
    }

    /** True for 1, true, t, yes, y, on (any case); false otherwise or when the key has no value. */
    public synchronized boolean getBoolean(String key) {
        String value = mDefaults.get(key);
        return value != null && TRUE_PATTERN.matcher(value.trim()).matches();
    }
}
