package com.prireto.incognito;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import com.google.firebase.FirebaseApp;
import com.prireto.incognito.services.SpoofApiService;

import java.util.Locale;

/**
 * The application. It keeps itself in singleton for code that has no context of its own, starts
 * Firebase and points the API client at the stored API address.
 */
public class AppController extends Application {

    public static AppController singleton;

    @Override
    public void onCreate() {
        super.onCreate();

        singleton = this;

        FirebaseApp.initializeApp(this);

        // Applies a stored APIURL override (or the default address) before any screen calls the API.
        new SpoofApiService(this).SpoofApiUrl(this);
    }

    /**
     * The user's country as an upper-case ISO code, e.g. "US": the SIM's country, else the
     * network's, else the device locale's. Empty when none of them knows.
     */
    public String getCurrentCountry() {
        String country = null;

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

        return country == null ? "" : country.toUpperCase(Locale.US);
    }

    /**
     * The versionName of the installed app, e.g. "1.0"; "1.0" when it can't be read.
     */
    public String getAppVersionName() {
        try {
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            if (versionName != null && !versionName.isEmpty()) {
                return versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // fall through to the default
        }

        return "1.0";
    }
}
