/*
 * Exercises the manage-cards and membership screens against an ApiServer where the account is
 * signed in but no activity runs yet. Each test seeds cards or a membership on the server. Open
 * then builds a fresh MainActivity and taps a Settings row, so each call to Open replaces
 * mActivity. The card helpers read row views out of the RecyclerView by index, and LatestAlert
 * waits for a dialog to show. For membership, StoreServerAccount copies the server's account into
 * local storage. ServerAccount reads the account back from the API to confirm what the server
 * holds.
 */
package com.prireto.incognito.settings;

import android.app.Dialog;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.prireto.incognito.AppDriver;
import com.prireto.incognito.MainActivity;
import com.prireto.incognito.R;
import com.prireto.incognito.services.SpoofApiService;
import com.prireto.incognito.util.GeneralUtility;
import com.prireto.incognito.util.JSONUtility;
import com.prireto.incognito.util.SharedPrefUtility;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Manage cards and membership, reached from Settings' rows, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class CardsAndMembershipTest {

    private ApiServer mServer;
    private String mToken;
    /**
     * Every call to Open replaces this field, because each call builds a new activity.
     */
    private MainActivity mActivity;

    @Before
    public void SetUp() {
        mServer = AppDriver.StartServer();
        mToken = AppDriver.SignIn(mServer, "+15555550100", "1234", "user@example.com");
    }

    @After
    public void TearDown() {
        mServer.Stop();
    }

    // Manage cards

    @Test
    public void EditShowsDeleteButtonsAndADeleteReloadsTheCards() {
        // The first card added is expected to be the primary one.
        mServer.AddCreditCard(mToken, "4242", "visa", 8, 2027);
        mServer.AddCreditCard(mToken, "1111", "visa", 9, 2028);
        Open(R.id.manageCreditCardRow, ManageCCFragment.class);
        // Each row shows four stars and the last four digits, three spaces, then a two-digit month
        // over the year. So month 8 of 2027 reads "08/2027".
        assertEquals(Arrays.asList("**** 4242   08/2027", "**** 1111   09/2028"), Cards(2));
        // Delete buttons stay hidden until edit mode is on.
        assertEquals(View.GONE, DeleteButton(1).getVisibility());

        // The right toolbar button turns edit mode on and off and switches its label between Edit
        // and Done.
        Button edit = AppDriver.CurrentFragment(mActivity).getView().findViewById(R.id.rightButton);
        edit.performClick();
        assertEquals("Done", edit.getText().toString());
        assertEquals(View.VISIBLE, DeleteButton(0).getVisibility());
        assertEquals(View.VISIBLE, DeleteButton(1).getVisibility());
        edit.performClick();
        assertEquals("Edit", edit.getText().toString());
        assertEquals(View.GONE, DeleteButton(0).getVisibility());

        edit.performClick();
        // Deleting reloads the list from the server and leaves edit mode, as the checks below
        // show.
        DeleteButton(1).performClick();
        assertEquals(Arrays.asList("**** 4242   08/2027"), Cards(1));
        assertEquals("Edit", edit.getText().toString());
        assertEquals(View.GONE, DeleteButton(0).getVisibility());
    }

    @Test
    public void MakePrimaryIsOfferedForOtherCardsOnly() {
        mServer.AddCreditCard(mToken, "4242", "visa", 8, 2027);
        mServer.AddCreditCard(mToken, "1111", "visa", 9, 2028);
        Open(R.id.manageCreditCardRow, ManageCCFragment.class);
        Cards(2);
        // The star marks the primary card. On the other cards it is invisible, not gone.
        assertEquals(View.VISIBLE, Star(0).getVisibility());
        assertEquals(View.INVISIBLE, Star(1).getVisibility());

        CardRow(0).performClick();
        AppDriver.Settle();
        // Tapping the primary card offers nothing, so no dialog exists at all.
        assertNull(ShadowDialog.getLatestDialog());

        CardRow(1).performClick();
        // Passing null as the earlier dialog accepts any dialog that is showing.
        AlertDialog dialog = LatestAlert(null);
        assertEquals("Make primary", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // Clicking reloads the list. While it reloads, the second row can be absent, so the wait
        // below null-checks that row before reading its star.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Reloaded: the star moved to the second card
        assertTrue(AppDriver.WaitFor(() -> CardRow(1) != null && Star(1).getVisibility() == View.VISIBLE));
        assertEquals(View.INVISIBLE, Star(0).getVisibility());
    }

    @Test
    public void EditWithMoreCardsThanFitAndAListThatFailsToLoad() {
        for (int i = 0; i < 15; i++) {
            // Each index is formatted as four digits, so 7 becomes "0007" and all 15 last-four
            // values differ.
            mServer.AddCreditCard(mToken, String.format("%04d", i), "visa", 8, 2027);
        }
        Open(R.id.manageCreditCardRow, ManageCCFragment.class);
        RecyclerView list = mActivity.findViewById(R.id.manageCreditCardRecyclerView);
        assertTrue(AppDriver.WaitFor(() -> list.getChildCount() > 0));
        // The RecyclerView lays out only the rows that fit, so fewer than 15 children exist.
        assertTrue(list.getChildCount() < 15);
        Button edit = AppDriver.CurrentFragment(mActivity).getView().findViewById(R.id.rightButton);
        edit.performClick();
        assertEquals("Done", edit.getText().toString());
        assertEquals(View.VISIBLE, DeleteButton(0).getVisibility());

        // The spinner stops and the API's error is shown.
        new SharedPrefUtility(mActivity).SetToken("expired");
        // The token was just replaced by one the server rejects, so this fresh load of the cards
        // fails with the session error below.
        Open(R.id.manageCreditCardRow, ManageCCFragment.class);
        AlertDialog alert = LatestAlert(null);
        assertEquals("Your session has expired. Please log in again.", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        // After the failure, the progress bar is hidden again.
        assertEquals(View.GONE, AppDriver.CurrentFragment(mActivity).getView().findViewById(R.id.progressBar).getVisibility());
    }

    // Membership

    @Test
    public void CancellingTheMembershipLeavesNoMembership() throws Exception {
        mServer.AddMembership(mToken, "300", "19.99", "2030-01-15");
        // Refreshes the stored account from the server after AddMembership and before the screen
        // opens.
        StoreServerAccount();
        Open(R.id.membershipRow, MembershipFragment.class);
        assertEquals("300 credits for $19.99", Text(R.id.planValueTextView));
        assertEquals("2030-01-15", Text(R.id.billingDateExpiration));
        assertEquals(View.VISIBLE, mActivity.findViewById(R.id.cancelMembershipButton).getVisibility());

        mActivity.findViewById(R.id.cancelMembershipButton).performClick();
        AlertDialog confirm = LatestAlert(null);
        // Confirming cancels the membership on the server and updates the screen and the stored
        // account.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // The title changes once the cancel answer arrives.
        assertTrue(AppDriver.WaitFor(() -> Text(R.id.titleTextView).equals("You don't have a membership yet.")));
        assertFalse(GeneralUtility.GetAccountModel(mActivity).isMembership());
        assertEquals(View.INVISIBLE, mActivity.findViewById(R.id.cancelMembershipButton).getVisibility());
        assertEquals(View.INVISIBLE, mActivity.findViewById(R.id.membershipDetailsCardView).getVisibility());
        // The server's own account record also reports no membership.
        assertFalse(ServerAccount().getBoolean("is_membership"));
    }

    @Test
    public void NoMembershipStateAndChangingTheMindKeepsIt() throws Exception {
        Open(R.id.membershipRow, MembershipFragment.class);
        assertEquals("You don't have a membership yet.", Text(R.id.titleTextView));
        assertEquals(View.VISIBLE, mActivity.findViewById(R.id.enableCardView).getVisibility());
        assertEquals(View.INVISIBLE, mActivity.findViewById(R.id.cancelMembershipButton).getVisibility());
        // The first activity is finished before Open builds another one for the second half of the
        // test.
        mActivity.finish();

        mServer.AddMembership(mToken, "300", "19.99", "2030-01-15");
        StoreServerAccount();
        Open(R.id.membershipRow, MembershipFragment.class);
        mActivity.findViewById(R.id.cancelMembershipButton).performClick();
        // The negative button declines to cancel, so the plan stays both on screen and on the
        // server.
        LatestAlert(null).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AppDriver.Settle();
        assertEquals("300 credits for $19.99", Text(R.id.planValueTextView));
        assertTrue(ServerAccount().getBoolean("is_membership"));
    }

    // Helpers

    /** Starts the main screen (Settings) and taps one of its rows. */
    private void Open(int inRowId, Class<?> inScreen) {
        // Each call builds a new MainActivity, created and resumed by setup(), which opens on
        // Settings.
        mActivity = Robolectric.buildActivity(MainActivity.class).setup().get();
        mActivity.findViewById(inRowId).performClick();
        assertTrue(AppDriver.WaitFor(() -> inScreen.isInstance(AppDriver.CurrentFragment(mActivity))));
    }

    private String Text(int inId) {
        // Searches the current fragment's view, not the whole activity.
        return ((TextView) AppDriver.CurrentFragment(mActivity).getView().findViewById(inId)).getText().toString();
    }

    private View CardRow(int inIndex) {
        // Returns null when no row is laid out at that index.
        return ((RecyclerView) mActivity.findViewById(R.id.manageCreditCardRecyclerView)).getChildAt(inIndex);
    }

    private View DeleteButton(int inIndex) {
        // Uses the row's account_more view as its delete button.
        return CardRow(inIndex).findViewById(R.id.account_more);
    }

    private View Star(int inIndex) {
        // Uses the row's account_access_numbers_img view as its primary star.
        return CardRow(inIndex).findViewById(R.id.account_access_numbers_img);
    }

    /** The texts of the card rows, once there are that many. */
    private List<String> Cards(int inCount) {
        RecyclerView list = mActivity.findViewById(R.id.manageCreditCardRecyclerView);
        // Asserts that the list reaches exactly that many rows before reading them, so a wrong
        // count fails here.
        assertTrue(AppDriver.WaitFor(() -> list.getChildCount() == inCount));
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < inCount; i++) {
            texts.add(((TextView) CardRow(i).findViewById(R.id.account_access_number)).getText().toString());
        }
        return texts;
    }

    private AlertDialog LatestAlert(Dialog inBefore) {
        // Waits until the newest dialog differs from inBefore and is showing. With null passed in,
        // the first check also keeps isShowing from being called on a missing dialog.
        assertTrue(AppDriver.WaitFor(() -> ShadowDialog.getLatestDialog() != inBefore && ShadowDialog.getLatestDialog().isShowing()));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Fetches the account and stores it, as a log-in does. */
    private void StoreServerAccount() throws Exception {
        // GetAccount blocks until the response arrives, so the stored account is current when this
        // returns.
        JSONUtility.GetAccountDataResponse(AppDriver.App(), GetAccount());
    }

    private JSONObject ServerAccount() throws Exception {
        // Throws JSONException if the response lacks resources or account.
        return GetAccount().getJSONObject("resources").getJSONObject("account");
    }

    private JSONObject GetAccount() {
        // A one-element array, so the anonymous callback can hand its result out through an
        // effectively final local.
        JSONObject[] answer = new JSONObject[1];
        new SpoofApiService(AppDriver.App()).GetAccount(new SpoofApiService.OnVolleyResponseCallback() {
            @Override
            public void OnResponse(JSONObject inResponse) {
                answer[0] = inResponse;
            }

            // Errors are ignored here. A failed request shows up as the WaitFor below never being
            // satisfied.
            @Override
            public void OnError(VolleyError inError) {
            }
        });
        // Blocks until the callback has stored a response.
        assertTrue(AppDriver.WaitFor(() -> answer[0] != null));
        return answer[0];
    }
}
