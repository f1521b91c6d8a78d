/*
 * Runs JSONUtility's parsers on small JSON texts and checks what they add to a list, store for the
 * app or hand to a callback; it also checks the remote-config flag getters and the sounds loaded
 * from the app's own config. Json turns single-quoted fixtures into real JSON. Answers implements
 * every callback interface at once and appends each answer to mResults in call order, so each test
 * compares one expected list against it. Flags swaps the remote-config defaults and reads the
 * three flag getters. That defaults map lives on a process-wide singleton, so the flag test
 * restores it when done.
 */
package com.prireto.incognito.util;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.prireto.incognito.AppDriver;
import com.prireto.incognito.R;
import com.prireto.incognito.models.PaymentPackage;
import com.prireto.incognito.spoofingapi.models.AccessNumberModel;
import com.prireto.incognito.spoofingapi.models.AccountModel;
import com.prireto.incognito.spoofingapi.models.AutoReplenishModel;
import com.prireto.incognito.spoofingapi.models.CallPluginModel;
import com.prireto.incognito.spoofingapi.models.CredentialsModel;
import com.prireto.incognito.spoofingapi.models.CreditCardModel;
import com.prireto.incognito.spoofingapi.models.RecordingModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The JSONUtility parsers, the remote-config flags and the shipped config.json's sounds. */
@RunWith(RobolectricTestRunner.class)
public class JSONUtilityTest {

    /**
     * Filled only by Answers, in callback order. JUnit makes a new test instance per test, but
     * within a test it is cleared between stages so that positions in the expected lists start at
     * zero.
     */
    private final List<Object> mResults = new ArrayList<>();

    @Test
    public void ListParsersReadTheirListOrNothing() throws Exception {
        ArrayList<AutoReplenishModel> replenishers = new ArrayList<>();
        // The parser appends one model per auto_replenishers entry to the list it is given,
        // keeping the JSON order, so index 0 is AR1 and index 1 is AR2.
        JSONUtility.AutoReplenishersResponse(Json("{'resources':{'auto_replenishers':[{'sid':'AR1','is_active':false,'category':'credits'},"
                + "{'sid':'AR2','is_active':true,'category':'credits'}]}}"), replenishers);
        // AR2's category is not compared; only the five listed fields are.
        assertEquals(Arrays.asList("AR1", false, "credits", "AR2", true), Arrays.asList(replenishers.get(0).mAccountSid, replenishers.get(0).mIsActive,
                replenishers.get(0).mCategory, replenishers.get(1).mAccountSid, replenishers.get(1).mIsActive));

        // JSON of another shape: nothing is added, nothing throws
        JSONObject other = Json("{'error':{}}");
        ArrayList<CreditCardModel> cards = new ArrayList<>();
        ArrayList<AccessNumberModel> numbers = new ArrayList<>();
        ArrayList<CredentialsModel> credentials = new ArrayList<>();
        ArrayList<PaymentPackage> packages = new ArrayList<>();
        // Without resources.auto_replenishers there is no active replenisher, so the result is
        // null rather than an exception.
        assertNull(JSONUtility.GetActiveAutoReplenisher(other));
        JSONUtility.CreditCardsResponse(other, cards);
        JSONUtility.AccessNumbersResponse(other, numbers);
        JSONUtility.AccessCredentialResponse(other, credentials);
        JSONUtility.PaymentAmountResponse(other, packages);
        // The list still holds AR1 and AR2 from above, so the expected size of 2 shows that a
        // wrong-shaped response neither adds to the list nor clears it.
        JSONUtility.AutoReplenishersResponse(other, replenishers);
        // Only checked for not throwing; no stored account is read back here.
        JSONUtility.GetAccountDataResponse(AppDriver.App(), other);
        assertEquals(Arrays.asList(0, 0, 0, 0, 2), Arrays.asList(cards.size(), numbers.size(), credentials.size(), packages.size(), replenishers.size()));
    }

    @Test
    public void AccountWithAWholeNumberBalanceIsStored() throws Exception {
        // A balance of 0 is given as a whole number, and the membership fields are empty strings;
        // the stored account must still read back with a double balance of 0.0.
        JSONUtility.GetAccountDataResponse(AppDriver.App(), Json("{'resources':{'account':{'sid':'AC9','credits':5,'first_name':'Ann',"
                + "'last_name':'Lee','email_address':'ann@example.com','is_paid':true,'is_active':true,'balance':0,'is_membership':false,"
                + "'membership_credits':'','membership_renewal':'','membership_sid':'','membership_amount':''}}}"));
        // Reads back what GetAccountDataResponse stored for the app, so the assertion covers the
        // store and the read together.
        AccountModel account = GeneralUtility.GetAccountModel(AppDriver.App());
        assertEquals(Arrays.asList("AC9", 5, 0.0), Arrays.asList(account.mSid, account.mCredits, account.mBalance));
    }

