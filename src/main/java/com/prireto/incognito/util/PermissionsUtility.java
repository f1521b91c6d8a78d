/*
 * Checks the contacts permission against AppController.singleton, so no activity is needed to ask.
 */
package com.prireto.incognito.util;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.prireto.incognito.AppController;

/**
 * Checks of the runtime permissions the app asks for.
 */
public class PermissionsUtility {

    /**
     * Whether the app may read the contacts; false before the application has started.
     */
    public static boolean CheckIfContactsGranted() {
        if (AppController.singleton == null) {
            return false;
        }
        // A permission that was denied and one never asked for both compare unequal to
        // PERMISSION_GRANTED, so both give false.
        return ContextCompat.checkSelfPermission(AppController.singleton, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
    }
}
