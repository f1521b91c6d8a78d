/*
 * Stand-in for the app's API server, which cannot be reached from here. An in-memory HTTP server
 * on 127.0.0.1 (an ephemeral port) that serves every route SpoofApiService calls, plus the config
 * file, and answers in the JSON shapes JSONUtility parses. State persists between calls for the
 * life of the server. The card charge is a billing stand-in: it is declined unless a test allows
 * it with SetChargeAllowed(true).
 *
 * Errors answer a 4xx status with {"error": {"code": <status>, "message": "..."}}.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ApiServer {

    private HttpServer mServer;
    private int mNextId = 0;
    private boolean mChargeAllowed = false;

    private final Map<String, Account> mAccounts = new LinkedHashMap<>();
    private final Map<String, Credential> mCredentials = new LinkedHashMap<>();
    private final Map<String, String> mTokens = new HashMap<>();
    private final Map<String, Card> mCards = new LinkedHashMap<>();
    private final Map<String, Replenisher> mReplenishers = new LinkedHashMap<>();
    private final Map<String, PurchaseAmount> mPackages = new LinkedHashMap<>();
    private final List<JsonObject> mAccessNumbers = new ArrayList<>();
    private final List<String> mWebhooks = new ArrayList<>();
    private final List<String> mPushTokens = new ArrayList<>();

    // State

    static class Account {
        String mSid, mFirstName = "", mLastName = "", mEmail = "";
        String mEmailSubscription = "resubscribe", mPrivacyConsent = "";
        int mCredits;
        double mBalance;
        boolean mIsPaid;
        Membership mMembership;
    }

    static class Membership {
        String mSid, mCredits, mAmount, mRenewal;
    }

    static class Credential {
        String mSid, mAccountSid, mProviderType, mIdentifier, mSecret;
    }

    static class Card {
        String mSid, mAccountSid, mLastFour, mCardType;
        int mMonth, mYear;
        boolean mActive = true, mPrimary;
    }

    static class PurchaseAmount {
        String mSid;
        int mCredits;
        double mAmount;
    }

    static class Replenisher {
        String mSid, mAccountSid, mPackageSid, mCardSid;
        double mAmount;
        boolean mActive;
    }

    /** An error answer: the status and the message the app shows. */
    static class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int mStatus;

        ApiError(int status, String message) {
            super(message);
            mStatus = status;
        }
    }

    public ApiServer() {
        AddPackage(60, 4.99);
        AddPackage(120, 9.99);
        AddPackage(300, 19.99);
        AddPackage(500, 29.99);
        AddPackage(1000, 49.99);
        AddAccessNumber("US", "New York", "NY", "+12125550143", "1");
        AddAccessNumber("US", "Los Angeles", "CA", "+13105550178", "1");
        AddAccessNumber("CA", "Toronto", "ON", "+14165550122", "1");
        AddAccessNumber("GB", "London", "", "+442079460958", "44");
    }

    // Test-facing API

    /** Starts a server on 127.0.0.1 with a free port. */
    public static ApiServer Start() {
        ApiServer server = new ApiServer();
        try {
            server.mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.mServer.createContext("/", server::Handle);
        server.mServer.start();
        return server;
    }

    /** "http://127.0.0.1:PORT/", the value to store as the app's APIURL. */
    public String GetBaseUrl() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort() + "/";
    }

    public void Stop() {
        mServer.stop(0);
    }

    /** Creates an account with a phone login and returns a token for it. */
    public synchronized String CreateAccount(String phone, String pin, String email) {
        Account account = NewAccount("", "", email);
        NewCredential(account, "phone", phone, pin);
        return NewToken(account);
    }

    /** Adds a login ("phone", "facebook", "legacy_pin") to the token's account; returns its sid. */
    public synchronized String AddCredential(String token, String providerType, String identifier, String secret) {
        return NewCredential(AccountOf(token), providerType, identifier, secret).mSid;
    }

    /** Adds an active card; the account's first card becomes primary. Returns its sid. */
    public synchronized String AddCreditCard(String token, String lastFour, String cardType, int month, int year) {
        Account account = AccountOf(token);
        Card card = new Card();
        card.mSid = NextSid("CC");
        card.mAccountSid = account.mSid;
        card.mLastFour = lastFour;
        card.mCardType = cardType;
        card.mMonth = month;
        card.mYear = year;
        card.mPrimary = PrimaryCard(account) == null;
        mCards.put(card.mSid, card);
        return card.mSid;
    }

    /** Gives the token's account an active membership; returns its sid. */
    public synchronized String AddMembership(String token, String credits, String amount, String renewal) {
        Membership membership = new Membership();
        membership.mSid = NextSid("MB");
        membership.mCredits = credits;
        membership.mAmount = amount;
        membership.mRenewal = renewal;
        AccountOf(token).mMembership = membership;
        return membership.mSid;
    }

    /** Lets card charges succeed (true) or be declined (false, the default). */
    public synchronized void SetChargeAllowed(boolean allowed) {
        mChargeAllowed = allowed;
    }

    /** Removes every access number, so that the list the API answers is empty. */
    public synchronized void ClearAccessNumbers() {
        mAccessNumbers.clear();
    }

    /** The messages posted to the webhook, in order. */
    public synchronized List<String> GetWebhooks() {
        return new ArrayList<>(mWebhooks);
    }

    /** The push tokens registered, in order. */
    public synchronized List<String> GetPushTokens() {
        return new ArrayList<>(mPushTokens);
    }

    /** The credits of the token's account. */
    public synchronized int GetCredits(String token) {
        return AccountOf(token).mCredits;
    }

    // HTTP

    private void Handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonObject answer;
        try {
            synchronized (this) {
                answer = Route(exchange);
            }
        } catch (ApiError e) {
            status = e.mStatus;
            answer = Error(e.mStatus, e.getMessage());
        } catch (RuntimeException e) {
            status = 400;
            answer = Error(400, "Bad request: " + e.getMessage());
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        if (status == 401) {
            exchange.getResponseHeaders().set("WWW-Authenticate", "Bearer");
        }
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject Route(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String[] path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/");
        Map<String, String> query = Query(exchange.getRequestURI().getRawQuery());
        JsonObject body = Body(exchange.getRequestBody());
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
        String route = method + " " + path[0] + (path.length > 1 ? " " + path.length : "");

        switch (route) {
            case "GET config":
                return Config(query);
            case "POST tokens":
                return Resources("token", TokenJson(FindLogin(body), null));
            case "GET identities":
                return Identities(query);
            case "POST accounts":
                return CreateAccount(body);
            case "GET account":
                return Resources("account", AccountJson(AccountOf(token)));
            case "PUT account":
                return UpdateAccount(AccountOf(token), body);
            case "PUT accounts 3":
                return EmailSubscription(AccountOf(token), path, body);
            case "DELETE accounts 4":
                return CancelMembership(AccountOf(token), path);
            case "GET credentials":
                return CredentialsJson(AccountOf(token));
            case "POST credentials":
                return AddLogin(AccountOf(token), body);
            case "PUT credentials 2":
                return UpdatePin(AccountOf(token), path[1], body);
            case "DELETE credentials 2":
                return DeleteCredential(AccountOf(token), path[1]);
            case "GET credit-cards":
                return CardsJson(AccountOf(token));
            case "PUT credit-cards 2":
                return MakePrimary(AccountOf(token), path[1], body);
            case "DELETE credit-cards 2":
                return DeleteCard(AccountOf(token), path[1]);
            case "GET access-numbers":
                return AccessNumbers();
            case "GET payment-packages":
                return PackagesJson();
            case "POST purchases":
                return Purchase(AccountOf(token), body);
            case "GET auto-replenishers":
                return ReplenishersJson(AccountOf(token));
            case "POST auto-replenishers":
                return SetReplenisher(AccountOf(token), body);
            case "POST webhooks":
                return Webhook(body);
            case "POST push-tokens":
                return PushToken(AccountOf(token), body);
            default:
                throw new ApiError(404, "Not found: " + method + " " + exchange.getRequestURI().getPath());
        }
    }

    // Routes

    private JsonObject Config(Map<String, String> query) {
        JsonObject settings = new JsonObject();
        settings.addProperty("recording_warn_url", GetBaseUrl() + "media/record-warn.mp3");
        JsonObject request = new JsonObject();
        for (Map.Entry<String, String> entry : query.entrySet()) {
            request.addProperty(entry.getKey(), entry.getValue());
        }
        JsonObject config = new JsonObject();
        config.add("settings", settings);
        config.add("request", request);
        return config;
    }

    private JsonObject Identities(Map<String, String> query) {
        JsonArray identities = new JsonArray();
        for (Credential credential : mCredentials.values()) {
            if (credential.mProviderType.equals(query.get("provider_type"))
                    && SameIdentifier(credential, query.get("identifier"))) {
                JsonObject identity = CredentialJson(credential);
                identity.addProperty("account_sid", credential.mAccountSid);
                identities.add(identity);
            }
        }
        return Resources("identities", identities);
    }

    private JsonObject CreateAccount(JsonObject body) {
        String email = Str(body, "email_address");
        if (!email.isEmpty() && !email.contains("@")) {
            throw new ApiError(400, "Please enter a valid email address.");
        }
        CheckLogin(body);
        Account account = NewAccount(Str(body, "first_name"), Str(body, "last_name"), email);
        NewCredential(account, Str(body, "provider_type"), Str(body, "identifier"), Secret(body));
        JsonObject answer = Resources("account", AccountJson(account));
        answer.getAsJsonObject("resources").add("token", TokenJson(account, NewToken(account)));
        return answer;
    }

    private JsonObject UpdateAccount(Account account, JsonObject body) {
        String email = Str(body, "email_address");
        if (!email.isEmpty()) {
            if (!email.contains("@")) {
                throw new ApiError(400, "Please enter a valid email address.");
            }
            account.mEmail = email;
        }
        if (!Str(body, "first_name").isEmpty()) account.mFirstName = Str(body, "first_name");
        if (!Str(body, "last_name").isEmpty()) account.mLastName = Str(body, "last_name");
        if (!Str(body, "privacy_policy_consent").isEmpty()) account.mPrivacyConsent = Str(body, "privacy_policy_consent");
        return Resources("account", AccountJson(account));
    }

    private JsonObject EmailSubscription(Account account, String[] path, JsonObject body) {
        if (!path[2].equals("email-subscription")) throw new ApiError(404, "Not found.");
        CheckOwnAccount(account, path[1]);
        String preference = Str(body, "preference");
        if (!preference.equals("unsubscribe") && !preference.equals("resubscribe")) {
            throw new ApiError(400, "The preference must be unsubscribe or resubscribe.");
        }
        account.mEmailSubscription = preference;
        JsonObject subscription = new JsonObject();
        subscription.addProperty("account_sid", account.mSid);
        subscription.addProperty("preference", preference);
        return Resources("email_subscription", subscription);
    }

    private JsonObject CancelMembership(Account account, String[] path) {
        if (!path[2].equals("memberships")) throw new ApiError(404, "Not found.");
        CheckOwnAccount(account, path[1]);
        if (account.mMembership == null || !account.mMembership.mSid.equals(path[3])) {
            throw new ApiError(404, "There is no such membership.");
        }
        account.mMembership = null;
        return Resources("account", AccountJson(account));
    }

    private JsonObject CredentialsJson(Account account) {
        JsonArray credentials = new JsonArray();
        for (Credential credential : mCredentials.values()) {
            if (credential.mAccountSid.equals(account.mSid)) credentials.add(CredentialJson(credential));
        }
        return Resources("credentials", credentials);
    }

    private JsonObject AddLogin(Account account, JsonObject body) {
        CheckLogin(body);
        Credential credential = NewCredential(account, Str(body, "provider_type"), Str(body, "identifier"), Secret(body));
        return Resources("credential", CredentialJson(credential));
    }

    private JsonObject UpdatePin(Account account, String sid, JsonObject body) {
        Credential credential = OwnCredential(account, sid);
        if (credential.mProviderType.equals("facebook")) {
            throw new ApiError(400, "A Facebook login has no PIN.");
        }
        CheckPin(Str(body, "pin"));
        credential.mSecret = Str(body, "pin");
        return Resources("credential", CredentialJson(credential));
    }

    private JsonObject DeleteCredential(Account account, String sid) {
        Credential credential = OwnCredential(account, sid);
        int count = 0;
        for (Credential other : mCredentials.values()) {
            if (other.mAccountSid.equals(account.mSid)) count++;
        }
        if (count < 2) {
            throw new ApiError(400, "An account needs at least one login method.");
        }
        mCredentials.remove(credential.mSid);
        return Resources("credential", CredentialJson(credential));
    }

    private JsonObject CardsJson(Account account) {
        JsonArray cards = new JsonArray();
        for (Card card : mCards.values()) {
            if (card.mAccountSid.equals(account.mSid)) cards.add(CardJson(card));
        }
        return Resources("credit_cards", cards);
    }

    private JsonObject MakePrimary(Account account, String sid, JsonObject body) {
        Card card = OwnCard(account, sid);
        if (body.has("is_primary") && body.get("is_primary").getAsBoolean()) {
            for (Card other : mCards.values()) {
                if (other.mAccountSid.equals(account.mSid)) other.mPrimary = false;
            }
            card.mPrimary = true;
        }
        return Resources("credit_card", CardJson(card));
    }

    private JsonObject DeleteCard(Account account, String sid) {
        Card card = OwnCard(account, sid);
        card.mActive = false;
        card.mPrimary = false;
        return Resources("credit_card", CardJson(card));
    }

    private JsonObject AccessNumbers() {
        JsonArray numbers = new JsonArray();
        for (JsonObject number : mAccessNumbers) numbers.add(number);
        return Resources("access_numbers", numbers);
    }

    /** The one package set, whatever name is asked for. */
    private JsonObject PackagesJson() {
        JsonArray packages = new JsonArray();
        for (PurchaseAmount paymentPackage : mPackages.values()) {
            JsonObject json = new JsonObject();
            json.addProperty("sid", paymentPackage.mSid);
            json.addProperty("credits", paymentPackage.mCredits);
            json.addProperty("amount", paymentPackage.mAmount);
            packages.add(json);
        }
        return Resources("purchase_amounts", packages);
    }

    private JsonObject Purchase(Account account, JsonObject body) {
        PurchaseAmount paymentPackage = PackageOf(Str(body, "purchase_amount_sid"));
        Card card = CardFor(account, Str(body, "credit_card_sid"));
        // The billing stand-in: the charge fails unless a test allowed it
        if (!mChargeAllowed) {
            throw new ApiError(402, "Your card was declined. The purchase was not paid.");
        }
        account.mCredits += paymentPackage.mCredits;
        account.mBalance = Math.round((account.mBalance + paymentPackage.mAmount) * 100) / 100.0;
        account.mIsPaid = true;
        JsonObject purchase = new JsonObject();
        purchase.addProperty("sid", NextSid("PU"));
        purchase.addProperty("purchase_amount_sid", paymentPackage.mSid);
        purchase.addProperty("credit_card_sid", card.mSid);
        purchase.addProperty("credits", paymentPackage.mCredits);
        purchase.addProperty("amount", paymentPackage.mAmount);
        purchase.addProperty("is_paid", true);
        JsonObject answer = Resources("purchase", purchase);
        answer.getAsJsonObject("resources").add("account", AccountJson(account));
        return answer;
    }

    private JsonObject ReplenishersJson(Account account) {
        JsonObject answer = Resources("auto_replenishers", ReplenisherArray(account));
        answer.getAsJsonObject("resources").add("account", AccountJson(account));
        return answer;
    }

    private JsonObject SetReplenisher(Account account, JsonObject body) {
        boolean active = body.has("is_active") && body.get("is_active").getAsBoolean();
        Replenisher replenisher = null;
        if (active) {
            replenisher = new Replenisher();
            replenisher.mSid = NextSid("AR");
            replenisher.mAccountSid = account.mSid;
            PurchaseAmount paymentPackage = PackageOf(Str(body, "purchase_amount_sid"));
            replenisher.mPackageSid = paymentPackage.mSid;
            replenisher.mAmount = paymentPackage.mAmount;
            replenisher.mCardSid = CardFor(account, Str(body, "credit_card_sid")).mSid;
            replenisher.mActive = true;
        }
        // Only one auto-replenisher is active at a time
        for (Replenisher other : mReplenishers.values()) {
            if (other.mAccountSid.equals(account.mSid)) other.mActive = false;
        }
        if (replenisher != null) mReplenishers.put(replenisher.mSid, replenisher);
        return ReplenishersJson(account);
    }

    private JsonObject Webhook(JsonObject body) {
        mWebhooks.add(Str(body, "message"));
        JsonObject webhook = new JsonObject();
        webhook.addProperty("sid", NextSid("WH"));
        webhook.addProperty("message", Str(body, "message"));
        return Resources("webhook", webhook);
    }

    private JsonObject PushToken(Account account, JsonObject body) {
        if (Str(body, "token").isEmpty()) throw new ApiError(400, "The push token is missing.");
        mPushTokens.add(Str(body, "token"));
        JsonObject pushToken = new JsonObject();
        pushToken.addProperty("account_sid", account.mSid);
        pushToken.addProperty("token", Str(body, "token"));
        pushToken.addProperty("platform", Str(body, "platform"));
        return Resources("push_token", pushToken);
    }

    // Lookups and checks

    private Account AccountOf(String token) {
        String sid = token == null ? null : mTokens.get(token);
        if (sid == null) throw new ApiError(401, "Your session has expired. Please log in again.");
        return mAccounts.get(sid);
    }

    private void CheckOwnAccount(Account account, String sid) {
        if (!account.mSid.equals(sid)) throw new ApiError(403, "This is not your account.");
    }

    /** The account whose login matches the body's provider type, identifier and PIN or token. */
    private Account FindLogin(JsonObject body) {
        String type = Str(body, "provider_type");
        for (Credential credential : mCredentials.values()) {
            if (SameLogin(credential, body) && credential.mSecret.equals(Secret(body))) {
                return mAccounts.get(credential.mAccountSid);
            }
        }
        if (type.equals("facebook")) throw new ApiError(401, "No account uses this Facebook login.");
        throw new ApiError(401, "The phone number or PIN is incorrect.");
    }

    /** A new login must be well formed and not already used by any account. */
    private void CheckLogin(JsonObject body) {
        String type = Str(body, "provider_type");
        if (type.equals("facebook")) {
            if (Str(body, "oauth_token").isEmpty()) throw new ApiError(400, "The Facebook token is missing.");
        } else if (type.equals("phone") || type.equals("legacy_pin")) {
            if (Str(body, "identifier").replaceAll("[^0-9]", "").isEmpty()) {
                throw new ApiError(400, "Please enter a valid number.");
            }
            CheckPin(Str(body, "pin"));
        } else {
            throw new ApiError(400, "Unknown login type: " + type);
        }
        for (Credential credential : mCredentials.values()) {
            if (SameLogin(credential, body)) throw new ApiError(409, "This login is already in use.");
        }
    }

    private void CheckPin(String pin) {
        if (pin.length() < 4) throw new ApiError(400, "The PIN must have at least 4 digits.");
    }

    /** The same login: a Facebook one by its token, the others by their identifier. */
    private boolean SameLogin(Credential credential, JsonObject body) {
        String type = Str(body, "provider_type");
        if (!credential.mProviderType.equals(type)) return false;
        return type.equals("facebook") ? credential.mSecret.equals(Str(body, "oauth_token"))
                : SameIdentifier(credential, Str(body, "identifier"));
    }

    /** Phone numbers match on their digits, so "+1 (555) 010-0000" equals "+15550100000". */
    private boolean SameIdentifier(Credential credential, String identifier) {
        if (identifier == null) return false;
        if (credential.mProviderType.equals("facebook")) return credential.mIdentifier.equals(identifier);
        return credential.mIdentifier.replaceAll("[^0-9]", "").equals(identifier.replaceAll("[^0-9]", ""));
    }

    private Credential OwnCredential(Account account, String sid) {
        Credential credential = mCredentials.get(sid);
        if (credential == null || !credential.mAccountSid.equals(account.mSid)) {
            throw new ApiError(404, "There is no such login method.");
        }
        return credential;
    }

    private Card OwnCard(Account account, String sid) {
        Card card = mCards.get(sid);
        if (card == null || !card.mAccountSid.equals(account.mSid) || !card.mActive) {
            throw new ApiError(404, "There is no such credit card.");
        }
        return card;
    }

    private Card PrimaryCard(Account account) {
        for (Card card : mCards.values()) {
            if (card.mAccountSid.equals(account.mSid) && card.mActive && card.mPrimary) return card;
        }
        return null;
    }

    /** The given card, or the primary one when none is given. */
    private Card CardFor(Account account, String sid) {
        if (!sid.isEmpty()) return OwnCard(account, sid);
        Card card = PrimaryCard(account);
        if (card == null) throw new ApiError(400, "Please add a credit card first.");
        return card;
    }

    private PurchaseAmount PackageOf(String sid) {
        PurchaseAmount paymentPackage = mPackages.get(sid);
        if (paymentPackage == null) throw new ApiError(404, "There is no such package.");
        return paymentPackage;
    }

    // Makers

    private String NextSid(String prefix) {
        return String.format("%s%08d", prefix, ++mNextId);
    }

    private Account NewAccount(String firstName, String lastName, String email) {
        Account account = new Account();
        account.mSid = NextSid("AC");
        account.mFirstName = firstName;
        account.mLastName = lastName;
        account.mEmail = email == null ? "" : email;
        mAccounts.put(account.mSid, account);
        return account;
    }

    private Credential NewCredential(Account account, String type, String identifier, String secret) {
        Credential credential = new Credential();
        credential.mSid = NextSid("CR");
        credential.mAccountSid = account.mSid;
        credential.mProviderType = type;
        credential.mIdentifier = identifier == null || identifier.isEmpty() ? type : identifier;
        credential.mSecret = secret;
        mCredentials.put(credential.mSid, credential);
        return credential;
    }

    private String NewToken(Account account) {
        String token = UUID.randomUUID().toString();
        mTokens.put(token, account.mSid);
        return token;
    }

    /** Adds a payment package to the end of the list (five are there from the start). */
    public synchronized void AddPackage(int credits, double amount) {
        PurchaseAmount paymentPackage = new PurchaseAmount();
        paymentPackage.mSid = NextSid("PA");
        paymentPackage.mCredits = credits;
        paymentPackage.mAmount = amount;
        mPackages.put(paymentPackage.mSid, paymentPackage);
    }

    private void AddAccessNumber(String country, String city, String state, String did, String countryCode) {
        JsonObject number = new JsonObject();
        number.addProperty("sid", NextSid("AN"));
        number.addProperty("country_iso", country);
        number.addProperty("city", city);
        number.addProperty("state", state);
        number.addProperty("did", did);
        number.addProperty("country_code", countryCode);
        mAccessNumbers.add(number);
    }

    // JSON

    /**
     * Types follow JSONUtility's casts: credits an int, balance a double (Gson always writes a
     * fraction, so org.json reads a Double), the membership fields strings, never null.
     */
    private JsonObject AccountJson(Account account) {
        JsonObject json = new JsonObject();
        json.addProperty("sid", account.mSid);
        json.addProperty("first_name", account.mFirstName);
        json.addProperty("last_name", account.mLastName);
        json.addProperty("email_address", account.mEmail);
        json.addProperty("credits", account.mCredits);
        json.addProperty("balance", account.mBalance);
        json.addProperty("is_paid", account.mIsPaid);
        json.addProperty("is_active", true);
        Membership membership = account.mMembership;
        json.addProperty("is_membership", membership != null);
        json.addProperty("membership_sid", membership == null ? "" : membership.mSid);
        json.addProperty("membership_credits", membership == null ? "" : membership.mCredits);
        json.addProperty("membership_amount", membership == null ? "" : membership.mAmount);
        json.addProperty("membership_renewal", membership == null ? "" : membership.mRenewal);
        json.addProperty("email_subscription", account.mEmailSubscription);
        json.addProperty("privacy_policy_consent", account.mPrivacyConsent);
        JsonObject plugins = new JsonObject();
        plugins.add("auto_replenishers", ReplenisherArray(account));
        json.add("plugins", plugins);
        return json;
    }

    private JsonArray ReplenisherArray(Account account) {
        JsonArray replenishers = new JsonArray();
        for (Replenisher replenisher : mReplenishers.values()) {
            if (!replenisher.mAccountSid.equals(account.mSid)) continue;
            JsonObject json = new JsonObject();
            json.addProperty("sid", replenisher.mSid);
            json.addProperty("category", "credits");
            json.addProperty("is_active", replenisher.mActive);
            json.addProperty("amount", replenisher.mAmount);
            json.addProperty("purchase_amount_sid", replenisher.mPackageSid);
            json.addProperty("credit_card_sid", replenisher.mCardSid);
            replenishers.add(json);
        }
        return replenishers;
    }

    private JsonObject TokenJson(Account account, String token) {
        JsonObject json = new JsonObject();
        json.addProperty("sid", NextSid("TK"));
        json.addProperty("access_token", token != null ? token : NewToken(account));
        json.addProperty("account_sid", account.mSid);
        return json;
    }

    private JsonObject CredentialJson(Credential credential) {
        JsonObject json = new JsonObject();
        json.addProperty("sid", credential.mSid);
        json.addProperty("provider_type", credential.mProviderType);
        json.addProperty("identifier", credential.mIdentifier);
        return json;
    }

    private JsonObject CardJson(Card card) {
        JsonObject json = new JsonObject();
        json.addProperty("sid", card.mSid);
        json.addProperty("last_four", card.mLastFour);
        json.addProperty("card_type", card.mCardType);
        json.addProperty("expiration_month", card.mMonth);
        json.addProperty("expiration_year", card.mYear);
        json.addProperty("is_active", card.mActive);
        json.addProperty("is_primary", card.mPrimary);
        return json;
    }

    private static JsonObject Resources(String key, JsonElement value) {
        JsonObject resources = new JsonObject();
        resources.add(key, value);
        JsonObject answer = new JsonObject();
        answer.add("resources", resources);
        return answer;
    }

    private static JsonObject Error(int status, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", status);
        error.addProperty("message", message);
        JsonObject answer = new JsonObject();
        answer.add("error", error);
        return answer;
    }

    private static String Str(JsonObject body, String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static String Secret(JsonObject body) {
        return Str(body, "provider_type").equals("facebook") ? Str(body, "oauth_token") : Str(body, "pin");
    }

    private static JsonObject Body(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
        String text = bytes.toString("UTF-8").trim();
        return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
    }

    private static Map<String, String> Query(String raw) throws IOException {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            query.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return query;
    }
}
