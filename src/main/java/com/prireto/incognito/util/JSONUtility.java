/*
 * Turns the account service's JSON replies into model objects and callback results, loads the
 * bundled config.json plugin list, downloads the remote config file and reads several Firebase
 * Remote Config flags. Each response method expects a top-level "resources" object and pulls one
 * object or array out of it. It then fills a caller-supplied list, stores the account through
 * SharedPrefUtility, or reports through one of the nested callback interfaces. Parse failures are
 * caught inside each method: list fillers log and keep whatever was appended before the failure,
 * while callback users call error instead of finished. The remote config download runs on
 * GetConfigAsyncTask, whose listener is invoked on that task's background thread.
 */
package com.prireto.incognito.util;

import android.content.Context;
import android.os.AsyncTask;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.leanplum.annotations.Variable;
import com.prireto.incognito.AppController;
import com.prireto.incognito.Constants;
import com.prireto.incognito.models.PaymentPackage;
import com.prireto.incognito.payment.PurchaseCompleteFragment;
import com.prireto.incognito.spoofingapi.models.AccessNumberModel;
import com.prireto.incognito.spoofingapi.models.AccountModel;
import com.prireto.incognito.spoofingapi.models.AutoReplenishModel;
import com.prireto.incognito.spoofingapi.models.BaseModel;
import com.prireto.incognito.spoofingapi.models.CallPluginModel;
import com.prireto.incognito.spoofingapi.models.CredentialsModel;
import com.prireto.incognito.spoofingapi.models.CreditCardModel;
import com.prireto.incognito.spoofingapi.models.RecordingModel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONUtility {

    public static PluginGroup mPluginGroup;
    /**
     * JSON keys for the account object; GetAccountDataResponse reads the first five through these
     * constants and the rest through string literals.
     */
    public static final String kSid = "sid";
    public static final String kCredits = "credits";
    public static final String kFirstName = "first_name";
    public static final String kLastName = "last_name";
    public static final String kEmailAddress = "email_address";
    public static final String kBalance = "balance";
    public static final String kIsPaid = "is_paid";
    public static final String kIsActive = "is_active";

    @Variable(name = "payment_package_name")
    public static String  packageName = "five-packages";

    /**
     * Reads the whole config.json asset into one string decoded as UTF-8; any IOException while
     * opening or reading is printed and turns into a null return.
     */
    public static String LoacConfigFile(Context context){
        String config_json = null;
        try {
            InputStream is = context.getAssets().open("config.json");
            // The buffer is sized from the byte count the stream reports as available, and filled
            // by a single read call.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            config_json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return config_json;
    }

    /**
     * Reads resources.account and saves it as an AccountModel. Most fields are fetched with get
     * and cast to the Java type the JSON parser produced, so a value of another JSON type (credits
     * sent as "12" instead of 12) throws ClassCastException, which this method does not catch. A
     * missing key throws JSONException instead, which is logged, and then SetAccount is never
     * reached and nothing is stored.
     */
    public static void GetAccountDataResponse(Context context, JSONObject response){
        try {
            JSONObject resources = response.getJSONObject("resources");
            JSONObject account = resources.getJSONObject("account");

            int credits = (Integer) account.get(kCredits);
            String firstName = (String) account.get(kFirstName);
            String lastName = (String) account.get(kLastName);
            String email_address = (String) account.get(kEmailAddress);
            String sid = (String) account.get(kSid);
            boolean is_paid = (boolean) account.get("is_paid");
            boolean is_active = (boolean) account.get("is_active");
            Double balance = account.getDouble("balance");
            // Accepts either a JSON boolean or a string, because it compares the lowercased text
            // form: true, "true" and "TRUE" all give true, and anything else gives false.
            boolean is_membership = account.get("is_membership").toString().toLowerCase().equals("true");
            String membership_credits = (String) account.get("membership_credits");
            String membership_renewal = (String) account.get("membership_renewal");
            String membership_sid = (String) account.get("membership_sid");
            String membership_amount = (String) account.get("membership_amount");

            // The two consent-related fields are optional and default to an empty string when the
            // key is absent. privacy_policy_consent is converted with toString, so any JSON type
            // works; email_subscription is cast and must be a string.
            String privaacy_policy_consent = "";
            if (account.has("privacy_policy_consent") ) {
                privaacy_policy_consent = account.get("privacy_policy_consent").toString();
            }

            String email_subscription = "";
            if (account.has("email_subscription") ) {
                email_subscription = (String) account.get("email_subscription");
            }


            SharedPrefUtility sharedPrefUtility = new SharedPrefUtility(context);
            // The AccountModel constructor is positional, so the argument order must match it
            // exactly. Three slots are fixed here (false, 0 and false) rather than read from the
            // response.
            sharedPrefUtility.SetAccount(
                    new AccountModel(sid, firstName, lastName,
                            email_address, false, 0, balance, is_paid, is_active,
                            false, credits, email_subscription, privaacy_policy_consent,
                            is_membership, membership_amount, membership_credits, membership_renewal,
                            membership_sid)
            );

        } catch (JSONException e) {
            Log.d("Tag", "SetAccount Error JSONException: " +e );
        }
    }

    /**
     * Appends one CreditCardModel per card whose is_active is true and skips inactive cards. The
     * description masks the number, so last_four "4242" becomes "**** 4242". If a JSONException
     * occurs part way through, the cards appended before it stay in the caller's list.
     */
    public static void CreditCardsResponse(JSONObject jsonObject, ArrayList<CreditCardModel> credit_cards){
        try{

            JSONObject resources = jsonObject.getJSONObject("resources");
            JSONArray creditCardsObject = resources.getJSONArray("credit_cards");
            for(int i = 0; i < creditCardsObject.length(); i++) {
                JSONObject card = creditCardsObject.getJSONObject(i);
                if (card.getBoolean("is_active")) {
                    CreditCardModel creditCard = new CreditCardModel();
                    creditCard.mDescription = "**** " + card.getString("last_four");
                    creditCard.mSid = card.getString("sid");
                    creditCard.mExpirationYear =  card.getInt("expiration_year");
                    creditCard.mExpirationMonth = card.getInt("expiration_month");
                    creditCard.SetCardType(card.getString("card_type"));
                    creditCard.mPrimaryCard = card.getBoolean("is_primary");
                    credit_cards.add(creditCard);
                }
            }


        }catch (JSONException e){
            Log.d("TAG", "ParseResponse: " + e);
        }
    }

    /**
     * Splits the access numbers into those whose country matches AppController's current country
     * (case-insensitive) and all others. Each group is sorted by AccessNumberModel's natural
     * order, and the local ones are then placed in front. For example, others [B, D] and local [C,
     * A] become [A, C, B, D].
     */
    public static void AccessNumbersResponse(JSONObject jsonObject, ArrayList<AccessNumberModel> accessNumbers){
        try {
            JSONObject resources = (JSONObject) jsonObject.get("resources");
            JSONArray access_numbers = resources.getJSONArray("access_numbers");
            ArrayList<AccessNumberModel> localAccessNumbers = new ArrayList<>();

            for(int i = 0; i < access_numbers.length(); i++){
                JSONObject object = access_numbers.getJSONObject(i);
                AccessNumberModel numberModel = new AccessNumberModel(
                        object.getString("country_iso"),
                        object.getString("city"),
                        object.getString("state"),
                        object.getString("did"),
                        object.getString("country_code"));

                if(numberModel.mCountry.equalsIgnoreCase(AppController.singleton.getCurrentCountry())){
                    localAccessNumbers.add(numberModel);
                }else{
                    accessNumbers.add(numberModel);
                }
            }

            // This sorts the whole caller list, including any entries it held before this call.
            Collections.sort(accessNumbers);
            Collections.sort(localAccessNumbers);

            if(localAccessNumbers != null){
                // Inserting at index i, starting from 0, keeps the sorted local entries in their
                // order ahead of every other entry.
                for(int i = 0; i < localAccessNumbers.size(); i++){
                    accessNumbers.add(i, localAccessNumbers.get(i));
                }
            }
        } catch (JSONException e) {
            Log.d("TAG", "ParseAccessNumbers: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Appends one CredentialsModel per credential. The provider_type text is kept as-is in
     * mProviderTypeString and also translated through CredentialsModel.mProviderMap into
     * mProviderType.
     */
    public static void AccessCredentialResponse(JSONObject jsonObject, ArrayList<CredentialsModel> credentials){
        try{
            JSONObject resources = (JSONObject) jsonObject.get("resources");
            JSONArray jsonArray = resources.getJSONArray("credentials");
            for(int i = 0; i < jsonArray.length(); i++){
                CredentialsModel model = new CredentialsModel();
                JSONObject credential = jsonArray.getJSONObject(i);
                model.mIdentifier = credential.getString("identifier");
                model.mProviderTypeString = credential.getString("provider_type");
                model.mProviderType = CredentialsModel.mProviderMap.get(credential.getString("provider_type"));
                model.mID = credential.getString("sid");
                credentials.add(model);
            }

        }catch (JSONException e){
            Log.d(PurchaseCompleteFragment.TAG, "AccessCredentialResponse: " + e);
        }
    }

    /**
     * Maps each purchase_amounts entry to a PaymentPackage with its sid, an integer credit count
     * and a double cost taken from amount; entries added before a JSONException remain in the
     * list.
     */
    public static void PaymentAmountResponse(JSONObject jsonObject, ArrayList<PaymentPackage> purchaseAmounts){
        Log.d(PurchaseCompleteFragment.TAG, "PaymentAmountResponse: " + jsonObject);
        try{
            JSONObject resources = jsonObject.getJSONObject("resources");
            JSONArray purchase_amount = resources.getJSONArray("purchase_amounts");
            for(int i = 0; i < purchase_amount.length(); i++){
                JSONObject jsonObject1 = purchase_amount.getJSONObject(i);
                PaymentPackage purchaseAmount = new PaymentPackage();
                purchaseAmount.setSID( jsonObject1.getString("sid"));
                purchaseAmount.setMPurchaseCredits(jsonObject1.getInt("credits"));
                purchaseAmount.setMCreditsCost(jsonObject1.getDouble("amount"));
                purchaseAmounts.add(purchaseAmount);

            }

        } catch (JSONException e){
            Log.d("TAG", "ParsePurchaseAmounts: " + e );
        }
    }

    /*
        Each auto replenisher is read for the key values
        sid, is_active, category
     */
    public static void AutoReplenishersResponse(JSONObject jsonObject, ArrayList<AutoReplenishModel> replenishers){
        try {
            JSONObject resources = jsonObject.getJSONObject("resources");
            JSONArray autoReplenishers = resources.getJSONArray("auto_replenishers");
            // Every replenisher is appended whether or not it is active, and the amount is not
            // read; GetActiveAutoReplenisher reads a different path and also fills the amount.
            for (int i = 0; i < autoReplenishers.length(); i++) {
                JSONObject autoReplenisherObject = autoReplenishers.getJSONObject(i);
                AutoReplenishModel replenisher = new AutoReplenishModel();
                replenisher.mAccountSid = autoReplenisherObject.getString("sid");
                replenisher.mIsActive = autoReplenisherObject.getBoolean("is_active");
                replenisher.mCategory = autoReplenisherObject.getString("category");
                replenishers.add(replenisher);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Walks resources.account.plugins.auto_replenishers and returns the first entry whose
     * is_active is true, with the same sid stored in both mAccountSid and mSid. Returns null when
     * no entry is active, when the array is empty, or when any key along the path is missing.
     */
    public static AutoReplenishModel GetActiveAutoReplenisher(JSONObject jsonObject){
        try {
            JSONObject resources = jsonObject.getJSONObject("resources");

            JSONObject account = resources.getJSONObject("account");

            JSONObject plugins = account.getJSONObject("plugins");

            JSONArray autoReplenishers = plugins.getJSONArray("auto_replenishers");

            for (int i = 0; i < autoReplenishers.length(); i++) {
                JSONObject autoReplenisherObject = autoReplenishers.getJSONObject(i);

                if(autoReplenisherObject.getBoolean("is_active")){
                    AutoReplenishModel replenisher = new AutoReplenishModel();
                    replenisher.mAccountSid = autoReplenisherObject.getString("sid");
                    replenisher.mIsActive = autoReplenisherObject.getBoolean("is_active");
                    replenisher.mCategory = autoReplenisherObject.getString("category");
                    replenisher.mAmount = autoReplenisherObject.getDouble("amount");
                    replenisher.mSid = autoReplenisherObject.getString("sid");
                    return replenisher;
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Builds the voice changer and background noise lists from the bundled config, plus the
     * recording warning URL from settings. The callback may be null, in which case the parse runs
     * and its results are dropped. The three loaded callbacks fire only after everything has
     * parsed. Any JSONException fires only error, so a partial list is never delivered.
     */
    public static void LoadPlaySoundsFromConfig(Context context, URLPluginsLoadedCallback callback){
        try {

            JSONObject jsonObject = new JSONObject(LoacConfigFile(context));

            JSONObject plugins = jsonObject.getJSONObject("plugins");
            JSONObject jsonSettings = jsonObject.getJSONObject("settings");
            String recordCallUrl = jsonSettings.getString("recording_warn_url");

            ArrayList<CallPluginModel> voiceChangers = new ArrayList<>();
            ArrayList<CallPluginModel> backgroundNoises = new ArrayList<>();

            // PluginGroup.toString returns the JSON key, so these look up plugins.voice_changers
            // and plugins.background_noises.
            JSONArray jsonVoiceChangerArray = plugins.getJSONArray(PluginGroup.kVoiceChangers.toString());
            JSONArray jsonBackgroundNoiseArray = plugins.getJSONArray(PluginGroup.kBackgroundNoises.toString());

            for (int i = 0; i < jsonVoiceChangerArray.length(); i++) {
                JSONObject voiceChangerObject = jsonVoiceChangerArray.getJSONObject(i);
                String identifier = voiceChangerObject.getString("identifier");
                // This uses contains rather than equals, so any identifier with "none" anywhere in
                // it, such as "voice-none", is skipped along with a bare "none".
                if(!identifier.contains("none")){
                    String previewUrl = voiceChangerObject.getString("preview");
                    // One config entry can expand into several models, one per item in
                    // plugins.inbound-call.voice_changers. All of them share the entry's
                    // identifier and preview URL, while each keeps its own description and pitch
                    // settings.
                    JSONArray voice_changers = voiceChangerObject.getJSONObject("plugins").getJSONObject("inbound-call").getJSONArray("voice_changers");
                    Log.d(PurchaseCompleteFragment.TAG, "LoadPlaySoundsFromConfig: " + voice_changers.length());
                    for(int u = 0; u < voice_changers.length(); u++){
                        JSONObject voiceChanger = voice_changers.getJSONObject(u);

                        CallPluginModel voiceChangerModel = new CallPluginModel();
                        voiceChangerModel.mDescription = voiceChanger.getString("description");
                        voiceChangerModel.mPitch = voiceChanger.getDouble("pitch");
                        voiceChangerModel.mPitchOctave = voiceChanger.getInt("pitch_octave");
                        voiceChangerModel.mPitchSemiTones = voiceChanger.getInt("pitch_semi_tones");
                        voiceChangerModel.mRate =  voiceChanger.getInt("rate");
                        voiceChangerModel.mTempo = voiceChanger.getInt("tempo");
                        voiceChangerModel.mPreviewUrl = previewUrl;
                        voiceChangerModel.mID = identifier;
                        voiceChangers.add(voiceChangerModel);
                    }
                }
            }

            for (int i = 0; i < jsonBackgroundNoiseArray.length(); i++) {
                JSONObject noiseObject = jsonBackgroundNoiseArray.getJSONObject(i);
                String  identifier = noiseObject.getString("identifier");
                // For background noises, the description comes from the outer entry and is copied
                // to every noise model built from it. Voice changers instead take the description
                // from each inner item.
                String description = noiseObject.getString("description");
                if(!identifier.contains("none")){
                    String previewUrl = noiseObject.getString("preview");
                    JSONArray noise_array = noiseObject.getJSONObject("plugins").getJSONObject("outbound-call").getJSONArray("background_noises");
                    for(int j = 0; j < noise_array.length(); j++){
                        JSONObject noise = noise_array.getJSONObject(j);

                        CallPluginModel backgroundNoiseModel = new CallPluginModel();
                        backgroundNoiseModel.mAudioUrl = noise.getString("audio_url");
                        backgroundNoiseModel.mLoop = noise.getString("loop");
                        backgroundNoiseModel.mPreviewUrl = previewUrl;
                        backgroundNoiseModel.mDescription = description;
                        backgroundNoiseModel.mID = identifier;
                        backgroundNoises.add(backgroundNoiseModel);
                    }

                }
            }

            // The order is fixed: voice changers, then background noises, then the record URL, all
            // called synchronously on the calling thread.
            if(callback != null){
                callback.voiceChangersLoaded(voiceChangers);
                callback.backgroundNoisesLoaded(backgroundNoises);
                callback.recordUrlLoaded(recordCallUrl);
            }

        } catch (JSONException e) {
            if(callback != null){
                callback.error(e);
            }
        }
    }

    /**
     * Builds one RecordingModel per call that has at least one recording; calls without recordings
     * are skipped. Only the first recording of each call is used. The date and duration come from
     * the call object itself. finished is called once with the complete list; on JSONException
     * only error is called.
     */
    public static void RecordingsResponse(JSONObject jsonObject, JSONResponseCallback<RecordingModel> recordingsResonse){
        ArrayList<RecordingModel> recordingModels = new ArrayList<>();
        try {
            JSONObject resources = jsonObject.getJSONObject("resources");
            JSONArray calls = resources.getJSONArray("calls");
            for(int i = 0; i < calls.length(); i++){

                JSONObject jsonObject1 = calls.getJSONObject(i);
                JSONArray calls_json =  jsonObject1.getJSONArray("calls");
                String phoneNumber = null;
                String sid =  jsonObject1.getString("sid");

                for(int k = 0; k < calls_json.length(); k++){
                    System.out.println(calls_json.get(k));
                    JSONObject call = calls_json.getJSONObject(k);
                    // This overwrites on each pass, so the contact ends up as the
                    // destination_address of the last nested call. If the nested calls array is
                    // empty, it stays null.
                    phoneNumber = call.getString("destination_address");
                }

                JSONObject plugins = jsonObject1.getJSONObject("plugins");
                String getDateCreated = jsonObject1.getString("date_created");
                int duration = jsonObject1.getInt("duration");
                JSONArray recordings = plugins.getJSONArray("recordings");

                if(recordings.length() > 0){
                    JSONObject object = recordings.getJSONObject(0);

                    String recordingFile = object.getString("recording_file");
                    String Sid = object.getString("sid");

                    RecordingModel recordingsModel = new RecordingModel();
                    recordingsModel.mDateCreatedTimeStamp = getDateCreated;
                    recordingsModel.mRecordingDuration = duration;
                    recordingsModel.mRecordFileUrl = recordingFile;
                    recordingsModel.mContact = phoneNumber;
                    recordingsModel.mID = Sid;
                    recordingsModel.mCallSid = sid;
                    // isNull is true both for a missing key and for a JSON null, so the label is
                    // only set when real, non-empty text is present.
                    if(!object.isNull("label") && object.getString("label").length() > 0){
                        recordingsModel.mLabel = object.getString("label");
                    }
                    recordingModels.add(recordingsModel);
                }

            }

            recordingsResonse.finished(recordingModels);
        } catch (JSONException e) {
            Log.d(PurchaseCompleteFragment.TAG, "RecordingsResponse: " + e.getMessage());
            recordingsResonse.error(e);
        }

    }


    /**
     * Parses the same calls shape as RecordingsResponse but takes the fields from different
     * places. Duration comes from the recording and falls back to 0 when it is absent or null.
     * Date and contact come from the first nested call rather than the last. Calls without
     * recordings are skipped, and the list is delivered through finished only if nothing throws.
     */
    public static void GetRecordingsResponse(JSONObject jsonObject, JSONResponseCallback<RecordingModel> callback){
        ArrayList<RecordingModel> recordings = new ArrayList<>();
        try {
            JSONObject resources = jsonObject.getJSONObject("resources");
            JSONArray calls = resources.getJSONArray("calls");

            // A model is created for every call, but it is only added when that call has a
            // recording.
            for(int i = 0; i < calls.length(); i++){
                RecordingModel model = new RecordingModel();
                JSONObject object = calls.getJSONObject(i);
                JSONObject plugins = object.getJSONObject("plugins");
                JSONArray recording = plugins.getJSONArray("recordings");

                if(recording.length() > 0){
                    JSONObject record = recording.getJSONObject(0);
                    model.mRecordFileUrl = record.getString("recording_file");
                    if(!record.isNull("duration") ){
                        model.mRecordingDuration = record.getInt("duration");
                    }else{
                        model.mRecordingDuration = 0;
                    }
                    model.mID = record.getString("sid");
                    model.mCallSid = object.getString("sid");

                    if(record.has("label")){
                        // On Android, getString renders a JSON null as the text null, so this
                        // equalsIgnoreCase check drops a null label. It also drops a label whose
                        // real text is null in any case.
                        if(record.getString("label") != null &&  !record.getString("label").equalsIgnoreCase("null")){
                            model.mLabel = record.getString("label");
                        }
                    }

                    JSONArray callsJSONArray = object.getJSONArray("calls");
                    // When the nested calls array is empty, the date and contact stay unset on the
                    // model.
                    if(callsJSONArray.length() > 0){
                        JSONObject call = callsJSONArray.getJSONObject(0);
                        model.mDateCreatedTimeStamp = call.getString("date_created");
                        model.mContact = call.getString("destination_address");
                    }

                    recordings.add(model);
                }
            }

            callback.finished(recordings);

        } catch (JSONException e) {
            callback.error(e);
        }
    }

    /**
     * Picks a document by position rather than by a field: a what value containing
     * "terms-of-service" takes documents[1], and one containing "privacy-policy" takes
     * documents[0]. Terms is tested first, so a value containing both picks index 1. The chosen
     * document's content text is delivered through finished.
     */
    public static void GetDocumentsResponse(JSONObject jsonObject, final String what, JSONStringResponse stringResponse){
        try {
            JSONObject resources = jsonObject.getJSONObject("resources");

            JSONArray documents = resources.getJSONArray("documents");

            JSONObject object = null;
            if(what.contains("terms-of-service")){
                object = documents.getJSONObject(1);
            }else if(what.contains("privacy-policy")){
                object = documents.getJSONObject(0);
            }

           stringResponse.finished(object.getString("content"));

        } catch (JSONException e) {
            stringResponse.error(e);
        }
    }

    /**
     * Hands the identities array to the callback unparsed, leaving its interpretation to the
     * receiver.
     */
    public static void RequestIdentityResponse(JSONObject jsonObject, JSONResponseWithJSONArray responseWithJSONArray){
        try {
            JSONObject resources = jsonObject.getJSONObject("resources");

            JSONArray identities = resources.getJSONArray("identities");

            responseWithJSONArray.finished(identities);

        } catch (JSONException e) {
            responseWithJSONArray.error(e);
        }
    }

    /**
     * Delivers the access_token string found at resources.token; a missing key at any level goes
     * to error instead.
     */
    public static void GeneralAccountResponse(JSONObject jsonObject,  JSONStringResponse response){
        try {
            JSONObject resources = jsonObject.getJSONObject("resources");

            JSONObject identities = resources.getJSONObject("token");

            response.finished(identities.getString("access_token"));

        } catch (JSONException e) {
            response.error(e);
        }
    }

    /**
     * Only the first rate is used, and its unit_credits is delivered. An empty rates array makes
     * get(0) throw JSONException, which is reported through error.
     */
    public static void GetRatesResponse(JSONObject jsonObject,  JSONBasicCallback<Integer> basicCallback){
        try {
            JSONObject resources = jsonObject.getJSONObject("resources");
            JSONArray rates = resources.getJSONArray("rates");

            JSONObject object = (JSONObject) rates.get(0);

            int unit_credit = object.getInt("unit_credits");

            basicCallback.finished(unit_credit);

        } catch (JSONException e) {
            basicCallback.error(e);
        }
    }

    /**
     * Builds the remote config URL and starts a GetConfigAsyncTask to download it. Nothing is
     * returned; the parsed result reaches the listener from the background thread. The country
     * comes from the SIM, falling back to the device locale, and is uppercased, so a SIM reporting
     * "us" gives "&country=US". Every parameter is appended with a leading &, so the query begins
     * with ?&version=.
     */
    public static void GetJSONFromConfig(Context context, GetConfigAsyncTask.onDoneDownloadingListener listener){
        String countryCode = null;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if(telephonyManager != null){
                countryCode = telephonyManager.getSimCountryIso();
            }

            // fall back to the device locale when the SIM gives no country
            if(countryCode == null || countryCode.length() == 0){
                // The fallback triggers on both null and empty, because getSimCountryIso can give
                // an empty string when no SIM is present.
                countryCode = Locale.getDefault().getCountry() == null ? "" : Locale.getDefault().getCountry();
            }

            String country = countryCode != null && countryCode.length() != 0 ? countryCode.toUpperCase() : "";

            StringBuilder urlBuilder = new StringBuilder(Constants.URL_CONFIG_FILE + "?")
                    .append("&version=" + URLEncoder.encode(AppController.singleton.getAppVersionName(), "UTF-8"))
                    .append("&platform=" + URLEncoder.encode(Constants.APP_PLATFORM, "UTF-8"))
                    .append("&identifier=" + URLEncoder.encode(Constants.APP_IDENTIFIER, "UTF-8"))
                    .append("&name=" + URLEncoder.encode(Constants.APP_NAME, "UTF-8"))
                    .append("&language=" + URLEncoder.encode("en", "UTF-8"))
                    .append("&country=" + URLEncoder.encode(country, "UTF-8"));

            // setDownloadingListener returns the task itself, so the listener is attached before
            // execute starts the download.
            new GetConfigAsyncTask().setDownloadingListener(listener).execute(urlBuilder.toString());

        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported on Java, so this branch only logs; if it ran, no task
            // would be started and the listener would never be called.
            Log.e("tag", e.getLocalizedMessage());
        }
    }

    /**
     * Each constant carries the JSON key it stands for, and toString returns that key. This lets
     * LoadPlaySoundsFromConfig pass a constant straight to getJSONArray.
     */
    public enum PluginGroup{

        kVoiceChangers("voice_changers"),
        kBackgroundNoises("background_noises"),
        kRecordCalls("record_warn");

        String mPluginType;

        PluginGroup(String pluginType){
            this.mPluginType = pluginType;
        }

        @Override
        public String toString() {
            return mPluginType;
        }
    }

    /**
     * Used for list results. The methods here call exactly one of finished or error per
     * invocation.
     */
    public interface JSONResponseCallback<TType extends BaseModel> {

        void finished(ArrayList<TType> outResponse);

        void error(JSONException exception);

    }

    /**
     * LoadPlaySoundsFromConfig calls the three loaded methods in declaration order after a full
     * parse, or only error.
     */
    public interface URLPluginsLoadedCallback {

        void voiceChangersLoaded(ArrayList<CallPluginModel> voiceChangerModelArrayList );

        void backgroundNoisesLoaded(ArrayList<CallPluginModel> backgroundNoisesModelArrayList );

        void recordUrlLoaded(String recordUrl);

        void error(JSONException exception);

    }

    /**
     * Single-value result callback; GetRatesResponse uses it with an Integer unit credit count.
     */
    public interface JSONBasicCallback<TType>{

        void finished(TType outResponse);

        void error(JSONException exception);
    }

    /**
     * Delivers a raw JSONArray without mapping it to models.
     */
    public interface JSONResponseWithJSONArray{
        void finished(JSONArray jsonArray);
        void error(JSONException exception);
    }

    /**
     * Delivers one string extracted from a response, or the JSONException that prevented it.
     */
    public interface JSONStringResponse{
        void finished(String response);
        void error(JSONException exception);
    }


    /**
     * Activates the fetched Remote Config values, then compares the app version with the
     * android_url_override_enabled value after removing dots from both. For example, "2.3.1"
     * becomes 231, so a remote "2.3.1" matches and returns true. The comparison is on whole
     * numbers only, so "2.31" and "2.3.1" count as equal. An empty remote value returns false. A
     * version string that is not numeric after dot removal throws NumberFormatException, which is
     * not caught here.
     */
    public static boolean GetURLOverrideEnabled(){
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        if(remoteConfig != null){

            remoteConfig.activateFetched();
            Double double_version = Double.parseDouble(AppController.singleton.getAppVersionName().replace(".", ""));

            String version = remoteConfig.getString("android_url_override_enabled");
            if(!version.isEmpty()){
                Double double_firebase_version = Double.parseDouble(version.replace(".", ""));
                return double_version.intValue() == double_firebase_version.intValue();
            }

        }

        return false;
    }

    /**
     * Uses the same dot-stripped version comparison as GetURLOverrideEnabled, but inverted against
     * android_lockdown. With app version 2.3.1 and android_lockdown "2.3.1", it returns false; any
     * other non-empty value returns true, and an empty value also returns true.
     */
    public static boolean GetSpoofingEnabled(){

        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        if(remoteConfig != null){

            remoteConfig.activateFetched();
            Double double_version = Double.parseDouble(AppController.singleton.getAppVersionName().replace(".", ""));

            String version = remoteConfig.getString("android_lockdown");
            if(!version.isEmpty()){
                Double double_firebase_version = Double.parseDouble(version.replace(".", ""));
                return double_version.intValue() != double_firebase_version.intValue();
            }else{
                return true;
            }
        }

        return false;
    }

    /**
     * Returns the android_recording_time_format Remote Config string when it is non-empty,
     * otherwise a default SimpleDateFormat pattern with an ISO-style date, time and zone.
     */
    public static String GetRecordingTimeStampValue(){
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        if(remoteConfig != null){

            remoteConfig.activateFetched();
            Double double_version = Double.parseDouble(AppController.singleton.getAppVersionName().replace(".", ""));

            String version = remoteConfig.getString("android_recording_time_format");
            if(!version.isEmpty()){
                return version;
            }
        }
        return "yyyy-MM-dd'T'HH:mm:ssZZZZ";
    }

    /**
     * Downloads the URL in params[0], joins the body line by line, parses it as JSON, passes it to
     * the listener and also returns it. Any failure (a bad URL, I/O, invalid JSON or an illegal
     * argument) is logged and makes the task return null without calling the listener. The
     * listener runs inside doInBackground, so it is called off the UI thread.
     */
    public static class GetConfigAsyncTask extends AsyncTask<String, String, JSONObject> {


        public interface onDoneDownloadingListener{
            void doneDownloading(JSONObject object);
        }

        private onDoneDownloadingListener mDownloadingListener;

        /**
         * Returns this so the listener can be set in the same expression that calls execute.
         */
        public GetConfigAsyncTask setDownloadingListener(onDoneDownloadingListener listener){
            this.mDownloadingListener = listener;
            return this;
        }


        @Override
        protected JSONObject doInBackground(String... params) {

            HttpURLConnection conn = null;
            BufferedReader reader = null;

            try {
                URL url = new URL(params[0]);
                conn = (HttpURLConnection) url.openConnection();
                InputStream strm = conn.getInputStream();
                reader = new BufferedReader(new InputStreamReader(strm));

                StringBuffer buf = new StringBuffer();
                String line;
                while (null != (line = reader.readLine())) {
                    // readLine strips line terminators, so a newline is appended after each line;
                    // JSON parsing does not depend on those breaks.
                    buf.append(line).append("\n");
                }

                if(mDownloadingListener != null){
                    // The listener receives its own JSONObject parsed from the text, separate from
                    // the one this method returns.
                    mDownloadingListener.doneDownloading(new JSONObject(buf.toString()));
                }

                return new JSONObject(buf.toString());
            } catch      (final MalformedURLException e) {
                Log.e(PurchaseCompleteFragment.TAG, "MalformedURLException: ", e);
            } catch (final IOException e) {
                Log.e(PurchaseCompleteFragment.TAG, "IOException: ", e);
            } catch (JSONException e) {
                Log.e(PurchaseCompleteFragment.TAG, "JSONException: ", e);
            } catch (IllegalArgumentException e) {
                Log.e(PurchaseCompleteFragment.TAG, "IllegalArgumentException: ", e);
            } finally {
                // The finally block runs on both success and failure, disconnecting the connection
                // and closing the reader whenever they were created.
                if (null != conn) {
                    conn.disconnect();
                }
                if (null != reader){
                    try {
                        reader.close();
                    } catch (final IOException e) {
                        Log.e(PurchaseCompleteFragment.TAG, "IOException: ", e);
                    }
                }
            }

            return null;
        }

    }

    /**
     * Returns the current value of packageName, which is either the initializer or whatever
     * Leanplum has set for payment_package_name.
     */
    public static String GetPaymentPackagesName(){

        return  packageName;

    }



}
