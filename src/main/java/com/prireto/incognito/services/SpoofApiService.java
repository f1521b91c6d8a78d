/*
 * Wraps each API endpoint in a method that builds the path and JSON body and hands them to Send.
 * Send adds an Accept header and, when a token is known, a bearer Authorization header, then
 * queues the request on a queue shared by every instance. Two static fields tie all instances
 * together: sApiUrl, set by the first constructor from stored preferences, and the Volley queue,
 * rebuilt only when the application context changes. Callers get the JSON body or the VolleyError
 * back through their callback and usually pass errors on to ParseError, which alerts the user
 * through this instance's context.
 */
package com.prireto.incognito.services;

import android.content.Context;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.prireto.incognito.Constants;
import com.prireto.incognito.util.AlertDialogUtility;
import com.prireto.incognito.util.GeneralUtility;
import com.prireto.incognito.util.SharedPrefUtility;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's client for the API server. Every call is a JSON request sent through one Volley queue
 * with the stored token as a bearer header; the answer or the error comes back through an
 * OnVolleyResponseCallback on the main thread.
 */
public class SpoofApiService {

    private static final String TAG = "SpoofApiService";

    /**
     * Key under which a test URL that overrides the API's address is stored.
     */
    public static final String kApiUrlKey = "APIURL";

    /**
     * Base URL of the API, always ending with a slash. Set by SpoofApiUrl.
     */
    private static String sApiUrl;

    /**
     * Shared by every instance and created lazily by GetRequestQueue.
     */
    private static RequestQueue sRequestQueue;
    /**
     * The application context the queue was made from, compared by identity to tell when the
     * application has changed.
     */
    private static Context sQueueContext;

    /**
     * Used to read the stored token in Send, to reach the application context for the queue, and
     * to show ParseError's alert.
     */
    private Context mContext;

    /**
     * The ways a user can sign in. Each carries the provider type the API names it by.
     */
    public enum AuthTypes {
        kPhone("phone"),
        kFacebook("facebook"),
        kLegacyPin("legacy_pin");

        /**
         * Sent as provider_type by CredentialBody, through toString.
         */
        String mProviderType;

        AuthTypes(String providerType) {
            this.mProviderType = providerType;
        }

        @Override
        public String toString() {
            return mProviderType;
        }
    }

    /**
     * Receives the answer of one request: the JSON body, or the Volley error.
     */
    public interface OnVolleyResponseCallback {
        void OnResponse(JSONObject inResponse);

        void OnError(VolleyError inError);
    }

    /**
     * Only the first instance reads the stored URL. Later instances reuse sApiUrl, so a changed
     * test URL takes effect only once SpoofApiUrl is called again.
     */
    public SpoofApiService(Context inContext) {
        mContext = inContext;
        if (sApiUrl == null) {
            SpoofApiUrl(inContext);
        }
    }

    /**
     * Points the client at the stored "APIURL" when there is one, else at the default API. The
     * config file's URL follows the same base. Returns the base URL.
     */
    public String SpoofApiUrl(Context inContext) {
        String url = new SharedPrefUtility(inContext).GetString(kApiUrlKey);
        // An empty or missing stored value falls back to the default. Only a stored value gets a
        // slash appended, so ".../v2" becomes ".../v2/", because Send joins the base and the path
        // with no separator.
        if (GeneralUtility.TextIsNullOrEmpty(url)) {
            url = Constants.DEFAULT_API_URL;
        } else if (!url.endsWith("/")) {
            url = url + "/";
        }
        sApiUrl = url;
        // A global side effect: every later read of URL_CONFIG_FILE follows this base, for example
        // ".../v2/config".
        Constants.URL_CONFIG_FILE = sApiUrl + "config";
        return sApiUrl;
    }

    // Sign in

    /**
     * Asks the API for a token. kPhone takes {phone, pin}, kFacebook {oauth token}, kLegacyPin
     * {account number, pin}. The answer holds resources.token (sid, access_token, account_sid).
     */
    public void AuthenticateUserWithType(AuthTypes inType, String[] inValues, OnVolleyResponseCallback inCallback) {
        // No token is passed, so any token already stored is still sent in the header.
        Send(Request.Method.POST, "tokens", CredentialBody(inType, inValues), null, inCallback);
    }

