/*
 * Tests the Settings screen that MainActivity opens on, including its rows and the support and
 * chat launches. SetUp starts the server and creates a SharedPrefUtility on the application
 * context. Each test then sets up sign-in, the stored account or preferences before StartMain
 * builds the activity, because the screen reads them as it opens. TearDown puts back every global
 * value the tests change: remote config defaults, the overlay permission, the chat and help
 * libraries' identities and the app's static fields. That way no test sees another test's state.
 * OpenRow clicks a row and settles, so the checks read the result.
 */
package com.prireto.incognito.settings;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.prireto.incognito.AppDriver;
import com.prireto.incognito.Constants;
import com.prireto.incognito.MainActivity;
import com.prireto.incognito.R;
import com.prireto.incognito.account.AccountFragment;
import com.prireto.incognito.customviews.CustomSwitch;
import com.prireto.incognito.spoofingapi.models.AccountModel;
import com.prireto.incognito.util.AppStaticDataUtility;
import com.prireto.incognito.util.GeneralUtility;
import com.prireto.incognito.util.SharedPrefUtility;
import com.zopim.android.sdk.api.ZopimChat;
import com.zopim.android.sdk.prechat.ZopimChatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.util.Arrays;
import java.util.Collections;

import standin.server.ApiServer;
import zendesk.core.Zendesk;
import zendesk.support.guide.HelpCenterActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Settings, support and chat: the settings screen MainActivity shows once signed in,
 * against the stand-in API server.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private ApiServer mServer;
    /**
     * Built on the application context, so values set through it are the ones the activity reads.
     */
    private SharedPrefUtility mPrefs;

    @Before
    public void SetUp() {
        mServer = AppDriver.StartServer();
        mPrefs = new SharedPrefUtility(AppDriver.App());
    }

    @After
    public void TearDown() {
        mServer.Stop();
        // Restores the defaults that the lockdown test replaced.
        FirebaseRemoteConfig.getInstance().setDefaults(R.xml.remote_config);
        ShadowSettings.setCanDrawOverlays(false);
        // Clears the visitor and identity that the chat and support launches set.
        ZopimChat.setVisitorInfo(null);
        Zendesk.INSTANCE.setIdentity(null);
        // These static fields outlive a single test, so they are cleared here.
        AppStaticDataUtility.sAccountIdentifier = null;
        AppStaticDataUtility.sOnSupportChat = false;
        MainActivity.sActivity = null;
    }

    @Test
    public void SettingsShowsAccountValuesAndSavesAlwaysDial() {
        SignInWithCredits(250);
        // Stored before StartMain, so the row shows the number on its first display.
        mPrefs.SetAccessNumber("+12125550143");
        MainActivity main = StartMain();

        assertTrue(AppDriver.CurrentFragment(main) instanceof SettingsFragment);
        assertTrue(AppDriver.ShownTexts(main.findViewById(R.id.mainToolbar)).containsAll(Arrays.asList("Settings", "Logout")));
        assertTrue(AppDriver.ShownTexts(main.findViewById(R.id.availableCredits)).contains("250"));
        assertTrue(AppDriver.ShownTexts(main.findViewById(R.id.accessNumbersRow)).contains("+12125550143"));

        // The always-dial switch is saved, and a new settings screen reads it back.
        CustomSwitch alwaysDial = main.findViewById(R.id.alwaysDialSwitch);
        assertFalse(alwaysDial.isChecked());
        alwaysDial.performClick();
        // The value is saved as soon as the switch is clicked, under this key.
        assertTrue(mPrefs.GetBoolean("always_dial_access_code"));
        // A second, freshly built activity reads the saved value back.
        assertTrue(((CustomSwitch) StartMain().findViewById(R.id.alwaysDialSwitch)).isChecked());

        // Its info button explains it in an alert.
        main.findViewById(R.id.alwaysDialButton).performClick();
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        // The alert's message is the app's always_dial_message string.
        assertEquals(main.getString(R.string.always_dial_message), ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        ((AlertDialog) alert).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppDriver.WaitFor(() -> true);
        assertFalse(alert.isShowing());
    }

    @Test
    public void SettingsWithoutAccountUnderLockdownShowsZeroAndHidesRows() {
        // A token with no stored account behind it.
        mPrefs.SetToken("token-of-no-stored-account");
        // Sets lockdown through the remote config defaults, which TearDown restores.
        FirebaseRemoteConfig.getInstance().setDefaults(Collections.singletonMap("android_lockdown", (Object) "1.0"));
        MainActivity main = StartMain();

        // With no stored account, the credits row shows 0.
        assertTrue(AppDriver.ShownTexts(main.findViewById(R.id.availableCredits)).contains("0"));
        for (int row : new int[]{R.id.manageCreditCardRow, R.id.autoreplenishRow, R.id.supportRow, R.id.chatRow, R.id.membershipRow}) {
            // Under lockdown these rows are gone and take up no space.
            assertEquals(View.GONE, main.findViewById(row).getVisibility());
        }
        for (int row : new int[]{R.id.availableCredits, R.id.accessNumbersRow, R.id.accountRow, R.id.rateSpoofCardRow, R.id.unblockCallsRow}) {
            // isShown also requires every ancestor view to be visible.
            assertTrue(main.findViewById(row).isShown());
        }
    }

    @Test
    public void RowsOpenTheirScreens() {
        SignInWithCredits(0);
        MainActivity main = StartMain();

        OpenRow(main, R.id.accountRow);
        assertTrue(AppDriver.CurrentFragment(main) instanceof AccountFragment);
        main.onBackPressed();
        // Settled, so Settings is current again before the next row is tapped.
        AppDriver.Settle();
        assertTrue(AppDriver.CurrentFragment(main) instanceof SettingsFragment);
        OpenRow(main, R.id.membershipRow);
        assertTrue(AppDriver.CurrentFragment(main) instanceof MembershipFragment);
        main.onBackPressed();
        AppDriver.Settle();
        OpenRow(main, R.id.manageCreditCardRow);
        assertTrue(AppDriver.CurrentFragment(main) instanceof ManageCCFragment);
        main.onBackPressed();
        AppDriver.Settle();

        // Rate and discover open store links.
        OpenRow(main, R.id.rateSpoofCardRow);
        Intent rate = shadowOf(AppDriver.App()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("play.google.com", rate.getData().getHost());
        // The rate link opens a store listing whose id query is this app's own package.
        assertEquals("com.prireto.incognito", rate.getData().getQueryParameter("id"));
        OpenRow(main, R.id.unblockCallsRow);
        Intent discover = shadowOf(AppDriver.App()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, discover.getAction());
        assertEquals("play.google.com", discover.getData().getHost());
        // The discover link opens a store listing for a different package.
        assertNotEquals("com.prireto.incognito", discover.getData().getQueryParameter("id"));
    }

    @Test
    public void SupportOpensHelpCenterWithAccountEmail() {
        SignInWithCredits(0);
        MainActivity main = StartMain();

        OpenRow(main, R.id.supportRow);
        Activity help = AppDriver.FollowNextActivity();
        // The activity returned by FollowNextActivity must be the help center's.
        assertTrue(help instanceof HelpCenterActivity);
        // Its only shown text holds the title and the account's email, so the stored email reached
        // the help library.
        assertEquals(Collections.singletonList("Help center\nuser@example.com"), AppDriver.ShownTexts(help.getWindow().getDecorView()));
    }

    @Test
    public void ChatAsksForOverlayPermissionThenOpensChat() {
        SignInWithCredits(0);
        // The chat visitor's phone is taken from this preference.
        mPrefs.SetString(Constants.PREF_PHONE, "+15555550100");
        MainActivity main = StartMain();
        ShadowActivity shadowMain = shadowOf(main);

        // Without the permission, the overlay settings are opened for request 100.
        OpenRow(main, R.id.chatRow);
        ShadowActivity.IntentForResult request = shadowMain.getNextStartedActivityForResult();
        // The queued intent opens the overlay-permission settings screen.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowMain.getNextStartedActivity().getAction());
        // The request targets this app's own package.
        assertEquals(Uri.parse("package:com.prireto.incognito"), request.intent.getData());
        // Masked to the low 16 bits, which hold the request code the caller asked for.
        assertEquals(100, request.requestCode & 0xffff);

        // Coming back still without it opens nothing.
        shadowMain.receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        AppDriver.WaitFor(() -> true);
        assertNull(shadowOf(AppDriver.App()).getNextStartedActivity());

        // Coming back with it granted opens the chat with the visitor's name, email and phone.
        OpenRow(main, R.id.chatRow);
        request = shadowMain.getNextStartedActivityForResult();
        // Drained so that the later getNextStartedActivity returns the chat's intent, not this
        // settings intent.
        shadowMain.getNextStartedActivity();
        ShadowSettings.setCanDrawOverlays(true);
        // The result is still RESULT_CANCELED and only the permission changed. The chat opening
        // therefore depends on the permission, not on the result code.
        shadowMain.receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        Activity chat = AppDriver.FollowNextActivity();
        assertTrue(chat instanceof ZopimChatActivity);
        // The visitor's name and phone are both the stored phone, with the account's email between
        // them.
        assertEquals(Collections.singletonList("Chat\n+15555550100\nuser@example.com\n+15555550100"), AppDriver.ShownTexts(chat.getWindow().getDecorView()));

        // With the permission, the chat row opens the chat at once.
        OpenRow(main, R.id.chatRow);
        // With the permission already granted, the row skips the settings step.
        assertEquals(ZopimChatActivity.class.getName(), shadowMain.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void ChatWithoutAStoredAccountTakesTheIdentifiersPhone() {
        mPrefs.SetToken("token-of-no-stored-account");
        mPrefs.SetString(Constants.PREF_PHONE, "+15555550100");
        // The permission is granted up front, so the chat opens without the permission step.
        ShadowSettings.setCanDrawOverlays(true);
        OpenRow(StartMain(), R.id.chatRow);
        assertTrue(AppDriver.FollowNextActivity() instanceof ZopimChatActivity);
        // With no stored account, the visitor's phone still comes out as the phone stored in
        // preferences.
        assertEquals("+15555550100", ZopimChat.getVisitorInfo().getPhoneNumber());
    }

    /** Signs in as +15555550100 and stores the account with the given credits. */
    private void SignInWithCredits(int inCredits) {
        AppDriver.SignIn(mServer, "+15555550100", "1234", "user@example.com");
        AccountModel account = GeneralUtility.GetAccountModel(AppDriver.App());
        // Overwrites only the credits of the account that SignIn stored, then stores the account
        // back.
        account.mCredits = inCredits;
        mPrefs.SetAccount(account);
    }

    private MainActivity StartMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Called with a condition that already holds, right after launch and before the activity
        // is handed to the test.
        AppDriver.WaitFor(() -> true);
        return main;
    }

    private void OpenRow(MainActivity inMain, int inRowId) {
        inMain.findViewById(inRowId).performClick();
        // Settles, so whatever the click started has run before the caller checks.
        AppDriver.Settle();
    }
}
