/*
 * Robolectric tests that sign in against a test API server, start MainActivity and then check the
 * legacy account screen and its list adaptor. SetUp starts the server, signs in, then builds the
 * activity, and TearDown stops that same server, so each test gets a fresh server and activity.
 * One test pushes the fragment itself with a back-stack entry and follows the toolbar's back
 * arrow. The other feeds the adaptor two login methods and reads each row's text, including
 * through a recycled row.
 */
package com.prireto.incognito.account;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.prireto.incognito.AppDriver;
import com.prireto.incognito.MainActivity;
import com.prireto.incognito.R;
import com.prireto.incognito.settings.SettingsFragment;
import com.prireto.incognito.spoofingapi.models.LoginMethodModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import standin.server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The legacy account screen hosted in MainActivity (no destination opens it, so the test adds
 * it to the fragment manager), and its adaptor's login-method rows.
 */
@RunWith(RobolectricTestRunner.class)
public class LegacyAccountTest {

    /**
     * Kept in a field so that TearDown stops the same server this test started.
     */
    private ApiServer mServer;
    private MainActivity mActivity;

    @Before
    public void SetUp() {
        mServer = AppDriver.StartServer();
        AppDriver.SignIn(mServer, "+15555550100", "1234", "user@example.com");
        mActivity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void TearDown() {
        mServer.Stop();
    }

    @Test
    public void ToolbarBecomesTheActionBarAndBackReturns() {
        // The commit does not take effect at once, so the next line polls until the fragment is
        // current; the back-stack entry gives the back arrow a transaction to pop.
        mActivity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame, new LegacyAccountFragment())
                .addToBackStack(null)
                .commit();
        assertTrue(AppDriver.WaitFor(() -> AppDriver.CurrentFragment(mActivity) instanceof LegacyAccountFragment));

        Toolbar toolbar = AppDriver.CurrentFragment(mActivity).getView().findViewById(R.id.toolbar);
        // Both titles are checked to show the fragment's toolbar became the activity's action bar,
        // not merely that it carries the label.
        assertEquals("Legacy Account", mActivity.getSupportActionBar().getTitle().toString());
        assertEquals("Legacy Account", toolbar.getTitle().toString());

        NavigationButton(toolbar).performClick();
        assertTrue(AppDriver.WaitFor(() -> AppDriver.CurrentFragment(mActivity) instanceof SettingsFragment));
    }

    @Test
    public void AdaptorMasksNumbersWithDots() {
        // Row 0 holds a bare number and row 1 an address; the expected texts show four dots put
        // before the number while the address is shown unchanged, and the third constructor
        // argument is passed as null.
        LegacyAccountAdaptor adaptor = new LegacyAccountAdaptor(mActivity, Arrays.asList(
                new LoginMethodModel("0", R.drawable.account_access_numbers, "5555550100"),
                new LoginMethodModel("1", R.drawable.account_access_numbers, "user@example.com")), null);
        ListView list = new ListView(mActivity);
        list.setAdapter(adaptor);

        assertEquals("••••5555550100", RowText(adaptor.getView(0, null, list)));
        assertEquals("user@example.com", RowText(adaptor.getView(1, null, list)));
        // A recycled row takes the new text
        View row = adaptor.getView(0, null, list);
        // Row 0's view, which shows the dotted number, is passed in as the convertView for
        // position 1 and must be overwritten with the address.
        assertEquals("user@example.com", RowText(adaptor.getView(1, row, list)));
    }

    private String RowText(View inRow) {
        return ((TextView) inRow.findViewById(R.id.account_access_number)).getText().toString();
    }

    /** The toolbar's back arrow. */
    private View NavigationButton(Toolbar inToolbar) {
        // Scans only direct children for the first ImageButton, the widget the support Toolbar
        // uses for its navigation icon, and fails the test instead of returning null.
        for (int i = 0; i < inToolbar.getChildCount(); i++) {
            View child = inToolbar.getChildAt(i);
            if (child instanceof android.widget.ImageButton) {
                return child;
            }
        }
        throw new AssertionError("no back arrow");
    }
}