    /**
     * Checks a phone and PIN by asking for a token with them; the token is not stored.
     */
    public void CheckAuthenticationWithPhone(String inPhone, String inPin, OnVolleyResponseCallback inCallback) {
        AuthenticateUserWithType(AuthTypes.kPhone, new String[]{inPhone, inPin}, inCallback);
    }

    /**
     * Looks up the accounts that own a login of this provider type and identifier (no token
     * needed). The answer holds resources.identities.
     */
    public void RequestIdentity(String inProviderType, String inIdentifier, OnVolleyResponseCallback inCallback) {
        // Both values are URL-encoded, so a phone such as "+1 555" goes out as "%2B1+555". A null
        // value becomes an empty parameter.
        Send(Request.Method.GET, "identities?provider_type=" + Encode(inProviderType) + "&identifier=" + Encode(inIdentifier),
                null, null, inCallback);
    }

    // Credentials

    /**
     * Lists the account's login credentials (resources.credentials). A null token uses the stored
     * one.
     */
    public void RequestAccessCredentials(String inToken, OnVolleyResponseCallback inCallback) {
        // A non-null token is sent in place of the stored one, so a caller can use a token that
        // has not been stored.
        Send(Request.Method.GET, "credentials", null, inToken, inCallback);
    }

    /**
     * Sets a new PIN on a credential.
     */
    public void UpdateAccessCredentials(String inCredentialSid, String inPin, OnVolleyResponseCallback inCallback) {
        JSONObject body = new JSONObject();
        // org.json removes a key whose value is null, so a null PIN sends an empty body.
        Put(body, "pin", inPin);
        Send(Request.Method.PUT, "credentials/" + Encode(inCredentialSid), body, null, inCallback);
    }

    public void DeleteCredential(String inCredentialSid, OnVolleyResponseCallback inCallback) {
        Send(Request.Method.DELETE, "credentials/" + Encode(inCredentialSid), null, null, inCallback);
    }

    // Account

    /**
     * Changes the account's email, names and privacy consent; empty values are left as they are.
     * The answer holds the updated resources.account.
     */
    public void UpdateAccountCredentials(String inEmail, String inFirstName, String inLastName, String inPrivacyConsent, OnVolleyResponseCallback inCallback) {
        JSONObject body = new JSONObject();
        // Null arguments are left out of the body, since org.json removes a key that is put with
        // null.
        Put(body, "email_address", inEmail);
        Put(body, "first_name", inFirstName);
        Put(body, "last_name", inLastName);
        Put(body, "privacy_policy_consent", inPrivacyConsent);
        Send(Request.Method.PUT, "account", body, null, inCallback);
    }

    /**
     * Sends "unsubscribe" or "resubscribe"; the answer holds resources.email_subscription.preference.
     */
    public void UpdateEmailOptIn(String inPreference, String inAccountSid, OnVolleyResponseCallback inCallback) {
        JSONObject body = new JSONObject();
        Put(body, "preference", inPreference);
        Send(Request.Method.PUT, "accounts/" + Encode(inAccountSid) + "/email-subscription", body, null, inCallback);
    }

    /**
     * Cancels a membership; the answer holds the updated resources.account.
     */
    public void CancelMembership(String inAccountSid, String inMembershipSid, OnVolleyResponseCallback inCallback) {
        Send(Request.Method.DELETE, "accounts/" + Encode(inAccountSid) + "/memberships/" + Encode(inMembershipSid), null, null, inCallback);
    }

    // Cards

    /**
     * Lists the account's credit cards (resources.credit_cards).
     */
    public void GetCreditCards(OnVolleyResponseCallback inCallback) {
        Send(Request.Method.GET, "credit-cards", null, null, inCallback);
    }

    // Push

    /**
     * Registers the device's push token with the account. The answer is only logged.
     */
    public void UpdatePushToken(String inPushToken) {
        JSONObject body = new JSONObject();
        Put(body, "token", inPushToken);
        Put(body, "platform", Constants.APP_PLATFORM);
        // Both outcomes are only logged, so a failed registration shows no alert and is not
        // retried here.
        Send(Request.Method.POST, "push-tokens", body, null, new OnVolleyResponseCallback() {
            @Override
            public void OnResponse(JSONObject inResponse) {
                Log.d(TAG, "UpdatePushToken: " + inResponse);
            }

            @Override
            public void OnError(VolleyError inError) {
                Log.d(TAG, "UpdatePushToken error: " + inError);
            }
        });
    }

