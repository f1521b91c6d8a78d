/*
 * Lets Robolectric tests run the real app against a local ApiServer. StartServer comes first: it
 * stores the server's base URL as the APIURL setting before SpoofApiService is asked to use it.
 * SignIn then creates an account on the server and stores its token and account data. Volley
 * answers arrive through the main looper, so the WaitFor helpers idle it in a loop until a
 * condition holds or time runs out. FollowNextActivity and the view helpers let a test step
 * through started activities and read what is on screen.
 */
package com.prireto.incognito;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prireto.incognito.services.SpoofApiService;
import com.prireto.incognito.util.JSONUtility;
import com.prireto.incognito.util.SharedPrefUtility;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.server.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app as Android would under Robolectric: the stand-in API server on this machine,
 * a signed-in account, started activities followed, the main looper idled until Volley answers.
 */
public class AppDriver {

    public static Application App() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the stand-in server and points the app's APIURL setting at it. */
    public static ApiServer StartServer() {
        ApiServer server = ApiServer.Start();
        new SharedPrefUtility(App()).SetString("APIURL", server.GetBaseUrl());
        new SpoofApiService(App()).SpoofApiUrl(App());
        return server;
    }

    /** Stores the token of a new account on the server and the account itself, as a log-in does. */
    public static String SignIn(ApiServer inServer, String inPhone, String inPin, String inEmail) {
        // The token is stored under the same key that SharedPrefUtility.GetToken reads.
        String token = inServer.CreateAccount(inPhone, inPin, inEmail);
        new SharedPrefUtility(App()).SetString(Constants.USER_TOKEN, token);
        // A one-element array, since the anonymous callback can only write to an effectively final
        // variable.
        final JSONObject[] account = new JSONObject[1];
        new SpoofApiService(App()).GetAccount(new SpoofApiService.OnVolleyResponseCallback() {
            @Override
            public void OnResponse(JSONObject inResponse) {
                account[0] = inResponse;
            }

            @Override
            public void OnError(com.android.volley.VolleyError inError) {
                throw new AssertionError("account not fetched: " + inError);
            }
        });
        // The answer is delivered through the main looper, which runs only while WaitFor idles it.
        WaitFor(() -> account[0] != null);
        JSONUtility.GetAccountDataResponse(App(), account[0]);
        return token;
    }

    /** Idles the main looper until the condition holds; false after ten seconds. */
    public static boolean WaitFor(BooleanSupplier inCondition) {
        return WaitFor(inCondition, 10000);
    }

    /** Idles the main looper for a second and a half, so that the app's requests are answered. */
    public static void Settle() {
        // A condition that never holds makes WaitFor idle for its full 1500 ms.
        WaitFor(() -> false, 1500);
    }

    private static boolean WaitFor(BooleanSupplier inCondition, long inMillis) {
        // Wall-clock time rather than the looper's: idling runs queued tasks, and the sleep gives
        // the request threads real time to answer.
        long end = System.currentTimeMillis() + inMillis;
        while (true) {
            // The looper is idled before each test of the condition, so WaitFor(() -> true) just
            // runs what is already queued and returns.
            shadowOf(Looper.getMainLooper()).idle();
            if (inCondition.getAsBoolean()) {
                return true;
            }
            // Checked after the condition, so an answer from the last idle still counts.
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
    }

    /** Creates, starts and resumes the activity of the next intent the app started; null if none. */
    @SuppressWarnings("unchecked")
    public static Activity FollowNextActivity() {
        // Robolectric records started activities without running them. Each call takes the next
        // one from that queue, in order.
        Intent intent = shadowOf(App()).getNextStartedActivity();
        // An intent with no explicit component names no class to build, so it counts as none.
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        try {
            Class<? extends Activity> activityClass = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup takes the activity through create, start and resume with the recorded intent,
            // so it sees the same extras.
            Activity activity = Robolectric.buildActivity(activityClass, intent).setup().get();
            WaitFor(() -> true);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The fragment shown in MainActivity's content frame. */
    public static Fragment CurrentFragment(AppCompatActivity inActivity) {
        return inActivity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** The texts of the shown text views under the view, in order. */
    public static List<String> ShownTexts(View inView) {
        List<String> texts = new ArrayList<>();
        CollectTexts(inView, texts);
        return texts;
    }

    private static void CollectTexts(View inView, List<String> outTexts) {
        // isShown is false when this view or any parent is not visible, so a hidden subtree is
        // skipped whole.
        if (!inView.isShown()) {
            return;
        }
        // Empty texts are left out. Buttons and other TextView subclasses count too.
        if (inView instanceof TextView && ((TextView) inView).getText().length() > 0) {
            outTexts.add(((TextView) inView).getText().toString());
        }
        if (inView instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) inView;
            // Depth first in child index order, which is the order ShownTexts returns.
            for (int i = 0; i < group.getChildCount(); i++) {
                CollectTexts(group.getChildAt(i), outTexts);
            }
        }
    }
}
