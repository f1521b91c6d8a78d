/*
 * Picks the app's first real screen once its startup work has been kicked off. onCreate reads the
 * saved token and, when no phone number is stored, asks the service for access credentials and
 * saves the first phone identifier. It also starts a config JSON download into
 * AppStaticDataUtility.sConfigJSON and fetches Firebase Remote Config. When that fetch completes,
 * fails or throws, initializeLeanPlum registers handlers and starts Leanplum. The start callback
 * ends in FetchLeanPlumVariables, which opens MainActivity or IntroSlideActivity and copies any
 * deep-link data. The token read in onCreate travels through this chain as a final parameter.
 */
package com.prireto.incognito.startup;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.android.volley.VolleyError;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.leanplum.Leanplum;
import com.leanplum.LeanplumActivityHelper;
import com.leanplum.annotations.Parser;
import com.leanplum.annotations.Variable;
import com.leanplum.callbacks.StartCallback;
import com.leanplum.callbacks.VariablesChangedCallback;
import com.prireto.incognito.AppController;
import com.prireto.incognito.Constants;
import com.prireto.incognito.MainActivity;
import com.prireto.incognito.R;
import com.prireto.incognito.services.SpoofApiService;
import com.prireto.incognito.signup.SignUpFragment;
import com.prireto.incognito.spoofingapi.models.CredentialsModel;
import com.prireto.incognito.util.AppStaticDataUtility;
import com.prireto.incognito.util.JSONUtility;
import com.prireto.incognito.util.SharedPrefUtility;

import java.util.ArrayList;

import org.json.JSONObject;

public class SplashScreenActivity extends AppCompatActivity {
    private FirebaseRemoteConfig mFirebaseRemoteConfig;


    /**
     * Leanplum's variable annotation names this field test_android. It holds false until something
     * assigns it.
     */
    @Variable(name = "test_android")
    public boolean isLeanplumGood = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Read once, before any asynchronous work, so the callbacks below can capture it as a
        // final value. A null result later selects the intro screen instead of the main screen.
        final String authToken = new SharedPrefUtility(SplashScreenActivity.this).GetToken();

        final SharedPrefUtility prefs = new SharedPrefUtility(SplashScreenActivity.this);
        String phone = prefs.GetString(Constants.PREF_PHONE);
        // A null and an empty stored number are treated alike, so the credentials request repeats
        // on every launch until a phone identifier has been saved.
        if(phone == null || phone.isEmpty()) {
            final SpoofApiService service = new SpoofApiService(SplashScreenActivity.this);
            service.RequestAccessCredentials(null, new SpoofApiService.OnVolleyResponseCallback() {
                @Override
                public void OnResponse(JSONObject inResponse) {
                    final ArrayList<CredentialsModel> credentials = new ArrayList<>();
                    JSONUtility.AccessCredentialResponse(inResponse, credentials);

                    // The preference write is posted to the UI thread. The loop saves only the
                    // first credential whose provider type is phone, and stops there. If no such
                    // credential comes back, nothing is stored.
                    SplashScreenActivity.this.runOnUiThread(new Runnable() {
                        public void run() {
                            for(CredentialsModel credential : credentials){
                                if(credential.mProviderType == CredentialsModel.ProviderType.kPhone){
                                    prefs.SetString(Constants.PREF_PHONE, credential.mIdentifier);
                                    break;
                                }
                            }
                        }
                    });

                }

                @Override
                public void OnError(VolleyError inError) {

                }
            });
        }

        // This download is not awaited. Navigation below can start before sConfigJSON is assigned,
        // so readers of that field must handle null.
        JSONUtility.GetJSONFromConfig(getApplicationContext(), new JSONUtility.GetConfigAsyncTask.onDoneDownloadingListener() {
            @Override
            public void doneDownloading(JSONObject inConfigJSON) {
                AppStaticDataUtility.sConfigJSON = inConfigJSON;
                Log.d("CONFIG", inConfigJSON.toString());
            }
        });

        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