    @Test
    public void CallbackParsersAnswerOrReportTheFailure() throws Exception {
        // A call template whose two %s slots are the recording's label and duration. The call's
        // own duration of 125 and its one destination address are fixed.
        String call = "{'sid':'CA1','date_created':'d','duration':125,'calls':[{'destination_address':'+15551234567','date_created':'d'}],"
                + "'plugins':{'recordings':[{'sid':'RE1','recording_file':'f.mp3','label':'%s','duration':%s}]}}";
        Answers answers = new Answers();
        // The second call, CA2, has no recordings, and the expected count of 1 shows it adds none:
        // the list holds one model per recording, not per call.
        JSONUtility.RecordingsResponse(Json("{'resources':{'calls':[" + String.format(call, "Dentist", "125")
                + ",{'sid':'CA2','date_created':'x','duration':0,'calls':[],'plugins':{'recordings':[]}}]}}"), answers);
        // The recordings list: a null duration is 0 and a "null" label is none
        JSONUtility.GetRecordingsResponse(Json("{'resources':{'calls':[" + String.format(call, "null", "null") + "]}}"), answers);
        // Privacy is entry 0 and Terms is entry 1; the path argument, not the call order, picks
        // which content is answered.
        JSONObject documents = Json("{'resources':{'documents':[{'content':'Privacy'},{'content':'Terms'}]}}");
        // Answers "Terms", the second entry, even though it is asked for first.
        JSONUtility.GetDocumentsResponse(documents, "documents/terms-of-service", answers);
        JSONUtility.GetDocumentsResponse(documents, "documents/privacy-policy", answers);
        // The identities array is passed on whole as a JSONArray, and Answers stores its compact
        // toString.
        JSONUtility.RequestIdentityResponse(Json("{'resources':{'identities':[{'type':'phone'}]}}"), answers);
        JSONUtility.GeneralAccountResponse(Json("{'resources':{'token':{'access_token':'TK1'}}}"), answers);
        // unit_credits of the first rate arrives as an Integer, so the expected value is the
        // number 3, not a string.
        JSONUtility.GetRatesResponse(Json("{'resources':{'rates':[{'unit_credits':3}]}}"), answers);
        // Each recording summary reads: list size, recording sid, call sid, destination address,
        // label (none for null), duration, file and the call's date_created. So "1 RE1 CA1
        // +15551234567 Dentist 125 f.mp3 d" is the first fixture, and the second shows the null
        // label as none and the null duration as 0.
        assertEquals(Arrays.asList("1 RE1 CA1 +15551234567 Dentist 125 f.mp3 d", "1 RE1 CA1 +15551234567 none 0 f.mp3 d", "Terms", "Privacy",
                "[{\"type\":\"phone\"}]", "TK1", 3), mResults);

        // A recording without a label, or with a null one, is listed with none
        mResults.clear();
        String unlabelled = String.format(call, "x", "125");
        // Drops the label key entirely, comma included, so the JSON stays valid.
        JSONUtility.RecordingsResponse(Json("{'resources':{'calls':[" + unlabelled.replace("'label':'x',", "") + "]}}"), answers);
        // Turns the quoted 'x' into a JSON null; both cases must list the label as none while
        // keeping the duration of 125.
        JSONUtility.RecordingsResponse(Json("{'resources':{'calls':[" + unlabelled.replace("'x'", "null") + "]}}"), answers);
        assertEquals(Collections.nCopies(2, "1 RE1 CA1 +15551234567 none 125 f.mp3 d"), mResults);

        // JSON of another shape goes to each one's error callback
        mResults.clear();
        JSONObject other = Json("{'error':{}}");
        // Each parser below, given JSON without resources, must answer through error exactly once,
        // giving six "error" entries in call order.
        JSONUtility.RecordingsResponse(other, answers);
        JSONUtility.GetRecordingsResponse(other, answers);
        JSONUtility.GetDocumentsResponse(other, "terms-of-service", answers);
        JSONUtility.RequestIdentityResponse(other, answers);
        JSONUtility.GeneralAccountResponse(other, answers);
        JSONUtility.GetRatesResponse(other, answers);
        assertEquals(Arrays.asList("error", "error", "error", "error", "error", "error"), mResults);
    }

    @Test
    public void RemoteConfigFlagsFollowTheAppVersion() {
        // Loads the shipped XML defaults first. Reading them goes through
        // FirebaseApp.getInstance(), which throws unless the app was initialised.
        FirebaseRemoteConfig.getInstance().setDefaults(R.xml.remote_config);
        try {
            // The shipped defaults: nothing locked down, the URL override on for this version 1.0
            assertEquals(Arrays.asList(true, true, "yyyy-MM-dd'T'HH:mm:ssZZZZ"), Flags());
            // A lockdown value of 1.0 turns spoofing off and an override value of 2.0 leaves the
            // override off; a non-empty time format is returned as given.
            assertEquals(Arrays.asList(false, false, "dd/MM/yyyy HH:mm"), Flags("1.0", "2.0", "dd/MM/yyyy HH:mm"));
            // Empty values: spoofing stays on and the override is off, while an empty time format
            // falls back to the default pattern.
            assertEquals(Arrays.asList(true, false, "yyyy-MM-dd'T'HH:mm:ssZZZZ"), Flags("", "", ""));
        } finally {
            // Flags replaced the whole defaults map on the singleton, so the XML defaults are put
            // back even when an assertion fails, keeping later tests on the shipped values.
            FirebaseRemoteConfig.getInstance().setDefaults(R.xml.remote_config);
        }
    }