    /**
     * Reports a received push message to the API's webhook.
     */
    public void UpdateWebHooker(String inMessage, OnVolleyResponseCallback inCallback) {
        JSONObject body = new JSONObject();
        Put(body, "message", inMessage);
        Send(Request.Method.POST, "webhooks", body, null, inCallback);
    }

    // Errors

    /**
     * Reads the message of the API's error answer ({"error": {"message": ...}}), or Volley's own
     * when there is none, shows it in an alert and returns it.
     */
    public String ParseError(VolleyError inError) {
        // Starts from Volley's own message. That message stays when there is no response body or
        // the body is not in the expected shape.
        String message = inError.getMessage();
        if (inError.networkResponse != null && inError.networkResponse.data != null) {
            try {
                JSONObject body = new JSONObject(new String(inError.networkResponse.data, "UTF-8"));
                // A body without "error" or "message" throws JSONException, which is only logged.
                // A body of {"error":{"message":"Card declined"}} yields "Card declined".
                message = body.getJSONObject("error").getString("message");
            } catch (JSONException | UnsupportedEncodingException e) {
                Log.d(TAG, "ParseError: " + e);
            }
        }
        // Covers errors that have neither a body message nor a Volley message, such as a timeout
        // with no response.
        if (GeneralUtility.TextIsNullOrEmpty(message)) {
            message = "The request failed. Please try again.";
        }
        // The alert is shown on every call, before the message is returned.
        AlertDialogUtility.ShowErrorAlert(mContext, message, null);
        return message;
    }

    // Calls of the sign-in, sign-up, login-method, access-number, credits and auto-replenish screens

    /**
     * The signed-in account (resources.account, with plugins.auto_replenishers).
     */
    public void GetAccount(OnVolleyResponseCallback inCallback) {
        Send(Request.Method.GET, "account", null, null, inCallback);
    }

    /**
     * Creates an account with its first login (values as in AuthenticateUserWithType); the answer
     * holds resources.account and resources.token.
     */
    public void CreateAccount(String inFirstName, String inLastName, String inEmail, AuthTypes inType, String[] inValues, OnVolleyResponseCallback inCallback) {
        // The login fields come first and the profile fields are added to the same object, so a
        // sign-up is a credential body plus names and email.
        JSONObject body = CredentialBody(inType, inValues);
        Put(body, "first_name", inFirstName);
        Put(body, "last_name", inLastName);
        Put(body, "email_address", inEmail);
        Send(Request.Method.POST, "accounts", body, null, inCallback);
    }

    /**
     * Adds a login to the account (values as in AuthenticateUserWithType).
     */
    public void AddCredential(AuthTypes inType, String[] inValues, OnVolleyResponseCallback inCallback) {
        Send(Request.Method.POST, "credentials", CredentialBody(inType, inValues), null, inCallback);
    }

    public void GetAccessNumbers(OnVolleyResponseCallback inCallback) {
        Send(Request.Method.GET, "access-numbers", null, null, inCallback);
    }

    /**
     * The packages of the named set (resources.purchase_amounts).
     */
    public void GetPaymentPackages(String inPackagesName, OnVolleyResponseCallback inCallback) {
        // The set's name is a query parameter; a null name sends "name=" with nothing after it.
        Send(Request.Method.GET, "payment-packages?name=" + Encode(inPackagesName), null, null, inCallback);
    }

    /**
     * Buys a package with a card; the answer holds resources.purchase and the updated
     * resources.account.
     */
    public void Purchase(String inPackageSid, String inCreditCardSid, OnVolleyResponseCallback inCallback) {
        JSONObject body = new JSONObject();
        Put(body, "purchase_amount_sid", inPackageSid);
        Put(body, "credit_card_sid", inCreditCardSid);
        Send(Request.Method.POST, "purchases", body, null, inCallback);
    }

    /**
     * The account's auto-replenishers, both as resources.auto_replenishers and under
     * resources.account.plugins.
     */
    public void GetAutoReplenisher(OnVolleyResponseCallback inCallback) {
        Send(Request.Method.GET, "auto-replenishers", null, null, inCallback);
    }

