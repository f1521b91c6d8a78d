/*
 * Runs the intro screen shown before sign-in: a swipeable carousel with dot indicators and buttons
 * for Facebook login, email login and sign-up. onResume picks the path: with a stored token it
 * goes straight to MainActivity, otherwise StartUI builds the pager, the API client and the
 * Facebook callback manager. A Facebook login result comes back through onActivityResult to
 * mFacebookCallback, which exchanges the Facebook token for an app token. If that exchange fails,
 * a second login is routed to mFacebookAutoSignUpCallback, which looks the user up first. A
 * five-finger touch on the pager followed by Back can open a dialog that changes the stored API
 * URL.
 */
package com.prireto.incognito.startup;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.LoginEvent;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.prireto.incognito.Constants;
import com.prireto.incognito.MainActivity;
import com.prireto.incognito.R;
import com.prireto.incognito.databinding.ActivityIntroSlideBinding;
import com.prireto.incognito.services.SpoofApiService;
import com.prireto.incognito.util.GeneralUtility;
import com.prireto.incognito.util.JSONUtility;
import com.prireto.incognito.util.SharedPrefUtility;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IntroSlideActivity extends AppCompatActivity implements View.OnClickListener {
    private final String TAG = IntroSlideActivity.class.getSimpleName();
    private SpoofApiService mApiService;
    private ActivityIntroSlideBinding mBinding;
    /**
     * Created in StartUI and fed by onActivityResult; whichever Facebook callback was last
     * registered on it receives the login result.
     */
    CallbackManager mCallbackManager;
    /**
     * Static, so these values outlive this activity instance and are filled in only by the auto
     * sign-up path.
     */
    public static String sFacebookAccessToken;
    public static String sFacebookEmail;
    /**
     * Rebuilt on every StartUI call; holds two or five indicators, matching the page count
     * MyPagerAdapter reports.
     */
    ArrayList<ImageView> dots;
    AlertDialog.Builder alert = null;
    Handler handler = null;
    /**
     * Set by the pager's touch listener once five pointers are down at the same time, and read by
     * onBackPressed.
     */
    private boolean fiveFingersTouched = false;
    public static final String bund = null;

    /**
     * Used only after a failed token exchange in mFacebookCallback. It fetches the Facebook
     * profile, asks the API whether a "facebook" identity exists for the user id, then either
     * authenticates the user or sends them to MainActivity flagged fromFacebook.
     */
    private FacebookCallback<LoginResult> mFacebookAutoSignUpCallback = new FacebookCallback<LoginResult>() {
        @Override
        public void onSuccess(LoginResult loginResult)
        {
            // Kept before the graph request runs because the identity lookup's success branches
            // save it to preferences later.
            sFacebookAccessToken = loginResult.getAccessToken().getToken();
            final String user = loginResult.getAccessToken().getUserId();
            // The lookup only starts inside this completion callback, so it waits for the profile
            // request to finish.
            GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
                @Override
                public void onCompleted(JSONObject object, GraphResponse response) {
                    Log.d(TAG, "Facebook graph response: " + response.toString());
                    try {
                        try {
                            // A failed graph request gives no object: the user is still looked
                            // up, without the email.
                            if (object != null) {
                                sFacebookEmail = object.getString("email");
                            }
                        }catch (JSONException e){
                        }
                        // The user id from the access token is the lookup key, not the email, so a
                        // missing email does not stop this call.
                        mApiService.RequestIdentity("facebook", user, new SpoofApiService.OnVolleyResponseCallback() {
                            @Override public void OnError(VolleyError inError) {
                                // Marshalled to the UI thread because the progress bar is a view.
                                IntroSlideActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mBinding.progressBar.setVisibility(View.GONE);
                                        mApiService.ParseError(inError);
                                    }
                                });
                            }
                            @Override public void OnResponse(JSONObject inResponseObject) {
                                // The response is parsed into an array; a JSON failure arrives in
                                // error() instead of finished().
                                JSONUtility.RequestIdentityResponse(inResponseObject, new JSONUtility.JSONResponseWithJSONArray() {
                                    @Override
                                    public void finished(JSONArray responseArray) {
                                        // A non-empty array means the API already knows this
                                        // Facebook user, so the token is exchanged for an app
                                        // token; an empty one sends the user on to MainActivity
                                        // without an app token.
                                        if (responseArray.length() > 0) {
                                            // Token and expiry are stored before the exchange, so
                                            // they stay saved even if the exchange fails.
                                            new SharedPrefUtility(IntroSlideActivity.this).SetString(Constants.FACEBOOK_TOKEN, sFacebookAccessToken).SetDate("FBExpiration",loginResult.getAccessToken().getExpires());
                                            String[] oauthToken = {loginResult.getAccessToken().getToken()};
                                            // Same exchange as in mFacebookCallback, but a failure
                                            // here only shows the error and does not start another
                                            // login.
                                            mApiService.AuthenticateUserWithType(SpoofApiService.AuthTypes.kFacebook, oauthToken, new SpoofApiService.OnVolleyResponseCallback() {
                                                @Override
                                                public void OnResponse(JSONObject inResponseObject) {
                                                    mBinding.progressBar.setVisibility(View.GONE);
                                                    try {
                                                        // Expects resources.token.access_token; a missing
                                                        // level throws JSONException, which is only logged.
                                                        JSONObject resourcesObject = inResponseObject.getJSONObject("resources");
                                                        JSONObject tokenObject = resourcesObject.getJSONObject("token");
                                                        String authToken = tokenObject.getString("access_token");
                                                        // An empty token leaves the user on this screen with
                                                        // the progress bar already hidden.
                                                        if (!GeneralUtility.TextIsNullOrEmpty(authToken)) {
                                                            new SharedPrefUtility(getApplicationContext()).SetString(Constants.USER_TOKEN, authToken);
                                                            Answers.getInstance().logLogin(new LoginEvent().putMethod("Facebook").putSuccess(true));
                                                            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                                                            // Also adds the flags that clear this task, so this
                                                            // screen is not left behind MainActivity.
                                                            SetDeepLinkDataIfExists(intent);
                                                            startActivity(intent);
                                                        }
                                                    } catch (JSONException e) {
                                                        Log.e(TAG, "JSONException: ", e);
                                                    }
                                                }

                                                @Override
                                                public void OnError(VolleyError error) {
                                                    Log.d(TAG, "VolleyError: ");
                                                    mBinding.progressBar.setVisibility(View.GONE);
                                                    mApiService.ParseError(error);
                                                }
                                            });
                                        } else {
                                            new SharedPrefUtility(IntroSlideActivity.this).SetString(Constants.FACEBOOK_TOKEN, sFacebookAccessToken).SetDate("FBExpiration", loginResult.getAccessToken().getExpires());
                                            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                                            SetDeepLinkDataIfExists(intent);
                                            // Marks that the user arrived by Facebook with no
                                            // known identity, unlike the login and sign-up
                                            // buttons' extras.
                                            intent.putExtra("fromFacebook", true);
                                            startActivity(intent);
                                        }
                                    }

                                    @Override
                                    public void error(JSONException e) {
                                        Log.d(TAG, "error: " + e);
                                        mBinding.progressBar.setVisibility(View.GONE);
                                        // No message of its own: the API client shows its general one.
                                        mApiService.ParseError(new ParseError());
                                    }
                                });
                            }
                        });
                    }catch (Exception e){
                        // Catches anything thrown while setting up the lookup; the progress bar is
                        // not hidden on this path.
                        e.printStackTrace();
                    }
                }
            });
            // Asks the profile request for just these fields; email is read only if the user
            // granted that permission.
            Bundle parameters = new Bundle();
            parameters.putString("fields", "id,name,email");
            request.setParameters(parameters);
            // Runs off the calling thread; the result comes back to onCompleted above.
            request.executeAsync();
        }

        @Override
        public void onCancel() {
            // A cancelled second login leaves the progress bar as it was.
            Log.d(TAG, "onCancel: ");
        }

        @Override
        public void onError(FacebookException error) {
            Log.d(TAG, "onError: " + error);
        }
    };

    /**
     * The callback registered first, fired after the Facebook button's login. It stores the
     * Facebook token and its expiry, then trades the token for an app token; success opens
     * MainActivity, and an API error restarts login under mFacebookAutoSignUpCallback.
     */
    private FacebookCallback<LoginResult> mFacebookCallback = new FacebookCallback<LoginResult>() {

        @Override
        public void onSuccess(LoginResult loginResult) {
            new SharedPrefUtility(getApplicationContext()).SetString(Constants.FACEBOOK_TOKEN, loginResult.getAccessToken().getToken()).SetDate("FBExpiration",loginResult.getAccessToken().getExpires());
            String[] oauthToken = {loginResult.getAccessToken().getToken()};
            // The token is passed as a one-element array, the form AuthenticateUserWithType takes
            // for the kFacebook type.
            mApiService.AuthenticateUserWithType(SpoofApiService.AuthTypes.kFacebook, oauthToken, new SpoofApiService.OnVolleyResponseCallback() {
                @Override
                public void OnResponse(JSONObject inResponseObject) {
                    // Hidden before parsing, so every outcome below starts with the bar gone.
                    mBinding.progressBar.setVisibility(View.GONE);
                    try {
                        JSONObject resourcesObject = inResponseObject.getJSONObject("resources");
                        JSONObject tokenObject = resourcesObject.getJSONObject("token");
                        String authToken = tokenObject.getString("access_token");
                        // Only a non-empty token is stored and leads on; otherwise nothing further
                        // happens and the user stays here.
                        if (!GeneralUtility.TextIsNullOrEmpty(authToken)) {
                            new SharedPrefUtility(getApplicationContext()).SetString(Constants.USER_TOKEN, authToken);
                            Answers.getInstance().logLogin(new LoginEvent()
                                    .putMethod("Facebook")
                                    .putSuccess(true));
                            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                            SetDeepLinkDataIfExists(intent);
                            startActivity(intent);
                        }
                    } catch (JSONException e) {
                        Log.e(TAG, "JSONException: ", e);
                        // Hides the bar again on the UI thread after a malformed response, and the
                        // login is logged as failed.
                        IntroSlideActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mBinding.progressBar.setVisibility(View.GONE);
                            }
                        });
                        Answers.getInstance().logLogin(new LoginEvent()
                                .putMethod("Facebook")
                                .putSuccess(false));
                    }
                }

                @Override
                public void OnError(VolleyError error) {
                    Log.d(TAG, "VolleyError: ");
                    // Starts a fresh login first and swaps the callback after; this works because
                    // the result only arrives later through onActivityResult, by which time the
                    // auto sign-up callback is registered.
                    LoginManager.getInstance().logInWithReadPermissions(IntroSlideActivity.this, Arrays.asList("public_profile", "email"));
                    LoginManager.getInstance().registerCallback(mCallbackManager, mFacebookAutoSignUpCallback);
                    Answers.getInstance().logLogin(new LoginEvent()
                            .putMethod("Facebook")
                            .putSuccess(false));
                }
            });
        }

        @Override
        public void onCancel() {
            Log.d(TAG, "onCancel: ");
            // Cancelling the login dialog only hides the progress bar shown by the Facebook
            // button.
            IntroSlideActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mBinding.progressBar.setVisibility(View.GONE);
                }
            });
        }

        @Override
        public void onError(FacebookException error) {
            Log.e(TAG, "FacebookException: ", error);
            IntroSlideActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mBinding.progressBar.setVisibility(View.GONE);
                }
            });
            // Facebook SDK errors are logged as failed logins, like API failures; a cancel is not.
            Answers.getInstance().logLogin(new LoginEvent()
                    .putMethod("Facebook")
                    .putSuccess(false));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated again by DataBindingUtil on the next line, and mBinding takes
        // that second view.
        setContentView(R.layout.activity_intro_slide);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_intro_slide);
        // Watches touches on the pager for the hidden gesture that onBackPressed checks.
        mBinding.viewPager.setOnTouchListener(new View.OnTouchListener(){
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Needs exactly five pointers in one event; the flag stays set until the override
                // dialog opens.
                if(event.getPointerCount() == 5) {
                    fiveFingersTouched = true;
                    // Returns false in both branches so the pager still handles the touch and
                    // swiping keeps working.
                    return false;
                }else {
                    return false;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding is needed for the Facebook login to report back; without it neither Facebook
        // callback would fire.
        mCallbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Carries deep-link input from the intent that opened this screen onto the next intent: a
     * "uri" string extra and the data URI, each copied only if present.
     */
    public void SetDeepLinkDataIfExists(Intent intent){
        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            if (extras.getString("uri") != null) {
                intent.putExtra("uri", extras.getString("uri"));
            }
        }

        if(getIntent().getData() != null){
            intent.setData(getIntent().getData());
        }
        // NEW_TASK with CLEAR_TASK starts MainActivity in a fresh task and removes this screen, so
        // Back cannot return to the intro.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Checked on every resume, so returning here after a login that stored a token moves
        // straight on to MainActivity.
        if(new SharedPrefUtility(this).GetToken() != null){
            Intent intent = new Intent(this, MainActivity.class);
            SetDeepLinkDataIfExists(intent);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }else {
            // Runs on each resume without a token, so everything it builds must cope with being
            // rebuilt.
            StartUI();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void StartUI(){
        // A new adapter each time makes the pager drop its previous one and ask again for count
        // and pages.
        mBinding.viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        mApiService = new SpoofApiService(this);
        // Dot order must follow page order: dots.get(i) is lit when page i is selected.
        dots = new ArrayList<>();
        dots.add(mBinding.dot0);
        dots.add(mBinding.dot1);
        // The same flag decides getCount, so two or five dots line up with two or five pages.
        if(JSONUtility.GetSpoofingEnabled()){
            dots.add(mBinding.dot2);
            dots.add(mBinding.dot3);
            dots.add(mBinding.dot4);
        }else{
            mBinding.dot2.setVisibility(View.GONE);
            mBinding.dot3.setVisibility(View.GONE);
            mBinding.dot4.setVisibility(View.GONE);
        }
        // Each resume without a token comes here again, so the previous listener is removed first.
        mBinding.viewPager.clearOnPageChangeListeners();
        // Only onPageSelected matters; scroll progress and state changes are ignored.
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override public void onPageSelected(int position) {
                updateIndicator(position);
            }

            @Override public void onPageScrollStateChanged(int state) {}
        });

        // Lights the first dot because onPageSelected does not fire for the page shown at start.
        updateIndicator(0);

        //Initialize the Facebook SDK
        FacebookSdk.sdkInitialize(getApplicationContext());
        // Needs the SDK initialised on the line above, and must exist before any login starts or
        // onActivityResult is called.
        mCallbackManager = CallbackManager.Factory.create();
        //Register the default Facebook callback
        LoginManager.getInstance().registerCallback(mCallbackManager, mFacebookCallback);
        //Set listener to Facebook button
        mBinding.buttonFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs the tap under the Login_Screen event before login starts.
                Bundle bundle = new Bundle();
                bundle.putString("Login_Facebook", "Login_Facebook");
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());
                firebaseAnalytics.logEvent("Login_Screen", bundle);
                // Shown here and hidden by whichever callback reports the outcome.
                mBinding.progressBar.setVisibility(View.VISIBLE);
                mBinding.progressBar.animate();
                // Asks for public_profile and email; the result comes back through
                // onActivityResult to mFacebookCallback.
                LoginManager.getInstance().logInWithReadPermissions(IntroSlideActivity.this, Arrays.asList("public_profile", "email"));
            }
        });

        // Both buttons share this activity's onClick, which tells them apart by view id.
        mBinding.buttonLogin.setOnClickListener(this);
        mBinding.buttonSignUp.setOnClickListener(this);

    }

    /**
     * Walks the dots in order and gives only the one at index the selected image. Example: with
     * five dots and index 2, dot2 is selected and dots 0, 1, 3 and 4 get the plain image; an index
     * at or past the dot count selects none.
     */
    private void updateIndicator(int index) {
        int currentIndex = 0;
        for (ImageView indicator : dots) {
            indicator.setImageResource(index == currentIndex ? R.drawable.dot_selected : R.drawable.dot);
            currentIndex += 1;
        }
    }


    @Override
    public void onClick(View view) {
        // Ids other than the two buttons fall through and do nothing.
        switch (view.getId()) {
            case R.id.button_sign_up:
                onClickSignUp(view);
                break;
            case R.id.button_login:
                onClickLogin(view);
                break;
        }
    }

    public void onClickSignUp(View v) {
        Intent intent = new Intent(this, MainActivity.class);
        SetDeepLinkDataIfExists(intent);
        // The fromSignUp extra marks this entry path; the task-clearing flags come from
        // SetDeepLinkDataIfExists.
        intent.putExtra("fromSignUp", true);
        startActivity(intent);
    }

    public void onClickLogin(View v) {
        Intent intent = new Intent(this, MainActivity.class);
        SetDeepLinkDataIfExists(intent);
        intent.putExtra("fromLogin", true);
        // These flags repeat the ones SetDeepLinkDataIfExists already added; adding them again
        // changes nothing.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Builds the carousel pages, two or five depending on JSONUtility.GetSpoofingEnabled, checked
     * again on every call.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override public int getCount() {
            if(JSONUtility.GetSpoofingEnabled()){
                return 5;
            }else return 2;
        }

        /**
         * Maps a position to a fragment and logs a view event for it. The pager calls this only
         * when it needs a new fragment for a position, so the event marks creation, not each time
         * the page is seen.
         */
        @Override public Fragment getItem(int position) {
            Bundle bundle = new Bundle();
            // The label logged follows the position, not the fragment class: position 2 logs
            // "Intro_Slider3" while showing IntroSlide5Fragment.
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());
            if(JSONUtility.GetSpoofingEnabled()) {
                switch (position) {
                    case 0: {
                        bundle.putString("Intro_Slider1", "Intro slider screen #1 viewed");
                        firebaseAnalytics.logEvent("IntroCarouselsScreen", bundle);
                        return IntroSlide1Fragment.newInstance();
                    }
                    case 1: {
                        bundle.putString("Intro_Slider2", "Intro slider screen #2 viewed");
                        firebaseAnalytics.logEvent("IntroCarouselsScreen", bundle);
                        return IntroSlide2Fragment.newInstance();
                    }
                    case 2: {
                        bundle.putString("Intro_Slider3", "Intro slider screen #3 viewed");
                        firebaseAnalytics.logEvent("IntroCarouselsScreen", bundle);
                        // In the five-page order the classes run 1, 2, 5, 4, 3 by position.
                        return IntroSlide5Fragment.newInstance();
                    }
                    case 3: {
                        bundle.putString("Intro_Slider4", "Intro slider screen #4 viewed");
                        firebaseAnalytics.logEvent("IntroCarouselsScreen", bundle);
                        return IntroSlide4Fragment.newInstance();
                    }
                    case 4: {
                        bundle.putString("Intro_Slider5", "Intro slider screen #5 viewed");
                        firebaseAnalytics.logEvent("IntroCarouselsScreen", bundle);
                        return IntroSlide3Fragment.newInstance();
                    }
                    // Unreachable while getCount returns 5, since positions stay below the count.
                    default:
                        return IntroSlide1Fragment.newInstance();
                }
            }else{
                // With two pages only the slide 3 and slide 4 fragments appear, keeping their
                // five-page labels "Intro_Slider5" and "Intro_Slider4".
                switch (position){
                    case 0:{
                        bundle.putString("Intro_Slider5", "Intro slider screen #5 viewed");
                        firebaseAnalytics.logEvent("IntroCarouselsScreen", bundle);
                        return IntroSlide3Fragment.newInstance();
                    }case 1:{
                        bundle.putString("Intro_Slider4", "Intro slider screen #4 viewed");
                        firebaseAnalytics.logEvent("IntroCarouselsScreen", bundle);
                        return IntroSlide4Fragment.newInstance();
                    }
                    // Positions stop at 1 here, so this branch only answers out-of-range calls.
                    default:
                        return IntroSlide1Fragment.newInstance();
                }

            }
        }
    }

    /**
     * Back either opens the URL override dialog or moves the task to the background; it never
     * finishes this activity.
     */
    @Override
    public void onBackPressed() {
        // Both conditions must hold; if the gesture was seen but overriding is off, the flag stays
        // set and Back behaves as usual.
        if(fiveFingersTouched) {
            if (JSONUtility.GetURLOverrideEnabled()) {
                fiveFingersTouched = false;
                // The flag is cleared first, so each dialog needs a new five-finger touch.
                final EditText edittext = new EditText(getApplicationContext());
                // Starts prefilled with the scheme so the user types only the rest.
                edittext.setText("https://", TextView.BufferType.EDITABLE);
                alert = new AlertDialog.Builder(this);
                alert.setMessage("Enter your test URL");
                alert.setTitle("URL Override");

                alert.setView(edittext);

                alert.setPositiveButton("Done", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Saves the typed text under "APIURL" unchecked, then has a new
                        // SpoofApiService read the setting.
                        new SharedPrefUtility(getApplicationContext()).SetString("APIURL", edittext.getText().toString());
                        new SpoofApiService(getApplicationContext()).SpoofApiUrl(getApplicationContext());
                    }
                });

                alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Cancel also writes "APIURL", as an empty string, and re-applies the
                        // setting the same way Done does.
                        new SharedPrefUtility(getApplicationContext()).SetString("APIURL", "");
                        new SpoofApiService(getApplicationContext()).SpoofApiUrl(getApplicationContext());
                    }
                });

                alert.show();
            } else {
                // Keeps this activity and its state alive while the task goes to the background.
                moveTaskToBack(true);
            }
        }else {
            moveTaskToBack(true);
        }
    }
}
