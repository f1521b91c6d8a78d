/*
 * Runs once when the process starts, before any activity. It publishes itself in a static field,
 * starts Firebase, sets the API address and, on Android 8 and later, creates the notification
 * channel. It then hands JSONUtility a callback that fills AppStaticDataUtility's static lists
 * with the loaded voice changers and background noises and stores the record-warning URL.
 * getCurrentCountry and getAppVersionName are helpers that other code calls on the singleton.
 */
package com.prireto.incognito;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.google.firebase.FirebaseApp;
import com.prireto.incognito.services.SpoofApiService;
import com.prireto.incognito.spoofingapi.models.CallPluginModel;
import com.prireto.incognito.util.AppStaticDataUtility;
import com.prireto.incognito.util.JSONUtility;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONException;

/**
 * The application. It keeps itself in singleton for code that has no context of its own, starts
 * Firebase, points the API client at the stored API address, creates the push notification
 * channel and loads the call plug-ins of the shipped config.
 */
public class AppController extends Application {

    public static AppController singleton;

    @Override
    public void onCreate() {
        super.onCreate();

        // This is set before the later steps so that code they reach which has no context of its
        // own, such as AccountManager's constructor, finds a non-null singleton.
        singleton = this;

        FirebaseApp.initializeApp(this);

        // Applies a stored APIURL override (or the default address) before any screen calls the API.
        new SpoofApiService(this).SpoofApiUrl(this);

        // MyFirebaseMessagingService posts pushes to this channel; Android 8 and later drop a
        // notification whose channel does not exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Calling this on every start does no harm. If a channel with this id already exists
            // it keeps its importance, and only its name is updated.
            notificationManager.createNotificationChannel(new NotificationChannel(Constants.NOTIFICATION_CHANNEL_ID,
                    getString(R.string.notification_channel_name), NotificationManager.IMPORTANCE_DEFAULT));
        }

        // Each callback replaces a whole static list instead of editing it, so a screen that reads
        // the list sees either the old list or the complete new one.
        JSONUtility.LoadPlaySoundsFromConfig(this, new JSONUtility.URLPluginsLoadedCallback() {
            @Override
            public void voiceChangersLoaded(ArrayList<CallPluginModel> voiceChangerModelArrayList) {
                AppStaticDataUtility.sVoiceChangers = voiceChangerModelArrayList;
                SetPreviewUrls(AppStaticDataUtility.sVoiceChangeChoices, voiceChangerModelArrayList);
            }

            @Override
            public void backgroundNoisesLoaded(ArrayList<CallPluginModel> backgroundNoisesModelArrayList) {
                AppStaticDataUtility.sBackgroundNoises = backgroundNoisesModelArrayList;
                SetPreviewUrls(AppStaticDataUtility.sBackgroundChoices, backgroundNoisesModelArrayList);
            }

            @Override
            public void recordUrlLoaded(String recordUrl) {
                AppStaticDataUtility.mRecordWarnUrl = recordUrl;
            }

            @Override
            public void error(JSONException exception) {
                // A parse error is only printed, so the static lists and the record URL keep
                // whatever they held before.
                exception.printStackTrace();
            }
        });
    }

    /**
     * Gives each choice the preview URL of the loaded plug-in with the same id. The loaded list
     * holds no "none" plug-in, so those choices keep no preview.
     */
    private static void SetPreviewUrls(ArrayList<CallPluginModel> inChoices, ArrayList<CallPluginModel> inPlugins) {
        // Compares every choice against every plugin by id. The inner loop does not stop at the
        // first match, so if two plugins share an id the later one's URL wins. A choice with no
        // match keeps the mPreviewUrl it already had rather than losing it.
        for (CallPluginModel choice : inChoices) {
            for (CallPluginModel plugin : inPlugins) {
                if (plugin.mID.equals(choice.mID)) {
                    choice.mPreviewUrl = plugin.mPreviewUrl;
                }
            }
        }
    }

    /**
     * The user's country as an upper-case ISO code, e.g. "US": the SIM's country, else the
     * network's, else the device locale's. Empty when none of them knows.
     */
    public String getCurrentCountry() {
        String country = null;

        // Falls back in order: SIM, then network, then locale. For example, with no SIM and an
        // empty network code on a device set to en_GB, the result is "GB".
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            country = telephonyManager.getSimCountryIso();

            if (country == null || country.isEmpty()) {
                country = telephonyManager.getNetworkCountryIso();
            }
        }

        if (country == null || country.isEmpty()) {
            country = Locale.getDefault().getCountry();
        }

        // Upper-casing with Locale.US keeps the result the same on every device, because locales
        // such as Turkish change how some letters are upper-cased.
        return country == null ? "" : country.toUpperCase(Locale.US);
    }

    /**
     * The versionName of the installed app, e.g. "1.0"; "1.0" when it can't be read.
     */
    public String getAppVersionName() {
        try {
            // The flags value 0 asks for no extra package details; only versionName is needed.
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            if (versionName != null && !versionName.isEmpty()) {
                return versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // fall through to the default
        }

        // The same default covers both a missing package and a null or empty versionName.
        return "1.0";
    }
}
