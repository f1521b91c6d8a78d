/*
 * Tests the auto-replenish screen opened from Settings. Open waits for Settings, taps the row and
 * returns the switch once the screen is ready. Toggle clicks the switch and waits until it is
 * enabled again. The tests reopen the screen after each change, so the checks read what the server
 * now holds. The card and the extra package are added on the server inside one test, so the other
 * test sees the no-card state.
 */
package com.prireto.incognito.settings;

import android.support.v7.app.AppCompatActivity;
import android.widget.Spinner;
import android.widget.TextView;

import com.prireto.incognito.AppDriver;
import com.prireto.incognito.MainActivity;
import com.prireto.incognito.R;
import com.prireto.incognito.customviews.CustomSwitch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Settings' auto-replenish row shows the account's auto-replenisher on the switch and its
 * package in the spinner, with the primary card; the switch sets it on the API.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoReplenishTest {

    private ApiServer mServer;
    private String mToken;
    private AppCompatActivity mActivity;

    @Before
    public void SetUp() {
        mServer = AppDriver.StartServer();
        mToken = AppDriver.SignIn(mServer, "+15555550100", "1234", "user@example.com");
        mActivity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppDriver.Settle();
    }

    @After
    public void TearDown() {
        mServer.Stop();
    }

    @Test
    public void SwitchTurnsItOnWithTheChosenPackageAndOff() {
        mServer.AddCreditCard(mToken, "4242", "Visa", 8, 2030);
        // Added beside the server's existing packages, so the spinner gains an entry at index 5.
        mServer.AddPackage(250, 20.0);
        CustomSwitch switchView = Open();
        assertFalse(switchView.isChecked());
        // The card text can fill in after the switch becomes enabled, so it is awaited separately
        // before being asserted.
        AppDriver.WaitFor(() -> "**** 4242".equals(Text(R.id.cp_billing_card)));
        assertEquals("**** 4242", Text(R.id.cp_billing_card));

        ((Spinner) mActivity.findViewById(R.id.cp_spinner)).setSelection(5);
        // The Spinner selection above picks index 5, the sixth entry. The reopened spinner's first
        // shown text confirms this is the package added above, at 250 credits for 20.0.
        Toggle(switchView);

        // Opened again, the screen shows what the API now holds.
        mActivity.onBackPressed();
        switchView = Open();
        assertTrue(switchView.isChecked());
        // The price with two decimals
        assertEquals("250 credits for $20.00", AppDriver.ShownTexts(mActivity.findViewById(R.id.cp_spinner)).get(0));

        Toggle(switchView);
        mActivity.onBackPressed();
        // After the switch is turned off, a fresh opening shows it unchecked.
        assertFalse(Open().isChecked());
    }

    @Test
    public void WithoutACardTheApiErrorIsShownAndTheSwitchStaysOff() {
        CustomSwitch switchView = Open();
        // With no card, the billing line shows this text instead of a masked number.
        assertEquals("No card on file", Text(R.id.cp_billing_card));

        Toggle(switchView);

        assertTrue(AppDriver.WaitFor(() -> ShadowDialog.getLatestDialog() != null));
        assertEquals("Please add a credit card first.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // The API refused the change, so the switch stays unchecked.
        assertFalse(switchView.isChecked());
    }

    /** Opens the screen from Settings; the switch is enabled once the API's answers are shown. */
    private CustomSwitch Open() {
        // Open is also called right after onBackPressed, so it first waits for Settings to be
        // current before clicking its row.
        assertTrue(AppDriver.WaitFor(() -> AppDriver.CurrentFragment(mActivity) instanceof SettingsFragment));
        mActivity.findViewById(R.id.autoreplenishRow).performClick();
        assertTrue(AppDriver.WaitFor(() -> AppDriver.CurrentFragment(mActivity) instanceof AutoReplenishFragment
                && mActivity.findViewById(R.id.cp_switch).isEnabled()));
        return mActivity.findViewById(R.id.cp_switch);
    }

    private void Toggle(CustomSwitch inSwitch) {
        inSwitch.performClick();
        // Waits, asserting, until the switch is enabled, the same readiness signal Open uses.
        assertTrue(AppDriver.WaitFor(inSwitch::isEnabled));
    }

    private String Text(int inId) {
        // Finds the TextView by id in mActivity and returns its text as a String.
        return ((TextView) mActivity.findViewById(inId)).getText().toString();
    }
}
