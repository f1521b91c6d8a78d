/*
 * Launches outside activities for the app: a contact picker whose result comes back to
 * MainActivity under a request code, or the contact-access screen when permission is missing, and
 * a share chooser for a recording's URL.
 */
package com.prireto.incognito.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.ContactsContract;

import com.leanplum.Leanplum;
import com.prireto.incognito.MainActivity;
import com.prireto.incognito.R;
import com.prireto.incognito.calls.CallScreenFragment;
import com.prireto.incognito.calls.ContactAccessFragment;
import com.prireto.incognito.spoofingapi.models.RecordingModel;

public class IntentUtility {

    private static Intent mIntent;

    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
    // Methods

    /*============================
        GoToContacts
        ============================*/
    public static void GoToContacts(CallScreenFragment.RolodexButtonPressed type) {
        Bundle args = new Bundle();
        //Go to contacts
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        // With contacts permission, the picker is started from MainActivity.sActivity, so that
        // activity's onActivityResult receives the choice. Without permission, the user is sent to
        // the contact-access screen, tagged as coming from the call screen.
        if (PermissionsUtility.CheckIfContactsGranted()) {
            // request code tells which number field the picked contact fills
            switch (type) {
                case kNumberToCall:
                    MainActivity.sActivity.startActivityForResult(intent, 1);
                    break;
                case kNumberToDisplay:
                    MainActivity.sActivity.startActivityForResult(intent, 2);
                    break;
                default:
                    MainActivity.sActivity.startActivityForResult(intent, 0);
                    break;
            }
        } else {

            args.putSerializable("PreviousLocation", ContactAccessFragment.PreviousLocation.kFromCallScreen);
            NavigationUtility.NavigateTo(NavigationUtility.Destinations.kContactAccessFragment, args, true, false, false);
        }
    }

    /*============================
            ShareRecording
        ============================*/
    public static void ShareRecording(Context context, RecordingModel recordingModel) {

        // The share event is tracked before the chooser opens, so it is counted even if the user
        // cancels. Only the recording's URL is sent, as plain text, not the file itself.
        Leanplum.track("recording.shared");
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, recordingModel.mRecordFileUrl);
        sendIntent.setType("text/plain");
        context.startActivity(Intent.createChooser(sendIntent, context.getResources().getString(R.string.share_recording_url)));
    }
}
