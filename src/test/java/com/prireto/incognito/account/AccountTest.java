/*
 * Drives Account, Update PIN and Change Email through MainActivity as a user does, then checks
 * both the screen and what the server holds. SetUp gives each test its own server and signed-in
 * account. The helpers open screens by tapping rows and wait on the main looper through AppDriver.
 * They find each new alert by comparing ShadowDialog's latest dialog with the one before the
 * action. ServerAccount and CanLogIn ask the server directly, so those checks do not depend on
 * what the app stored. The last two tests press back before answers arrive.
 */
package com.prireto.incognito.account;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.prireto.incognito.AppDriver;
import com.prireto.incognito.MainActivity;
import com.prireto.incognito.R;
import com.prireto.incognito.services.SpoofApiService;
import com.prireto.incognito.settings.ChangeEmailFragment;
import com.prireto.incognito.settings.SettingsFragment;
import com.prireto.incognito.util.GeneralUtility;
import com.prireto.incognito.util.SharedPrefUtility;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Account, change PIN and change email, reached from Settings as a user does, against
 * the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Written with spaces and dashes. The account list shows it as +15555550100, and CanLogIn
     * sends this same form.
     */
    private static final String kPhone = "+1 555-555-0100";

    private ApiServer mServer;
    private String mToken;
    private MainActivity mActivity;

    @Before
    public void SetUp() {
        mServer = AppDriver.StartServer();
        // mToken names this account to the server when tests add credentials to it.
        mToken = AppDriver.SignIn(mServer, kPhone, "1234", "user@example.com");
    }

    @After
    public void TearDown() {
        mServer.Stop();
    }

    // Account

    @Test
    public void AccountListsTheLoginsAndDeletesOne() {
        // Added on the server before the screen opens, so the first load already lists three rows.
        mServer.AddCredential(mToken, "facebook", "", "fb-token");
        mServer.AddCredential(mToken, "legacy_pin", "12345678", "9999");
        OpenAccount();
        // The phone in E.164, Facebook by its type, the legacy PIN by its raw number
        assertEquals(Arrays.asList("+15555550100", "facebook", "12345678"), Rows(3));

        // Cancelling changes nothing: the legacy row is still listed after the Facebook delete
        // below.
        AlertDialog legacy = TapRow(2);
        assertEquals("Delete", legacy.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("Cancel", legacy.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        legacy.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();

        // TapRow notes the latest dialog before the tap, so the cancelled legacy dialog is not
        // taken for this one.
        AlertDialog facebook = TapRow(1);
        assertTrue(AppDriver.ShownTexts(facebook.getWindow().getDecorView()).contains("Facebook"));
        // The positive button deletes the Facebook login.
        facebook.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Reloaded from the server
        assertEquals(Arrays.asList("+15555550100", "12345678"), Rows(2));
    }

    @Test
    public void PhoneRowOffersChangePinAndDeletingTheLastLoginShowsTheError() {
        OpenAccount();
        // The phone is the only row, since SignIn adds no other login.
        Rows(1);
        AlertDialog phone = TapRow(0);
        assertEquals("Change PIN", phone.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("Delete", phone.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        // Deleting the only login is refused. The refusal comes as a new alert after the row's
        // dialog, and the phone row stays.
        phone.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();

        assertEquals("An account needs at least one login method.", ShownAlertText(phone));
        assertEquals(Arrays.asList("+15555550100"), Rows(1));
    }

    @Test
    public void EmailOptInSendsTheChoiceAndStoresTheServersAnswer() throws Exception {
        OpenAccount();
        android.widget.CompoundButton optIn = mActivity.findViewById(R.id.emailOptIn);
        assertTrue(optIn.isChecked());

        // While the request is out the switch is disabled, so waiting for isEnabled waits for the
        // answer.
        optIn.performClick();
        assertFalse(optIn.isEnabled());
        assertTrue(AppDriver.WaitFor(optIn::isEnabled));
        assertFalse(optIn.isChecked());
        // Turning it off sends "unsubscribe" and turning it on again sends "resubscribe". The
        // stored account and the server both keep the value sent.
        assertEquals("unsubscribe", GeneralUtility.GetAccountModel(mActivity).mEmailSubscription);
        assertEquals("unsubscribe", ServerAccount().getString("email_subscription"));

        optIn.performClick();
        AppDriver.WaitFor(optIn::isEnabled);
        assertTrue(optIn.isChecked());
        assertEquals("resubscribe", ServerAccount().getString("email_subscription"));

        // A refused request shows the API's message and keeps the stored choice
        new SharedPrefUtility(mActivity).SetToken("expired");
        optIn.performClick();
        // LatestAlert(null) takes any dialog that is showing as the alert.
        assertEquals("Your session has expired. Please log in again.", ShownAlertText(null));
        assertTrue(optIn.isEnabled());
        assertEquals("resubscribe", GeneralUtility.GetAccountModel(mActivity).mEmailSubscription);
    }

    // Change PIN

    @Test
    public void ChangePinChecksTheCurrentPinThenSetsTheNewOne() {
        UpdatePinFragment updatePin = OpenUpdatePin();
        TypePins(updatePin, "1234", "5678", "5678");
        Button button = updatePin.getView().findViewById(R.id.update_pin_code_button);
        // On success the app returns to Account and shows a toast. CanLogIn then shows that the
        // server swapped the PIN.
        button.performClick();

        assertTrue(AppDriver.WaitFor(() -> AppDriver.CurrentFragment(mActivity) instanceof AccountFragment));
        assertEquals("Your PIN has been updated.", ShadowToast.getTextOfLatestToast());
        assertTrue(CanLogIn("5678"));
        assertFalse(CanLogIn("1234"));
    }

    @Test
    public void PinButtonRuleAndAWrongCurrentPin() {
        UpdatePinFragment updatePin = OpenUpdatePin();
        Button button = updatePin.getView().findViewById(R.id.update_pin_code_button);
        // The button stays off until all three fields pass. Each case below breaks one rule: a
        // three-digit confirmation, a three-digit current PIN, or a confirmation that differs.
        assertFalse(button.isEnabled());
        TypePins(updatePin, "1234", "5678", "567");
        assertFalse(button.isEnabled());
        TypePins(updatePin, "123", "5678", "5678");
        assertFalse(button.isEnabled());
        TypePins(updatePin, "1234", "5678", "5679");
        assertFalse(button.isEnabled());
        // 1111 is the right length but wrong, and six-digit new PINs pass as four-digit ones do.
        // So the button rule looks only at lengths and equality; whether 1111 is right is found
        // out only on tapping.
        TypePins(updatePin, "1111", "567890", "567890");
        assertTrue(button.isEnabled());

        // The phone row's dialog is the latest before the tap, so the error alert is the one after
        // it.
        Dialog rowDialog = ShadowDialog.getLatestDialog();
        button.performClick();
        assertEquals("The phone number or PIN is incorrect.", ShownAlertText(rowDialog));
        // A wrong current PIN keeps this screen and leaves the old PIN working.
        assertTrue(AppDriver.CurrentFragment(mActivity) instanceof UpdatePinFragment);
        assertTrue(CanLogIn("1234"));
    }

    // Change email

    @Test
    public void ChangeEmailSavesTheAddressThenShowsSettings() throws Exception {
        EditText email = OpenChangeEmail();
        // The field starts with the address SignIn gave the account.
        assertEquals("user@example.com", email.getText().toString());
        email.setText("new@example.com");
        mActivity.findViewById(R.id.button_change_email).performClick();

        // Null here means any showing dialog. Its texts, in order, are title, message and button.
        AlertDialog alert = LatestAlert(null);
        assertEquals(Arrays.asList("Update Email", "Your email address has been updated.", "OK"),
                AppDriver.ShownTexts(alert.getWindow().getDecorView()));
        assertEquals("new@example.com", GeneralUtility.GetAccountModel(mActivity).mEmailAddress);
        assertEquals("new@example.com", ServerAccount().getString("email_address"));
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Only after OK does the app move, and it goes to Settings rather than back to Account.
        assertTrue(AppDriver.WaitFor(() -> AppDriver.CurrentFragment(mActivity) instanceof SettingsFragment));
    }

    @Test
    public void EmptyEmailSendsNothingAndABadOneShowsTheError() {
        EditText email = OpenChangeEmail();
        Button save = mActivity.findViewById(R.id.button_change_email);
        email.setText("");
        // An empty address sends no request and shows nothing, and the button stays usable.
        save.performClick();
        AppDriver.Settle();
        // Null means no dialog has been shown since the test began.
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(save.isEnabled());

        email.setText("not-an-email");
        // A malformed address is answered by an alert, and the stored address stays.
        save.performClick();
        assertEquals("Please enter a valid email address.", ShownAlertText(null));
        assertTrue(save.isEnabled());
        assertEquals("user@example.com", GeneralUtility.GetAccountModel(mActivity).mEmailAddress);
    }

    // Answers that come after the user has left the screen

    @Test
    public void EmailAndOptInAnswersAfterLeavingAreDropped() throws Exception {
        EditText email = OpenChangeEmail();
        email.setText("new@example.com");
        // Each request is sent and its screen left at once, so every answer comes after its
        // fragment is gone.
        mActivity.findViewById(R.id.button_change_email).performClick();
        Back();
        // Back returned to Account, whose row opens a new Change Email screen.
        mActivity.findViewById(R.id.changeEmailRow).performClick();
        assertTrue(AppDriver.WaitFor(() -> AppDriver.CurrentFragment(mActivity) instanceof ChangeEmailFragment));
        ((EditText) mActivity.findViewById(R.id.email_entry)).setText("not-an-email");
        mActivity.findViewById(R.id.button_change_email).performClick();
        Back();
        // This switch is on Account again, and its request is also left by the next Back.
        mActivity.findViewById(R.id.emailOptIn).performClick();
        Back();
        AppDriver.Settle();
        // Settle let all three answers in. The app stayed on Settings while the server kept the
        // good address and the opt-out.
        assertTrue(AppDriver.CurrentFragment(mActivity) instanceof SettingsFragment);
        assertEquals("new@example.com", ServerAccount().getString("email_address"));
        assertEquals("unsubscribe", ServerAccount().getString("email_subscription"));
    }

    @Test
    public void PinAnswersAfterLeavingAreDropped() {
        // 1111 is a wrong current PIN, so its error answer must not show or move anything once
        // Account is back.
        TypePins(OpenUpdatePin(), "1111", "5678", "5678");
        mActivity.findViewById(R.id.update_pin_code_button).performClick();
        Back();
        Rows(1);
        TapRow(0).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(AppDriver.WaitFor(() -> AppDriver.CurrentFragment(mActivity) instanceof UpdatePinFragment));
        // The right current PIN, also left at once. The server still changes the PIN, as the check
        // below shows.
        TypePins(AppDriver.CurrentFragment(mActivity), "1234", "5678", "5678");
        mActivity.findViewById(R.id.update_pin_code_button).performClick();
        Back();
        AppDriver.Settle();
        assertTrue(AppDriver.CurrentFragment(mActivity) instanceof AccountFragment);
        assertTrue(CanLogIn("5678"));
    }

    // Helpers

    /** Starts the main screen (Settings) and taps its account row; opening sends no opt-in request, so none is pending. */
    private void OpenAccount() {
        // A fresh MainActivity, built through resume, whose first screen holds accountRow.
        mActivity = Robolectric.buildActivity(MainActivity.class).setup().get();
        mActivity.findViewById(R.id.accountRow).performClick();
        assertTrue(AppDriver.WaitFor(() -> AppDriver.CurrentFragment(mActivity) instanceof AccountFragment));
        assertTrue(mActivity.findViewById(R.id.emailOptIn).isEnabled());
    }

    /** The back key, with the screen gone at once, before any answer comes. */
    private void Back() {
        mActivity.onBackPressed();
        // onBackPressed only schedules the pop. Running it at once makes the screen leave before
        // the looper is next idled, so its answers always arrive after.
        mActivity.getSupportFragmentManager().executePendingTransactions();
    }

    private UpdatePinFragment OpenUpdatePin() {
        OpenAccount();
        Rows(1);
        // The positive button of the phone row's dialog is Change PIN.
        TapRow(0).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(AppDriver.WaitFor(() -> AppDriver.CurrentFragment(mActivity) instanceof UpdatePinFragment));
        return (UpdatePinFragment) AppDriver.CurrentFragment(mActivity);
    }

    private EditText OpenChangeEmail() {
        OpenAccount();
        mActivity.findViewById(R.id.changeEmailRow).performClick();
        assertTrue(AppDriver.WaitFor(() -> AppDriver.CurrentFragment(mActivity) instanceof ChangeEmailFragment));
        return mActivity.findViewById(R.id.email_entry);
    }

    private void TypePins(Fragment inFragment, String inCurrent, String inNew, String inConfirm) {
        ((EditText) inFragment.getView().findViewById(R.id.current_pin_entry)).setText(inCurrent);
        ((EditText) inFragment.getView().findViewById(R.id.new_pin_entry)).setText(inNew);
        ((EditText) inFragment.getView().findViewById(R.id.confirm_pin_entry)).setText(inConfirm);
    }

    /** The texts of the credential rows, once there are that many. */
    private List<String> Rows(int inCount) {
        RecyclerView list = mActivity.findViewById(R.id.loginMethodRecyclerview);
        // Waits for exactly inCount laid-out rows. getChildAt reads only laid-out children, so
        // this suits lists that fit on screen.
        assertTrue(AppDriver.WaitFor(() -> list.getChildCount() == inCount));
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < inCount; i++) {
            // Every row shows its text in account_access_number, whatever the login type.
            texts.add(((TextView) list.getChildAt(i).findViewById(R.id.account_access_number)).getText().toString());
        }
        return texts;
    }

    private AlertDialog TapRow(int inIndex) {
        // Noted before the tap so the dialog the tap opens can be told apart.
        Dialog before = ShadowDialog.getLatestDialog();
        RecyclerView list = mActivity.findViewById(R.id.loginMethodRecyclerview);
        list.getChildAt(inIndex).performClick();
        return LatestAlert(before);
    }

    /** The alert shown after inBefore. */
    private AlertDialog LatestAlert(Dialog inBefore) {
        // Identity tells a new dialog from the old one. It must also be showing, since a dismissed
        // dialog can still be the latest.
        assertTrue(AppDriver.WaitFor(() -> ShadowDialog.getLatestDialog() != inBefore && ShadowDialog.getLatestDialog().isShowing()));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** The message of the alert shown after inBefore. */
    private String ShownAlertText(Dialog inBefore) {
        AlertDialog alert = LatestAlert(inBefore);
        // android.R.id.message is the view that shows an AlertDialog's message.
        return ((TextView) alert.findViewById(android.R.id.message)).getText().toString();
    }

    /** The account as the server now holds it. */
    private JSONObject ServerAccount() throws Exception {
        JSONObject[] answer = new JSONObject[1];
        new SpoofApiService(mActivity).GetAccount(Callback(answer, null));
        assertTrue(AppDriver.WaitFor(() -> answer[0] != null));
        // The account sits under resources.account in the answer.
        return answer[0].getJSONObject("resources").getJSONObject("account");
    }

    private boolean CanLogIn(String inPin) {
        JSONObject[] answer = new JSONObject[1];
        VolleyError[] error = new VolleyError[1];
        new SpoofApiService(mActivity).CheckAuthenticationWithPhone(kPhone, inPin, Callback(answer, error));
        // An answer means the PIN logs in; an error means it is refused.
        assertTrue(AppDriver.WaitFor(() -> answer[0] != null || error[0] != null));
        return answer[0] != null;
    }

    private SpoofApiService.OnVolleyResponseCallback Callback(JSONObject[] outAnswer, VolleyError[] outError) {
        return new SpoofApiService.OnVolleyResponseCallback() {
            @Override
            public void OnResponse(JSONObject inResponse) {
                outAnswer[0] = inResponse;
            }

            @Override
            public void OnError(VolleyError inError) {
                outError[0] = inError;
            }
        };
    }
}
