/*
 * Drives the add-login-method flow against an ApiServer started fresh for each test. SetUp signs
 * in, launches MainActivity and walks from Settings to Account to the add screen, and each test
 * then types a phone and PIN and submits. Type and Open both act on the shared mActivity, so they
 * can only run after SetUp has built it. TearDown stops the server so the next test gets a new
 * one.
 */
package com.prireto.incognito.login;

import android.app.Dialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.TextView;

import com.prireto.incognito.AppDriver;
import com.prireto.incognito.MainActivity;
import com.prireto.incognito.R;
import com.prireto.incognito.account.AccountFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import standin.server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Account's "Add a login method" adds a phone and PIN on the API, and Account lists it.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginMethodTest {

    private ApiServer mServer;
    private AppCompatActivity mActivity;

    @Before
    public void SetUp() {
        mServer = AppDriver.StartServer();
        AppDriver.SignIn(mServer, "+15555550100", "1234", "user@example.com");
        // setup() creates, starts and resumes the activity before the first screen is driven.
        mActivity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppDriver.Settle();
        // The order matters: the add entry lives on the Account screen, so Account must be current
        // before the second click.
        Open(R.id.accountRow, AccountFragment.class);
        Open(R.id.addLoginMethod, LoginMethodFragment.class);
    }

    @After
    public void TearDown() {
        mServer.Stop();
    }

    @Test
    public void AddedPhoneIsListedOnceBackOnAccount() {
        // The phone is typed in a formatted way; the expected list below shows it stored as
        // "+15555550177".
        Type("(555) 555-0177", "4321");
        Open(R.id.addLoginMethodButton, AccountFragment.class);

        // Listed once each: the list fetched again on the new view does not keep the old rows.
        AppDriver.WaitFor(() -> AppDriver.ShownTexts(mActivity.findViewById(R.id.loginMethodRecyclerview)).size() > 1);
        // Runs after the WaitFor above, whose result is not asserted. Exactly these two rows, in
        // this order, must be shown.
        assertEquals(Arrays.asList("+15555550100", "+15555550177"), AppDriver.ShownTexts(mActivity.findViewById(R.id.loginMethodRecyclerview)));
    }

    @Test
    public void PhoneAlreadyALoginShowsTheApiErrorAndStays() {
        // Typed without the country code: sent in E.164, so the API sees the account's own phone.
        Type("555-555-0100", "9999");
        mActivity.findViewById(R.id.addLoginMethodButton).performClick();

        AppDriver.WaitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("This login is already in use.", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // A refused add keeps the user on the add screen with the button enabled, so they can
        // correct the input and send again.
        assertTrue(AppDriver.CurrentFragment(mActivity) instanceof LoginMethodFragment);
        assertTrue(mActivity.findViewById(R.id.addLoginMethodButton).isEnabled());
    }

    private void Type(String inPhone, String inPin) {
        ((EditText) mActivity.findViewById(R.id.phone_entry)).setText(inPhone);
        ((EditText) mActivity.findViewById(R.id.pin_entry)).setText(inPin);
    }

    private void Open(int inId, Class<?> inScreen) {
        mActivity.findViewById(inId).performClick();
        // Fails the test if the wanted screen is not current within WaitFor's limit.
        assertTrue(AppDriver.WaitFor(() -> inScreen.isInstance(AppDriver.CurrentFragment(mActivity))));
    }
}
