/*
 * Tests IntentUtility.GoToContacts in both permission states over a running MainActivity. When
 * READ_CONTACTS is granted through the Robolectric application shadow, each call starts a pick
 * activity for a result, and the request code tells which number field the pick fills. Without the
 * permission no activity starts; ContactAccessFragment appears instead, and its continue button
 * requests the permission.
 */
package com.prireto.incognito.calls;

import android.Manifest;
import android.content.Intent;
import android.provider.ContactsContract;
import android.support.v7.app.AppCompatActivity;

import com.prireto.incognito.AppDriver;
import com.prireto.incognito.MainActivity;
import com.prireto.incognito.R;
import com.prireto.incognito.util.IntentUtility;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A contacts key opens the system contact picker for the number field it belongs to when
 * the app may read the contacts, else ContactAccessFragment, which asks for that permission.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

    private AppCompatActivity mActivity;

    @Before
    public void SetUp() {
        // GoToContacts is given no activity, while the tests read started intents from this one,
        // so it must be the current activity; Settle lets its startup finish before any call.
        mActivity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppDriver.Settle();
    }

    @Test
    public void WithThePermissionThePickerOpensForTheNumberField() {
        shadowOf(AppDriver.App()).grantPermissions(Manifest.permission.READ_CONTACTS);

        IntentUtility.GoToContacts(CallScreenFragment.RolodexButtonPressed.kNumberToCall);
        // Each started intent is read straight after its own call, which pairs request codes with
        // fields: kNumberToCall gives 1 and kNumberToDisplay gives 2.
        ShadowActivity.IntentForResult toCall = shadowOf(mActivity).getNextStartedActivityForResult();
        IntentUtility.GoToContacts(CallScreenFragment.RolodexButtonPressed.kNumberToDisplay);
        ShadowActivity.IntentForResult toDisplay = shadowOf(mActivity).getNextStartedActivityForResult();

        assertEquals(Intent.ACTION_PICK, toCall.intent.getAction());
        assertEquals(ContactsContract.Contacts.CONTENT_URI, toCall.intent.getData());
        assertEquals(1, toCall.requestCode);
        assertEquals(2, toDisplay.requestCode);
    }

    @Test
    public void WithoutItTheExplanationAsksForIt() {
        IntentUtility.GoToContacts(CallScreenFragment.RolodexButtonPressed.kNumberToCall);
        assertTrue(AppDriver.WaitFor(() -> AppDriver.CurrentFragment(mActivity) instanceof ContactAccessFragment));
        // Null shows that no picker was started while the permission is still missing.
        assertNull(shadowOf(mActivity).getNextStartedActivityForResult());

        mActivity.findViewById(R.id.button_continue).performClick();

        // The last request must hold exactly READ_CONTACTS and nothing else.
        assertArrayEquals(new String[]{Manifest.permission.READ_CONTACTS},
                shadowOf(mActivity).getLastRequestedPermission().requestedPermissions);
    }
}
