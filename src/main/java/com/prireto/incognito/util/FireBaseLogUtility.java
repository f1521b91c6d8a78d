/*
 * Callers pick a screen group and an event from the enums. LogEvent turns them into a one-entry
 * Bundle sent through LogFirebase and can send the same event text to Leanplum. LogPreviewedSound
 * logs under the call-screen group with the preview URL as its value, to Firebase only. Every
 * method is static and keeps no state.
 */
package com.prireto.incognito.util;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.leanplum.Leanplum;
import com.prireto.incognito.AppController;

/**
 * Sends the app's analytics events: to Firebase Analytics, under the screen group the event
 * belongs to, and on request also to Leanplum.
 */
public class FireBaseLogUtility {

    /**
     * Screens that events are grouped under; the text is the Firebase event name.
     */
    public enum LogEventGroups {
        kSettingsScreen("Settings_Screen"),
        kCallScreen("Call_Screen");

        private String mName;

        LogEventGroups(String inName) {
            mName = inName;
        }

        @Override
        public String toString() {
            return mName;
        }
    }

    /**
     * What happened; the text is the parameter logged under the group and the Leanplum event
     * name.
     */
    public enum LoggedEvents {
        kViewedSettingsScreen("Viewed_Settings_Screen"),
        kViewAccountScreen("Viewed_Account_Screen"),
        kViewedAccessNumbersScreen("Viewed_Access_Numbers_Screen"),
        kViewedAutoreplenishScreen("Viewed_Autoreplenish_Screen"),
        kViewedManageCCScreen("Viewed_Manage_CC_Screen"),
        kViewedSupportScreen("Viewed_Support_Screen"),
        kTappedToRateSpoofCard("Tapped_To_Rate_App"),
        kTappedLogout("Tapped_Logout"),
        kUpdatedEmailSuccessfully("Updated_Email_Successfully"),
        kDeletedCreditCard("Deleted_Credit_Card"),
        kSetPrimaryCard("Set_Primary_Card"),
        kPreviewedSound("Previewed_Sound");

        private String mName;

        LoggedEvents(String inName) {
            mName = inName;
        }

        @Override
        public String toString() {
            return mName;
        }
    }

    /**
     * Logs inEvent under inGroup to Firebase. With inAlsoLeanplum the event is tracked in Leanplum
     * as well; callers that track their own Leanplum event pass false.
     */
    public static void LogEvent(LogEventGroups inGroup, LoggedEvents inEvent, boolean inAlsoLeanplum) {
        Bundle bundle = new Bundle();
        // The event text is both key and value. Example: kTappedLogout under kSettingsScreen logs
        // the event "Settings_Screen" with the parameter "Tapped_Logout" = "Tapped_Logout".
        bundle.putString(inEvent.toString(), inEvent.toString());
        LogFirebase(inGroup.toString(), bundle);

        if (inAlsoLeanplum) {
            LogLeanPlumEvent(inEvent.toString());
        }
    }

    /**
     * Takes any text, so callers can track Leanplum events that are not in LoggedEvents.
     */
    public static void LogLeanPlumEvent(String inEvent) {
        Leanplum.track(inEvent);
    }

    /**
     * Logs that the user listened to the preview at inPreviewUrl.
     */
    public static void LogPreviewedSound(String inPreviewUrl) {
        Bundle bundle = new Bundle();
        // The key is the event name and the value is the URL, so the parameter shows which sound
        // was previewed.
        bundle.putString(LoggedEvents.kPreviewedSound.toString(), inPreviewUrl);
        LogFirebase(LogEventGroups.kCallScreen.toString(), bundle);
    }

    // Nothing is logged before the application has started.
    private static void LogFirebase(String inName, Bundle inParams) {
        if (AppController.singleton != null) {
            FirebaseAnalytics.getInstance(AppController.singleton).logEvent(inName, inParams);
        }
    }
}
