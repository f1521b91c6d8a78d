/*
 * Checks the access-number picker reached from Settings. SetUp signs in and starts MainActivity.
 * OpenList taps the row and returns the list once AccessNumbersFragment is current, and each test
 * then waits on the list's rows. One test picks a row and checks both the stored preference and
 * the Settings row. The other empties the server's numbers and leaves through the toolbar's back
 * button without choosing.
 */
package com.prireto.incognito.settings;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;
import android.widget.TextView;

import com.prireto.incognito.AppDriver;
import com.prireto.incognito.MainActivity;
import com.prireto.incognito.R;
import com.prireto.incognito.util.SharedPrefUtility;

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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Settings' access-number row lists the API's numbers, the device's country (US here) first;
 * the one chosen is stored and shown on Settings.
 */
@RunWith(RobolectricTestRunner.class)
public class AccessNumbersTest {

    private ApiServer mServer;
    private AppCompatActivity mActivity;

    @Before
    public void SetUp() {
        mServer = AppDriver.StartServer();
        AppDriver.SignIn(mServer, "+15555550100", "1234", "user@example.com");
        mActivity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppDriver.Settle();
    }

    @After
    public void TearDown() {
        mServer.Stop();
    }

    @Test
    public void ChosenNumberIsStoredAndShownOnSettings() {
        RecyclerView list = OpenList();
        // The rows load after the fragment opens, and four are expected. This wait is not
        // asserted; the assertEquals below fails if the rows never arrive.
        AppDriver.WaitFor(() -> list.getChildCount() == 4);
        // Each row's text is the place, three spaces, then the number. The US numbers come ahead
        // of Toronto and London.
        assertEquals(Arrays.asList("Los Angeles, CA   +13105550178", "New York, NY   +12125550143", "Toronto, ON   +14165550122", "London   +442079460958"),
                AppDriver.ShownTexts(list));

        // Index 2 is the third row, Toronto. Its number is expected both in preferences and on the
        // Settings row.
        list.getChildAt(2).performClick();

        assertTrue(AppDriver.WaitFor(() -> AppDriver.CurrentFragment(mActivity) instanceof SettingsFragment));
        assertEquals("+14165550122", new SharedPrefUtility(mActivity).GetAccessNumber());
        assertTrue(AppDriver.ShownTexts(mActivity.findViewById(R.id.accessNumbersRow)).contains("+14165550122"));
    }

    @Test
    public void EmptyListSaysSoAndTheToolbarBackLeavesTheNumberUnset() {
        // Emptied before the screen opens, so the first fetch returns no numbers.
        mServer.ClearAccessNumbers();
        RecyclerView list = OpenList();

        assertTrue(AppDriver.WaitFor(() -> ShadowDialog.getLatestDialog() != null));
        assertEquals("No access numbers are available right now.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // An empty answer lays out no rows at all.
        assertEquals(0, list.getChildCount());

        // The dialog is dismissed first, so the click reaches the activity's toolbar rather than
        // the dialog.
        ShadowDialog.getLatestDialog().dismiss();
        Toolbar toolbar = mActivity.findViewById(R.id.toolbarWidget);
        // Clicks every ImageButton child of the toolbar; the Toolbar's navigation button is one of
        // them.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(AppDriver.WaitFor(() -> AppDriver.CurrentFragment(mActivity) instanceof SettingsFragment));
        // Leaving without a choice stores no number, so the getter returns null.
        assertNull(new SharedPrefUtility(mActivity).GetAccessNumber());
    }

    private RecyclerView OpenList() {
        mActivity.findViewById(R.id.accessNumbersRow).performClick();
        assertTrue(AppDriver.WaitFor(() -> AppDriver.CurrentFragment(mActivity) instanceof AccessNumbersFragment));
        // Looked up in the activity after the fragment is current, so the list's view already
        // exists.
        return mActivity.findViewById(R.id.accessNumbersRecycleryView);
    }
}
