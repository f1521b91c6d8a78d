/*
 * Buys credit packages through the UI against an ApiServer whose account holds one card ending
 * 4242, added before MainActivity starts. ConfirmSecondPackage is the shared path. It opens
 * Credits from a given row or button, taps the second of five package rows and waits for Confirm
 * Payment to show the card, credits and price. Each test then purchases, or goes back and drives
 * the activity lifecycle through mController. It checks the screen, the server's balance and the
 * stored account model together. Open and Text read views from whatever is current in mActivity.
 */
package com.prireto.incognito.payment;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prireto.incognito.AppDriver;
import com.prireto.incognito.MainActivity;
import com.prireto.incognito.R;
import com.prireto.incognito.settings.MembershipFragment;
import com.prireto.incognito.settings.SettingsFragment;
import com.prireto.incognito.util.GeneralUtility;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The credits row (and Membership's select button) lists the payment packages; the one
 * chosen, once confirmed, is bought with the primary card, and Purchase Complete shows the new
 * balance. The stand-in's charge is declined unless the test allows it.
 */
@RunWith(RobolectricTestRunner.class)
public class CreditsTest {

    private ApiServer mServer;
    private String mToken;
    /**
     * The controller is kept, not just the activity, so a test can pause, stop and restart the
     * same instance.
     */
    private ActivityController<MainActivity> mController;
    private AppCompatActivity mActivity;

    @Before
    public void SetUp() {
        mServer = AppDriver.StartServer();
        mToken = AppDriver.SignIn(mServer, "+15555550100", "1234", "user@example.com");
        // Added before the activity starts, so Confirm Payment has a primary card to show.
        mServer.AddCreditCard(mToken, "4242", "Visa", 8, 2030);
        mController = Robolectric.buildActivity(MainActivity.class).setup();
        mActivity = mController.get();
        AppDriver.Settle();
    }

    @After
    public void TearDown() {
        mServer.Stop();
    }

    @Test
    public void ChosenPackageIsBoughtAndDoneShowsTheNewBalanceOnSettings() {
        mServer.SetChargeAllowed(true);
        ConfirmSecondPackage(R.id.availableCredits);

        Open(R.id.cp_purchase, PurchaseCompleteFragment.class);
        assertEquals("120", Text(R.id.pc_available_credits));
        // The account starts at 0 credits, so after buying the 120 package both the screen and the
        // server read 0 + 120 = 120.
        assertEquals(120, mServer.GetCredits(mToken));

        Open(R.id.pc_done, SettingsFragment.class);
        // On return, Settings shows the new balance rather than the earlier 0.
        assertTrue(AppDriver.ShownTexts(mActivity.findViewById(R.id.availableCredits)).contains("120"));
    }

    @Test
    public void DeclinedChargeShowsTheErrorAndBuysNothing() {
        // SetChargeAllowed is not called here, so the server declines the charge.
        ConfirmSecondPackage(R.id.availableCredits);

        mActivity.findViewById(R.id.cp_purchase).performClick();
        assertTrue(AppDriver.WaitFor(() -> ShadowDialog.getLatestDialog() != null));
        assertEquals("Your card was declined. The purchase was not paid.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertEquals(View.VISIBLE, mActivity.findViewById(R.id.errorLayout).getVisibility());
        assertTrue(AppDriver.CurrentFragment(mActivity) instanceof ConfirmPaymentFragment);
        // After the decline, both the server and the locally stored account model still hold 0.
        assertEquals(0, mServer.GetCredits(mToken));
        assertEquals(0, GeneralUtility.GetAccountModel(mActivity).mCredits);
    }

    @Test
    public void MembershipSelectOpensTheSamePackages() {
        Open(R.id.membershipRow, MembershipFragment.class);
        ConfirmSecondPackage(R.id.selectMembershipButton);
    }

    @Test
    public void CreditsShowsOnlyItsToolbarAndBackFromItShowsSettingsWithItsToolbar() {
        // Back from Confirm Payment, and back from the background, Settings resumes under Credits
        ConfirmSecondPackage(R.id.availableCredits);
        // Back from Confirm Payment lands on Credits, which hides the main toolbar.
        mActivity.onBackPressed();
        assertTrue(AppDriver.WaitFor(() -> AppDriver.CurrentFragment(mActivity) instanceof CreditsFragment));
        assertEquals(View.GONE, mActivity.findViewById(R.id.mainToolbar).getVisibility());
        // A full trip to the background and back must not bring the toolbar back while Credits is
        // current.
        mController.pause().stop().restart().start().resume();
        AppDriver.Settle();
        assertEquals(View.GONE, mActivity.findViewById(R.id.mainToolbar).getVisibility());

        mActivity.onBackPressed();

        assertTrue(AppDriver.WaitFor(() -> AppDriver.CurrentFragment(mActivity) instanceof SettingsFragment));
        // Leaving Credits restores the toolbar for Settings.
        assertEquals(View.VISIBLE, mActivity.findViewById(R.id.mainToolbar).getVisibility());
    }

    /** Opens Credits with the view, chooses 120 credits and waits for the primary card. */
    private void ConfirmSecondPackage(int inId) {
        Open(inId, CreditsFragment.class);
        ViewGroup rows = mActivity.findViewById(R.id.creditsPackages);
        // Five package rows are expected. Index 1 below is the second row, which the checks expect
        // to be 120 credits at $9.99.
        assertTrue(AppDriver.WaitFor(() -> rows.getChildCount() == 5));

        rows.getChildAt(1).performClick();

        // The card text fills in after the screen opens, so the fragment and the masked card are
        // awaited together.
        assertTrue(AppDriver.WaitFor(() -> AppDriver.CurrentFragment(mActivity) instanceof ConfirmPaymentFragment
                && "**** 4242".equals(Text(R.id.cp_desc))));
        assertEquals("120 credits", Text(R.id.cp_credits));
        assertEquals("$9.99", Text(R.id.cp_amt));
    }

    private void Open(int inId, Class<?> inScreen) {
        mActivity.findViewById(inId).performClick();
        // Asserts that the wanted fragment becomes current within WaitFor's limit.
        assertTrue(AppDriver.WaitFor(() -> inScreen.isInstance(AppDriver.CurrentFragment(mActivity))));
    }

    private String Text(int inId) {
        // Finds the TextView by id in the activity and returns its text as a String.
        return ((TextView) mActivity.findViewById(inId)).getText().toString();
    }
}
