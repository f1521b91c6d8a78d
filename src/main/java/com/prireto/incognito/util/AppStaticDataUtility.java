/*
 * Process-wide static state shared between screens and helpers. It holds panel-visibility flags,
 * the in-call flag, selected payment and replenish models, coupon codes, the downloaded config
 * JSON, a contacts map and several lists of models. Nothing here is saved to storage, so every
 * value resets when the process restarts. The static initializer fills only the two choice lists,
 * once per class load, each with a "none" entry first followed by its options. The other lists
 * start empty.
 */
package com.prireto.incognito.util;

import com.prireto.incognito.R;
import com.prireto.incognito.models.PaymentPackage;
import com.prireto.incognito.spoofingapi.models.AutoReplenishModel;
import com.prireto.incognito.spoofingapi.models.CallPluginModel;
import com.prireto.incognito.spoofingapi.models.PaymentModel;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class AppStaticDataUtility {
    public static String sAccountIdentifier;
    /**
     * Set to true by CustomPhoneStateListener when the phone goes off-hook, and cleared when the
     * phone returns to idle.
     */
    public static boolean sCallMade;
    public static String sDeepLinkCouponCode;
    public static boolean sBackgroundNoisesShowing;
    public static boolean sVoiceChangersShowing;
    public static boolean sDeleteRecordingsShowing;
    public static boolean SoundPlaying;
    public static boolean mIsInRecordingEditMode;

    /**
     * These three flags start false explicitly. The other booleans rely on Java's false default.
     */
    public static boolean sOnSupportHome = false;
    public static boolean sOnSupportContact = false;
    public static boolean sOnSupportChat = false;

    public static PaymentModel sPaymentModel;
    public static AutoReplenishModel sAutoReplenishModel;

    public static String mRecordWarnUrl;
    public static String mSelectedRecordingTag = "TAG";

    public static String sCouponCode;

    /**
     * Assigned by the splash screen's config download callback. It stays null until that
     * asynchronous download finishes.
     */
    public static JSONObject sConfigJSON;

    /**
     * Created empty at class load and shared by reference. Any screen that mutates one of these
     * lists changes it for every other reader.
     */
    public static ArrayList<CallPluginModel> sBackgroundNoises = new ArrayList<>();
    public static ArrayList<CallPluginModel> sVoiceChangers = new ArrayList<>();
    public static ArrayList<PaymentModel> sPaymentModels = new ArrayList<>();
    public static ArrayList<CallPluginModel> sBackgroundChoices = new ArrayList<>();
    public static ArrayList<CallPluginModel> sVoiceChangeChoices = new ArrayList<>();

    public static ArrayList<PaymentPackage> mPaymentPackages = new ArrayList<>();
    public static PaymentPackage sPaymentPackage;

    /**
     * An empty String-to-String map shared for the life of the process.
     */
    public static HashMap<String, String> sContacts = new HashMap<>();

    static {
        // "none" is added first, so it sits at index 0 of each choice list. It uses the longer
        // constructor, with 0 in the fourth drawable slot and two empty strings, while the other
        // entries use the six-argument form.
        sBackgroundChoices.add(new CallPluginModel("none",R.drawable.none_option,R.drawable.none_option_selected,0,"None",false,false,"",""));
        sBackgroundChoices.add(new CallPluginModel("airport",R.drawable.airport_sound,R.drawable.airport_sound_selected,R.drawable.airport_selected,"Airport",false));
        sBackgroundChoices.add(new CallPluginModel("dog",R.drawable.dog_barking_sound,R.drawable.dog_barking_sound_selected,R.drawable.dog_barking_selected,"Dog Barking",false));
        sBackgroundChoices.add(new CallPluginModel("police",R.drawable.police_sound,R.drawable.police_sound_selected,R.drawable.police_selected,"Police Siren",false));
        sBackgroundChoices.add(new CallPluginModel("traffic",R.drawable.traffic_sound,R.drawable.traffic_sound_selected,R.drawable.traffic_selected,"Traffic",false));
        sBackgroundChoices.add(new CallPluginModel("nightclub",R.drawable.night_club_sound,R.drawable.night_club_sound_selected,R.drawable.night_club_selected,"Night Club",false));
        sBackgroundChoices.add(new CallPluginModel("casino",R.drawable.casino_sound,R.drawable.casino_sound_selected,R.drawable.casino_selected,"Casino",false));
        sBackgroundChoices.add(new CallPluginModel("crowd",R.drawable.crowd_sound,R.drawable.crowd_sound_selected,R.drawable.crowd_selected,"Crowd",false));
        sBackgroundChoices.add(new CallPluginModel("cellphone",R.drawable.cellphone_sound,R.drawable.cellphone_sound_selected,R.drawable.cellphone_selected,"Cellphone",false));

        // The voice list follows the same layout: "none" at index 0, then the male and female
        // options.
        sVoiceChangeChoices.add(new CallPluginModel("none",R.drawable.none_option,R.drawable.none_option_selected,0,"None",false,false,"",""));
        sVoiceChangeChoices.add(new CallPluginModel("male",R.drawable.male_voiceoption,R.drawable.male_voiceoption_selected,R.drawable.voice_male_selected,"Male Voice",false));
        sVoiceChangeChoices.add(new CallPluginModel("female",R.drawable.female_voiceoption,R.drawable.female_voiceoption_selected,R.drawable.voice_female_selected,"Female Voice",false));
    }

    public static void ClearStaticVars()
    {
    }
}
