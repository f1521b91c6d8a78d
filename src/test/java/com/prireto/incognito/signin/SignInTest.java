/*
 * Robolectric tests that drive the app from its splash screen through the intro into MainActivity,
 * then check the screen, the shared preferences and the ApiServer's own record. Each test gets a
 * server from StartServer in SetUp, and TearDown stops it. The helpers build on each other: Intro
 * launches the splash and follows it to the intro, Open clicks an intro button and follows to
 * MainActivity, and Submit fills the phone and PIN and presses log in. NextActivity only peeks at
 * the started intent, so a later FollowNextActivity can still build it. Facebook results reach the
 * intro's private callbacks by reflection, and Get asks the server directly who a stored token
 * belongs to.
 */
package com.prireto.incognito.signin;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginResult;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.prireto.incognito.Constants;
import com.prireto.incognito.MainActivity;
import com.prireto.incognito.R;
import com.prireto.incognito.login.LoginFragment;
import com.prireto.incognito.settings.SettingsFragment;
import com.prireto.incognito.signup.SignUpFragment;
import com.prireto.incognito.startup.IntroSlideActivity;
import com.prireto.incognito.startup.SplashScreenActivity;
import com.prireto.incognito.util.GeneralUtility;
import com.prireto.incognito.util.SharedPrefUtility;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Date;

import standin.server.ApiServer;

