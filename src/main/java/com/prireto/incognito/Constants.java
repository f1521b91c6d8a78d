/*
 * Holds the names and addresses that the rest of the app shares. The preference keys are the names
 * under which values already sit in storage, so renaming one loses what was stored under the old
 * name. Every field is final except URL_CONFIG_FILE, which is built at class load from
 * DEFAULT_API_URL plus "config" and can be reassigned later. Code should therefore read it when it
 * is needed rather than copy it once.
 */
package com.prireto.incognito;

/**
 * App-wide names: how the app introduces itself to the API, the keys of stored values, the API
 * addresses and the third-party SDK keys (stand-ins here).
 */
public class Constants {

    // How the app names itself when it asks for the config file.
    public static final String APP_IDENTIFIER = "com.prireto.incognito";
    public static final String APP_NAME = "Incognito";
    public static final String APP_PLATFORM = "android";

    // Keys of values stored through SharedPrefUtility.
    public static final String USER_TOKEN = "user_token";
    public static final String PREF_PHONE = "phone";
    public static final String FACEBOOK_TOKEN = "facebook_token";

    // The notification channel that AppController creates and pushes are posted to.
    public static final String NOTIFICATION_CHANNEL_ID = "spoofcard_notifications";

    // The API's address when no APIURL override is stored.
    public static final String DEFAULT_API_URL = "https://api.incognito.invalid/";

    // Follows the API address: SpoofApiService.SpoofApiUrl sets it again when the address changes.
    public static String URL_CONFIG_FILE = DEFAULT_API_URL + "config";

    // Third-party SDK keys (stand-in values).
    public static final String LEANPLUM_APP_ID = "stand-in-leanplum-app-id";
    public static final String LEANPLUM_PRODUCTION_KEY = "stand-in-leanplum-production-key";
    public static final String ZENDESK_APIKEY = "stand-in-zendesk-key";
}