            // Developer mode is turned off here. That means the check below leaves the cache
            // window at 3600 seconds.
            FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                    .setDeveloperModeEnabled(false)
                    .build();
            mFirebaseRemoteConfig.setConfigSettings(configSettings);
            // XML defaults are installed first, so getBoolean returns a value even before any
            // fetch has completed.
            mFirebaseRemoteConfig.setDefaults(R.xml.remote_config);
        // This is read before this launch's fetch is activated. It reflects the defaults or a
        // config activated on an earlier launch.
        boolean spoofingEnabled = mFirebaseRemoteConfig.getBoolean("android_lockdown");
        Log.d("spoofingEnabled", spoofingEnabled ? "true" : "false");

        // This is the fetch cache expiration. With developer mode off it stays 3600, so a config
        // fetched less than an hour ago is reused rather than re-requested.
        long delayedSeconds = 3600;
        if (mFirebaseRemoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled()) {
            delayedSeconds = 0;
        }

        try {
            // The listener is registered with this activity, so Task scopes it to the activity's
            // lifecycle.
            mFirebaseRemoteConfig.fetch(delayedSeconds).addOnCompleteListener(this, new OnCompleteListener<Void>() {
                @Override
                public void onComplete(@NonNull Task<Void> task) {

                    if (task.isSuccessful()) {
                        // Activation makes the fetched values visible to later get calls. Without
                        // it they stay pending.
                        mFirebaseRemoteConfig.activateFetched();
                        Log.d("config", "Fetch Succeeded");
                    } else {
                        Log.d("config", "Fetch Failed");
                    }

                    // This runs on both success and failure, so moving past the splash screen
                    // never depends on the config fetch succeeding.
                    initializeLeanPlum(authToken);
                }
            });
        } catch (Exception exp) {
            // This fallback keeps startup moving when fetch itself throws instead of reporting
            // failure through the task.
            initializeLeanPlum(authToken);
            Log.e("Firebase", exp.toString());
        }
    }

    /**
     * The order matters here. Context, variable parsing, lifecycle callbacks and production keys
     * are all set up, and every handler is registered, before start is called, so the start
     * response reaches the handler below.
     */
    public void initializeLeanPlum(final String authToken) {

        Leanplum.setApplicationContext(this);

        Parser.parseVariablesForClasses(SignUpFragment.class, JSONUtility.class);
        LeanplumActivityHelper.enableLifecycleCallbacks(AppController.singleton);
        Leanplum.setAppIdForProductionMode(Constants.LEANPLUM_APP_ID, Constants.LEANPLUM_PRODUCTION_KEY);

        // Sync Leanplum variables
        Leanplum.addStartResponseHandler(new StartCallback() {
            @Override
            public void onResponse(boolean success) {
                // The success flag is ignored, so navigation proceeds even when Leanplum fails to
                // start.
                FetchLeanPlumVariables(authToken);
            }
        });

        Leanplum.addOnceVariablesChangedAndNoDownloadsPendingHandler(new VariablesChangedCallback() {
            @Override
            public void variablesChanged() {
            }
        });

        Leanplum.addVariablesChangedHandler(new VariablesChangedCallback() {
            @Override
            public void variablesChanged() {
            }
        });

        Leanplum.addVariablesChangedAndNoDownloadsPendingHandler(new VariablesChangedCallback() {
            @Override
            public void variablesChanged() {
            }
        });
        Leanplum.start(this);
    }

    /**
     * Despite its name, this only chooses the next activity. Any non-null token leads to
     * MainActivity, and null leads to IntroSlideActivity.
     */
    public void FetchLeanPlumVariables(String authToken){
        if(authToken != null) {
            Intent intent = new Intent(this.getApplicationContext(), MainActivity.class);
            SetDeepLinkDataIfExists(intent);
            startActivity(intent);
        }
        else{
            Intent intent = new Intent(this.getApplicationContext(), IntroSlideActivity.class);
            SetDeepLinkDataIfExists(intent);
            startActivity(intent);
        }
    }

    /**
     * Copies the launching intent's "uri" extra and its data URI onto the outgoing intent, but
     * only when they are present.
     */
    public void SetDeepLinkDataIfExists(Intent inIntent)
    {
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.getString("uri") != null) {
            inIntent.putExtra("uri", extras.getString("uri"));
        }

        if (getIntent().getData() != null) {
            inIntent.setData(getIntent().getData());
        }
        // Combining NEW_TASK with CLEAR_TASK replaces the current task, so pressing back from the
        // next screen does not return to the splash screen.
        inIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    @Override
    public void onBackPressed() {
        // Pressing back on the splash screen does nothing.
    }

}