import static com.prireto.incognito.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The intro's ways in and out: log in, sign up (phone and Facebook), the Facebook button
 * and callback, the five-finger API URL override and log out.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * The account's phone in E.164 form: the account's login, and the value expected under
     * PREF_PHONE after logging in.
     */
    private static final String kPhone = "+15555550100";

    /**
     * Created in SetUp and stopped in TearDown, so no test reuses another test's server.
     */
    private ApiServer mServer;
    /**
     * Built on App(), so it reads the same preferences the activities write, such as the token and
     * the phone.
     */
    private SharedPrefUtility mPrefs;

    @Before
    public void SetUp() {
        mServer = StartServer();
        mPrefs = new SharedPrefUtility(App());
    }

    @After
    public void TearDown() {
        // An @After method runs even when an assertion fails, so a failing test still stops its
        // server.
        mServer.Stop();
    }

    // Log in

    @Test
    public void LogInStoresTokenAndAccountThenOpensSettings() {
        // The arguments are the phone, the PIN and the email. The account must exist before the
        // log-in is submitted.
        mServer.CreateAccount(kPhone, "1234", "user@example.com");
        MainActivity main = Open(Intro(), R.id.button_login);
        assertTrue(CurrentFragment(main) instanceof LoginFragment);

        // A local number is sent in E.164, as the account knows it.
        Submit(main, "(555) 555-0100", "1234");
        // The switch to settings is awaited with WaitFor rather than asserted at once.
        assertTrue(WaitFor(() -> CurrentFragment(main) instanceof SettingsFragment));
        assertEquals("user@example.com", GeneralUtility.GetAccountModel(App()).mEmailAddress);
        // The stored token is sent as a bearer token. The credentials answer contains kPhone only
        // if the local entry "(555) 555-0100" was sent as "+15555550100".
        assertTrue(Get("credentials", mPrefs.GetToken()).contains(kPhone));
        assertEquals(kPhone, mPrefs.GetString(Constants.PREF_PHONE));
    }

    @Test
    public void WrongPinShowsTheApiErrorAndStays() {
        mServer.CreateAccount(kPhone, "1234", "user@example.com");
        MainActivity main = Open(Intro(), R.id.button_login);

        Submit(main, kPhone, "9999");
        // DialogMessage waits for the dialog to show, then returns the server's error text.
        assertEquals("The phone number or PIN is incorrect.", DialogMessage());
        assertTrue(CurrentFragment(main) instanceof LoginFragment);
        // A refused log-in must store no token.
        assertNull(mPrefs.GetToken());
    }

    // Sign up

    @Test
    public void SignUpCreatesThePhoneAccountThenOpensSettings() {
        MainActivity main = Open(Intro(), R.id.button_sign_up);
        assertTrue(CurrentFragment(main) instanceof SignUpFragment);

        // No account exists for kPhone here, so this creates one.
        Submit(main, kPhone, "4321");
        assertTrue(WaitFor(() -> CurrentFragment(main) instanceof SettingsFragment));
        assertNotNull(GeneralUtility.GetAccountModel(App()));
        assertTrue(Get("credentials", mPrefs.GetToken()).contains(kPhone));
    }

    @Test
    public void SignUpWithAPhoneInUseShowsTheApiErrorAndStays() {
        // The phone is already taken, so the sign-up below is refused.
        mServer.CreateAccount(kPhone, "1234", "user@example.com");
        MainActivity main = Open(Intro(), R.id.button_sign_up);

        Submit(main, kPhone, "4321");
        assertEquals("This login is already in use.", DialogMessage());
        assertTrue(CurrentFragment(main) instanceof SignUpFragment);
        assertNull(mPrefs.GetToken());
    }

    @Test
    public void FacebookSignUpCreatesTheAccountWithTheFacebookToken() {
        // These static fields carry the Facebook token and email into MainActivity, so they are
        // set before it is built.
        IntroSlideActivity.sFacebookAccessToken = "fb-new-token";
        IntroSlideActivity.sFacebookEmail = "fb@example.com";
        // As the intro's callback starts it for a Facebook user the API does not know
        Intent intent = new Intent(App(), MainActivity.class).putExtra("fromFacebook", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // In Facebook mode the phone entry is hidden, so pressing the log-in button alone is
        // enough.
        assertFalse(main.findViewById(R.id.phone_entry).isShown());

        main.findViewById(R.id.button_login).performClick();
        assertTrue(WaitFor(() -> CurrentFragment(main) instanceof SettingsFragment));
        assertEquals("fb@example.com", GeneralUtility.GetAccountModel(App()).mEmailAddress);
        // The credential's type appears as the quoted JSON string "facebook".
        assertTrue(Get("credentials", mPrefs.GetToken()).contains("\"facebook\""));
    }

    // Facebook

    @Test
    public void FacebookButtonStartsTheSdksLogIn() {
        Intro().findViewById(R.id.button_facebook).performClick();
        // NextActivity peeks without consuming, so the SDK's activity name is read straight from
        // the intent.
        assertEquals("com.facebook.FacebookActivity", NextActivity().getComponent().getClassName());
    }

    @Test
    public void KnownFacebookUserGetsATokenAndTheMainScreen() throws Exception {
        // CreateAccount returns the account's token, which AddCredential needs to link Facebook
        // user "fb-user" with token "fb-token".
        String token = mServer.CreateAccount(kPhone, "1234", "user@example.com");
        mServer.AddCredential(token, "facebook", "fb-user", "fb-token");
        IntroSlideActivity intro = Intro();

        // The callback's token matches the linked credential, so the API knows this user.
        FacebookSuccess(intro, "mFacebookCallback", "fb-token");
        assertEquals(MainActivity.class.getName(), NextActivity().getComponent().getClassName());
        assertEquals("fb-token", mPrefs.GetString(Constants.FACEBOOK_TOKEN));
        assertTrue(Get("credentials", mPrefs.GetToken()).contains(kPhone));
        // MainActivity opens on settings because a session is now stored.
        assertTrue(CurrentFragment((MainActivity) FollowNextActivity()) instanceof SettingsFragment);
    }

    @Test
    public void UnknownFacebookUserGoesBackToTheSdkToSignUp() throws Exception {
        IntroSlideActivity intro = Intro();

        // No credential uses "fb-unknown", so the intro sends the user back into the SDK's log-in.
        FacebookSuccess(intro, "mFacebookCallback", "fb-unknown");
        assertEquals("com.facebook.FacebookActivity", NextActivity().getComponent().getClassName());
        assertNull(mPrefs.GetToken());
    }

    @Test
    public void FacebookSignUpGoesOnWithoutTheGraphAndShowsWhatFails() throws Exception {
        // Facebook's graph can't be reached here: its request fails and gives no object.
        IntroSlideActivity intro = Intro();
        View spinner = intro.findViewById(R.id.progressBar);
        intro.findViewById(R.id.button_facebook).performClick();
        // The SDK activity started by the click is consumed here, so the NextActivity below sees
        // only what the callback starts.
        shadowOf(App()).getNextStartedActivity();
        // The token is unknown and the graph request gives no object, yet MainActivity is still
        // started in Facebook mode.
        FacebookSuccess(intro, "mFacebookAutoSignUpCallback", "fb-unknown");
        assertTrue(NextActivity().getBooleanExtra("fromFacebook", false));
        shadowOf(App()).getNextStartedActivity();

        // A known Facebook user whose token the API refuses
        String token = mServer.CreateAccount(kPhone, "1234", "user@example.com");
        mServer.AddCredential(token, "facebook", "fb-user", "fb-token");
        // The spinner is checked as visible before the callback, so the GONE check after it shows
        // that the error path hides it.
        assertEquals(View.VISIBLE, spinner.getVisibility());
        // "fb-other" differs from the linked "fb-token", so the API refuses it.
        FacebookSuccess(intro, "mFacebookAutoSignUpCallback", "fb-other");
        assertEquals("No account uses this Facebook login.", DialogMessage());
        assertEquals(View.GONE, spinner.getVisibility());

        // No network for the look-up
        ShadowDialog.getLatestDialog().dismiss();
        intro.findViewById(R.id.button_facebook).performClick();
        // An override on a local address where the look-up cannot connect. SpoofApiUrl applies it
        // to the client.
        mPrefs.SetString("APIURL", "http://127.0.0.1:9/");
        new com.prireto.incognito.services.SpoofApiService(intro).SpoofApiUrl(intro);
        FacebookSuccess(intro, "mFacebookAutoSignUpCallback", "fb-token");
        assertTrue(WaitFor(() -> ShadowDialog.getLatestDialog().isShowing()));
        assertEquals(View.GONE, spinner.getVisibility());
    }

    // API URL override

    @Test
    public void FiveFingersThenBackSetsTheApiUrlTheClientCalls() {
        mServer.CreateAccount(kPhone, "1234", "user@example.com");
        IntroSlideActivity intro = Intro();
        ResetApiUrl(intro);

        AlertDialog dialog = OverrideDialog(intro);
        ((EditText) Find(dialog.getWindow().getDecorView(), EditText.class)).setText(mServer.GetBaseUrl());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(WaitFor(() -> !dialog.isShowing()));
        // The dialog stores the typed URL under the "APIURL" preference.
        assertEquals(mServer.GetBaseUrl(), mPrefs.GetString("APIURL"));

        // The log-in now reaches the stand-in server.
        intro.findViewById(R.id.button_login).performClick();
        MainActivity main = (MainActivity) FollowNextActivity();
        // The log-in succeeds only if the client now calls the URL set above.
        Submit(main, kPhone, "1234");
        assertTrue(WaitFor(() -> CurrentFragment(main) instanceof SettingsFragment));
    }

    @Test
    public void BackWithoutFiveFingersOrTheFlagAsksNothingAndCancelRestoresTheDefault() {
        IntroSlideActivity intro = Intro();
        // Back without the five-finger gesture opens no dialog.
        intro.onBackPressed();
        assertNull(ShadowDialog.getLatestDialog());
        // The flag names another app version
        FirebaseRemoteConfig.getInstance().setDefaults(Collections.singletonMap("android_url_override_enabled", (Object) "2.0"));
        FiveFingers(intro);
        intro.onBackPressed();
        assertNull(ShadowDialog.getLatestDialog());
        // Restoring the resource defaults turns the override back on for OverrideDialog.
        FirebaseRemoteConfig.getInstance().setDefaults(R.xml.remote_config);

        AlertDialog dialog = OverrideDialog(intro);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertTrue(WaitFor(() -> !dialog.isShowing()));
        // Cancel stores an empty override, and the config URL falls back to DEFAULT_API_URL +
        // "config".
        assertEquals("", mPrefs.GetString("APIURL"));
        assertEquals(Constants.DEFAULT_API_URL + "config", Constants.URL_CONFIG_FILE);
    }

    // Log out

    @Test
    public void LogoutClearsTheSessionAndBackStaysOnTheIntro() {
        // The session is stored before MainActivity is built, so it opens signed in.
        SignIn(mServer, kPhone, "1234", "user@example.com");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        main.findViewById(R.id.titleRightbutton).performClick();
        assertNull(mPrefs.GetToken());
        assertNull(mPrefs.GetAccountData());
        Intent intent = NextActivity();
        assertEquals(IntroSlideActivity.class.getName(), intent.getComponent().getClassName());
        // The flag is tested by mask, because the intent may carry other flags.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(main.isFinishing());

        IntroSlideActivity intro = (IntroSlideActivity) FollowNextActivity();
        intro.onBackPressed();
        Settle();
        // After log-out, back on the intro must start no activity.
        assertNull(shadowOf(App()).getNextStartedActivity());
    }

    // Helpers

    /** The app from its launcher up to the intro. */
    private IntroSlideActivity Intro() {
        // The splash is launched with no token, so it starts the intro. NextActivity waits for
        // that intent and FollowNextActivity builds it.
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        NextActivity();
        return (IntroSlideActivity) FollowNextActivity();
    }

    /** Clicks an intro button and follows to the MainActivity it starts. */
    private MainActivity Open(IntroSlideActivity inIntro, int inButton) {
        inIntro.findViewById(inButton).performClick();
        return (MainActivity) FollowNextActivity();
    }

    /** Waits for the next started activity and returns its intent, leaving it to be followed. */
    private Intent NextActivity() {
        // Peeking leaves the intent queued, so FollowNextActivity can still consume it.
        assertTrue(WaitFor(() -> shadowOf(App()).peekNextStartedActivity() != null));
        return shadowOf(App()).peekNextStartedActivity();
    }

    private void Submit(MainActivity inMain, String inPhone, String inPin) {
        ((EditText) inMain.findViewById(R.id.phone_entry)).setText(inPhone);
        ((EditText) inMain.findViewById(R.id.pin_entry)).setText(inPin);
        inMain.findViewById(R.id.button_login).performClick();
    }

    private String DialogMessage() {
        assertTrue(WaitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        // android.R.id.message is the AlertDialog's message view.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** What the SDK's log-in hands the intro's callback of that field name on success. */
    @SuppressWarnings("unchecked")
    private void FacebookSuccess(IntroSlideActivity inIntro, String inCallback, String inToken) throws Exception {
        // The callbacks are private fields looked up by name, so setAccessible is needed before
        // get.
        Field field = IntroSlideActivity.class.getDeclaredField(inCallback);
        field.setAccessible(true);
        // The token uses the app's Facebook id and user "fb-user", and expires an hour (3600000
        // ms) from now. The result grants "email" and denies nothing.
        AccessToken accessToken = new AccessToken(inToken, App().getString(R.string.facebook_app_id), "fb-user",
                null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, new Date(System.currentTimeMillis() + 3600000), null, null);
        ((FacebookCallback<LoginResult>) field.get(inIntro)).onSuccess(
                new LoginResult(accessToken, Collections.singleton("email"), Collections.<String>emptySet()));
    }

    /** Points the client back at the default API, as with no override stored. */
    private void ResetApiUrl(IntroSlideActivity inIntro) {
        // With an empty override, SpoofApiUrl points URL_CONFIG_FILE back at the default, which
        // the assertion checks.
        mPrefs.SetString("APIURL", "");
        new com.prireto.incognito.services.SpoofApiService(inIntro).SpoofApiUrl(inIntro);
        assertEquals(Constants.DEFAULT_API_URL + "config", Constants.URL_CONFIG_FILE);
    }

    /** Five fingers on the slides, then back: the URL dialog. */
    private AlertDialog OverrideDialog(IntroSlideActivity inIntro) {
        // The order matters: the gesture comes first, then back opens the dialog.
        FiveFingers(inIntro);
        inIntro.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return (AlertDialog) dialog;
    }

    private void FiveFingers(IntroSlideActivity inIntro) {
        // Five finger pointers with ids 0 to 4 go into a single event.
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[5];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[5];
        for (int i = 0; i < 5; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            // x is 20, 60, 100, 140 and 180, all at y 100, so no two fingers overlap.
            coords[i].x = 20 + 40 * i;
            coords[i].y = 100;
        }
        // Pointer index 4 goes into the action's index bits: the fifth finger comes down while
        // four are already down.
        int action = MotionEvent.ACTION_POINTER_DOWN | (4 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        // The arguments after the coordinates are meta state and buttons 0, precision 1, and
        // device, edge flags, source and flags 0.
        inIntro.findViewById(R.id.viewPager).dispatchTouchEvent(
                MotionEvent.obtain(0, 0, action, 5, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    /**
     * A depth-first search that returns the first view of the class in child order, or null when
     * none is found.
     */
    private static View Find(View inView, Class<?> inClass) {
        if (inClass.isInstance(inView)) {
            return inView;
        }
        if (inView instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) inView).getChildCount(); i++) {
                View found = Find(((ViewGroup) inView).getChildAt(i), inClass);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The server's answer to a GET with the token, read directly. */
    private String Get(String inPath, String inToken) {
        try {
            // The token is sent as a bearer token. With a null token the header reads "Bearer
            // null".
            HttpURLConnection connection = (HttpURLConnection) new URL(mServer.GetBaseUrl() + inPath).openConnection();
            connection.setRequestProperty("Authorization", "Bearer " + inToken);
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            // HttpURLConnection throws on an error status when its input stream is read, so a
            // refused token also fails the test here.
            throw new AssertionError(e);
        }
    }
}
