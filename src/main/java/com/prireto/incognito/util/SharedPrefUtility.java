/*
 * Keeps the app's stored values in the package's default shared preferences, behind typed getters
 * and setters grouped into plain values, the session and call settings. The session and call
 * methods all go through GetString and SetString, so a missing value always reads as null. Every
 * setter makes its own edit and applies it, so the value is in memory at once and reaches the disk
 * later. Every instance opens the same default file, so values written through one are read
 * through any other.
 */
package com.prireto.incognito.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.prireto.incognito.Constants;
import com.prireto.incognito.spoofingapi.models.AccountModel;
import com.prireto.incognito.spoofingapi.models.CallPluginModel;

import java.util.Date;

/**
 * Reads and writes the app's stored values in the default shared preferences. Each value lives
 * under one key, the same for writing and reading. Models are stored as Gson JSON. The setters
 * return this so several values can be written in one statement.
 */
public class SharedPrefUtility {

    // Keys of the values that have their own methods here.
    private static final String sAccountKey = "account";
    private static final String sAccessNumberKey = "access_number";
    private static final String sFacebookExpirationKey = "FBExpiration";

    /**
     * Every getter reads this object directly, so nothing read here goes stale between calls.
     */
    private SharedPreferences mPreferences;

    public SharedPrefUtility(Context context) {
        mPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /* - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
        Plain values
    - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - */

    /**
     * Null when nothing is stored under inKey.
     */
    public String GetString(String inKey) {
        return mPreferences.getString(inKey, null);
    }

    public SharedPrefUtility SetString(String inKey, String inValue) {
        // apply updates memory at once and writes to disk in the background. A null value removes
        // the key, the same as remove.
        mPreferences.edit().putString(inKey, inValue).apply();
        return this;
    }

    /**
     * False when nothing is stored under inKey.
     */
    public boolean GetBoolean(String inKey) {
        return mPreferences.getBoolean(inKey, false);
    }

    public SharedPrefUtility SetBoolean(String inKey, boolean inValue) {
        mPreferences.edit().putBoolean(inKey, inValue).apply();
        return this;
    }

    /**
     * Stored as milliseconds since 1970; a null date removes the value.
     */
    public SharedPrefUtility SetDate(String inKey, Date inDate) {
        if (inDate == null) {
            mPreferences.edit().remove(inKey).apply();
        } else {
            // E.g. a date one second after 1970 is stored as the long 1000.
            mPreferences.edit().putLong(inKey, inDate.getTime()).apply();
        }
        return this;
    }

    /* - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
        Session
    - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - */

    /**
     * The API token of the signed-in user, stored under Constants.USER_TOKEN; null when signed
     * out.
     */
    public String GetToken() {
        return GetString(Constants.USER_TOKEN);
    }

    public SharedPrefUtility SetToken(String inToken) {
        return SetString(Constants.USER_TOKEN, inToken);
    }

    /**
     * The account as JSON, or null when none is stored. GeneralUtility.GetAccountModel turns it
     * back into an AccountModel.
     */
    public String GetAccountData() {
        return GetString(sAccountKey);
    }

    public SharedPrefUtility SetAccount(AccountModel inAccount) {
        return SetString(sAccountKey, new Gson().toJson(inAccount));
    }

    /**
     * Signs the user out of this device: removes the token, the stored account, the account's
     * phone and the Facebook token. Settings of the device (access number, always dial, API
     * address) stay.
     */
    public SharedPrefUtility ClearUserData() {
        // One editor and one apply, so the five removals land together and no reader sees the
        // token gone while the account is still there.
        mPreferences.edit()
                .remove(Constants.USER_TOKEN)
                .remove(sAccountKey)
                .remove(Constants.PREF_PHONE)
                .remove(Constants.FACEBOOK_TOKEN)
                .remove(sFacebookExpirationKey)
                .apply();
        return this;
    }

    /* - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
        Calls
    - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - */

    /**
     * The chosen access number; null until one is chosen.
     */
    public String GetAccessNumber() {
        return GetString(sAccessNumberKey);
    }

    public SharedPrefUtility SetAccessNumber(String inAccessNumber) {
        return SetString(sAccessNumberKey, inAccessNumber);
    }

    /**
     * The plug-in saved under inKey (e.g. "SavedBackgroundNoise", "SavedVoiceChanger"), or null
     * when none is saved.
     */
    public CallPluginModel GetCallPlugIn(String inKey) {
        // Null covers both a key never written and one cleared by SetCallPlugIn with null.
        String json = GetString(inKey);
        if (json == null) {
            return null;
        }
        // The text must be the JSON that SetCallPlugIn writes for a CallPluginModel.
        return new Gson().fromJson(json, CallPluginModel.class);
    }

    public SharedPrefUtility SetCallPlugIn(String inKey, CallPluginModel inPlugin) {
        // A null plug-in stores null, which removes the key, so GetCallPlugIn then returns null.
        return SetString(inKey, inPlugin == null ? null : new Gson().toJson(inPlugin));
    }
}