    /**
     * Turns auto-replenish on with a package and card, or off; answers as GetAutoReplenisher.
     */
    public void SetAutoReplenisher(boolean inActive, String inPackageSid, String inCreditCardSid, OnVolleyResponseCallback inCallback) {
        JSONObject body = new JSONObject();
        // When a sid is null its key is left out, so an off request can be just {"is_active":
        // false}.
        Put(body, "is_active", inActive);
        Put(body, "purchase_amount_sid", inPackageSid);
        Put(body, "credit_card_sid", inCreditCardSid);
        Send(Request.Method.POST, "auto-replenishers", body, null, inCallback);
    }

    public void DeleteCreditCard(String inCreditCardSid, OnVolleyResponseCallback inCallback) {
        Send(Request.Method.DELETE, "credit-cards/" + Encode(inCreditCardSid), null, null, inCallback);
    }

    public void MakeCreditCardPrimary(String inCreditCardSid, OnVolleyResponseCallback inCallback) {
        JSONObject body = new JSONObject();
        // Only is_primary is sent; this body touches none of the card's other fields.
        Put(body, "is_primary", true);
        Send(Request.Method.PUT, "credit-cards/" + Encode(inCreditCardSid), body, null, inCallback);
    }

    // Helpers

    /**
     * Queues one JSON request on the base URL. A null token sends the stored one.
     */
    private void Send(int inMethod, String inPath, JSONObject inBody, String inToken, final OnVolleyResponseCallback inCallback) {
        // Read once when the request is built and captured for getHeaders, so a token stored
        // afterwards does not change a request already queued.
        final String token = inToken != null ? inToken : new SharedPrefUtility(mContext).GetToken();

        JsonObjectRequest request = new JsonObjectRequest(inMethod, sApiUrl + inPath, inBody,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Volley delivers on the main thread, so callbacks may touch views
                        // directly. With a null callback the result is dropped.
                        if (inCallback != null) inCallback.OnResponse(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Every failure is logged with its path before the caller hears of it.
                        Log.d(TAG, inPath + " failed: " + error);
                        if (inCallback != null) inCallback.OnError(error);
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/json");
                // With no token, as before sign-in, the Authorization header is left out rather
                // than sent empty.
                if (!GeneralUtility.TextIsNullOrEmpty(token)) {
                    headers.put("Authorization", "Bearer " + token);
                }
                return headers;
            }
        };
        // Answers change with every call, and a charge must never be sent twice.
        request.setShouldCache(false);
        // A 10000 ms timeout and 0 retries: after one attempt a timeout goes straight to OnError
        // instead of the request being sent again.
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        GetRequestQueue().add(request);
    }

    /**
     * One queue per application; a new application (as in each test) gets a new one.
     */
    private RequestQueue GetRequestQueue() {
        Context appContext = mContext.getApplicationContext();
        // Identity comparison: an application context other than the one that built the queue
        // causes a new queue to be built.
        if (sRequestQueue == null || sQueueContext != appContext) {
            sRequestQueue = Volley.newRequestQueue(appContext);
            sQueueContext = appContext;
        }
        return sRequestQueue;
    }

    /**
     * The body of a login: provider_type and, by type, identifier, pin or oauth_token.
     */
    private JSONObject CredentialBody(AuthTypes inType, String[] inValues) {
        JSONObject body = new JSONObject();
        Put(body, "provider_type", inType.toString());
        // Facebook needs at least one value, the OAuth token, with an optional identifier second.
        // Phone and legacy PIN need two values, identifier then PIN, and fewer throws
        // ArrayIndexOutOfBoundsException.
        if (inType == AuthTypes.kFacebook) {
            Put(body, "oauth_token", inValues[0]);
            if (inValues.length > 1) Put(body, "identifier", inValues[1]);
        } else {
            Put(body, "identifier", inValues[0]);
            Put(body, "pin", inValues[1]);
        }
        return body;
    }

    private static void Put(JSONObject inObject, String inKey, Object inValue) {
        try {
            // Put throws only for values JSON cannot hold, such as a NaN double. Such a key is
            // logged and left out.
            inObject.put(inKey, inValue);
        } catch (JSONException e) {
            Log.d(TAG, "Put: " + e);
        }
    }

    private static String Encode(String inValue) {
        try {
            // UTF-8 is a charset Java always supports, so the empty fallback is not expected to be
            // reached.
            return URLEncoder.encode(inValue == null ? "" : inValue, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }
}