    @Test
    public void ShippedConfigGivesTheVoiceChangersNoisesAndRecordingWarning() {
        // The config loader answers through voiceChangersLoaded, backgroundNoisesLoaded and
        // recordUrlLoaded in that order, which puts voices at index 0, noises at 1 and the warning
        // URL at 2.
        JSONUtility.LoadPlaySoundsFromConfig(AppDriver.App(), new Answers());
        // The "none" choices have nothing to load
        List<?> voices = (List<?>) mResults.get(0);
        List<?> noises = (List<?>) mResults.get(1);
        CallPluginModel male = (CallPluginModel) voices.get(0);
        CallPluginModel airport = (CallPluginModel) noises.get(0);
        // Two voices and eight noises after the none entries are skipped. The male voice's pitch
        // is 0.75 with a shift of -5 semitones, and the airport noise's mLoop is the string
        // "true", not a boolean.
        assertEquals(Arrays.asList(2, 8, "male", 0.75, -5, "https://media.example.com/incognito/previews/male.mp3", "airport",
                "https://media.example.com/incognito/noises/airport.mp3", "true", "https://media.example.com/incognito/prompts/recording_warning.mp3"),
                Arrays.asList(voices.size(), noises.size(), male.mID, male.mPitch, male.mPitchSemiTones, male.mPreviewUrl, airport.mID,
                        airport.mAudioUrl, airport.mLoop, mResults.get(2)));
    }

    private static JSONObject Json(String inSingleQuoted) throws JSONException {
        // Every single quote becomes a double quote, so no fixture value may contain an
        // apostrophe.
        return new JSONObject(inSingleQuoted.replace('\'', '"'));
    }

    // The three flags once the remote config hands out these values (none given: as they are)
    private static List<Object> Flags(String... inValues) {
        // With no arguments the defaults currently in force are read unchanged, such as the XML
        // defaults just loaded.
        if (inValues.length > 0) {
            Map<String, Object> values = new HashMap<>();
            values.put("android_lockdown", inValues[0]);
            values.put("android_url_override_enabled", inValues[1]);
            values.put("android_recording_time_format", inValues[2]);
            // This map replaces all defaults, XML keys included, so only these three keys have
            // values until the defaults are reset.
            FirebaseRemoteConfig.getInstance().setDefaults(values);
        }
        // Always in the order spoofing enabled, URL override enabled, recording time format,
        // matching the expected lists above.
        return Arrays.asList(JSONUtility.GetSpoofingEnabled(), JSONUtility.GetURLOverrideEnabled(), JSONUtility.GetRecordingTimeStampValue());
    }

    // Keeps what each callback answers (recordings in short, "none" for no label), or "error"
    private class Answers implements JSONUtility.JSONResponseCallback<RecordingModel>, JSONUtility.JSONStringResponse,
            JSONUtility.JSONResponseWithJSONArray, JSONUtility.JSONBasicCallback<Integer>, JSONUtility.URLPluginsLoadedCallback {

        public void finished(ArrayList<RecordingModel> inList) {
            // Summarises only the first recording plus the count; an empty list would throw here,
            // and every fixture that reaches this callback gives at least one recording.
            RecordingModel first = inList.get(0);
            mResults.add(inList.size() + " " + first.mID + " " + first.mCallSid + " " + first.mContact + " " + (first.mLabel == null ? "none" : first.mLabel) + " "
                    + first.mRecordingDuration + " " + first.mRecordFileUrl + " " + first.mDateCreatedTimeStamp);
        }

        public void finished(String inText) {
            mResults.add(inText);
        }

        public void finished(JSONArray inArray) {
            // JSONArray.toString writes compact JSON with no spaces, which the expected
            // "[{\"type\":\"phone\"}]" relies on.
            mResults.add(inArray.toString());
        }

        public void finished(Integer inValue) {
            mResults.add(inValue);
        }

        public void voiceChangersLoaded(ArrayList<CallPluginModel> inVoices) {
            mResults.add(inVoices);
        }

        public void backgroundNoisesLoaded(ArrayList<CallPluginModel> inNoises) {
            mResults.add(inNoises);
        }

        public void recordUrlLoaded(String inUrl) {
            mResults.add(inUrl);
        }

        /**
         * The exception itself is dropped; only the fact that error was called is recorded.
         */
        public void error(JSONException inException) {
            mResults.add("error");
        }
    }
}
