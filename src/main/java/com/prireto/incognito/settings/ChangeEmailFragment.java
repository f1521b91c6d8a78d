/*
 * Lets the user edit the account email and send it to the account service, prefilled from the
 * stored account model. onCreateView fills the field, wires the toolbar back action and points the
 * submit button at OnClickSubmitListener, which calls ChangeEmail. ChangeEmail disables the
 * button, sends only the email through SpoofApiService, and moves both callbacks onto the UI
 * thread before touching views. A reply is passed to JSONUtility and then confirmed in a dialog
 * that leads to settings. An error goes to the service's ParseError, and the button is enabled
 * again on both paths.
 */
package com.prireto.incognito.settings;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.VolleyError;
import com.leanplum.Leanplum;
import com.prireto.incognito.R;
import com.prireto.incognito.base_classes.BaseFragment;
import com.prireto.incognito.customviews.BaseToolbar;
import com.prireto.incognito.databinding.FragmentChangeEmailBinding;
import com.prireto.incognito.payment.PurchaseCompleteFragment;
import com.prireto.incognito.services.SpoofApiService;
import com.prireto.incognito.util.AlertDialogUtility;
import com.prireto.incognito.util.FireBaseLogUtility;
import com.prireto.incognito.util.GeneralUtility;
import com.prireto.incognito.util.JSONUtility;
import com.prireto.incognito.util.NavigationUtility;

import org.json.JSONObject;

/**
 * Holds the view binding and the service used by the most recent submit.
 */
public class ChangeEmailFragment extends BaseFragment {
    //Base view
    private FragmentChangeEmailBinding mBinding;

    /**
     * A new instance is made on each submit and kept in a field so the error callback can call
     * ParseError on the same service that sent the request.
     */
    private SpoofApiService mApiService;

    /**
     * Initializes the layout view
     *
     * @param inflater           LayoutInflater
     * @param container          ViewGroup
     * @param savedInstanceState Bundle
     * @return Main content view
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned root view to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_change_email, container, false);

        //Update the email EditText
        if (GeneralUtility.GetAccountModel(getContext()) != null) {
            // The field is prefilled only when an account model is stored; otherwise it starts
            // empty.
            mBinding.emailEntry.setText(GeneralUtility.GetAccountModel(getContext()).mEmailAddress);
        }

        //Handle Toolbar events
        mBinding.toolbar.SetOnNavClickListener(new BaseToolbar.BaseToolbarClickListener() {
            @Override
            public void didClickBack() {
                // Navigates back first, then hides the keyboard that may still be open from the
                // email field.
                NavigationUtility.NavigateBack();
                GeneralUtility.HideSoftKeyboard(getActivity());
            }

            @Override
            public void didClickRightButton() {
            }
        });

        //Assign the on click listener for the save button
        Leanplum.track("settings - change email");
        // OnClickSubmitListener is a field initialized when the fragment is constructed, so it is
        // already set by the time onCreateView runs.
        mBinding.buttonChangeEmail.setOnClickListener(OnClickSubmitListener);

        //Return the parent view
        return mBinding.getRoot();
    }

    //Interaction listeners

    public View.OnClickListener OnClickSubmitListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ChangeEmail();
        }
    };

    private void ChangeEmail() {
        // The text is read when the button is tapped, so any edits made after the prefill are what
        // gets sent.
        final String email = mBinding.emailEntry.getText().toString();

        //Disable the button while the update request is running
        mBinding.buttonChangeEmail.setEnabled(false);
        // Null or empty text sends no request, and the else branch re-enables the button straight
        // away.
        if (!GeneralUtility.TextIsNullOrEmpty(email)) {
            mApiService = new SpoofApiService(getContext());
            // Only the email argument is filled; the other three credential arguments are passed
            // as empty strings.
            mApiService.UpdateAccountCredentials(email, "", "", "", new SpoofApiService.OnVolleyResponseCallback() {
                @Override
                public void OnResponse(final JSONObject inResponse) {
                    Log.d(PurchaseCompleteFragment.TAG, "onLoaded: " + inResponse);
                    // Nothing is shown once the user has left the screen.
                    if (getActivity() == null) {
                        return;
                    }
                    // The callback may arrive off the UI thread, so all view work is posted
                    // through the activity.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Runs before the dialog, so the reply is processed before the user is
                            // sent on to settings.
                            JSONUtility.GetAccountDataResponse(getContext(), inResponse);

                            //Re-enable the button now that the request finished
                            mBinding.buttonChangeEmail.setEnabled(true);

                            //Return the keyboard down
                            GeneralUtility.HideSoftKeyboard(getActivity());

                            //Show a message to the user that the email was updated
                            AlertDialogUtility.ShowMessageAlert(getContext(), getString(R.string.email_updated), getString(R.string.update_email),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Navigation to settings happens only when the user
                                            // dismisses the dialog, not when the reply arrives.
                                            NavigationUtility.NavigateTo(NavigationUtility.Destinations.kSettingsFragment, true, false, true);
                                        }
                                    });
                            // The success event is logged as soon as the dialog is shown, whether
                            // or not it is dismissed.
                            FireBaseLogUtility.LogEvent(FireBaseLogUtility.LogEventGroups.kSettingsScreen, FireBaseLogUtility.LoggedEvents.kUpdatedEmailSuccessfully, true);
                        }
                    });
                }

                @Override
                public void OnError(final VolleyError inError) {
                    if (getActivity() == null) {
                        return;
                    }
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The error is handled by the same service instance that made the
                            // request, then the button is enabled for another try.
                            mApiService.ParseError(inError);
                            //Re-enable the button now that the request finished
                            mBinding.buttonChangeEmail.setEnabled(true);
                        }
                    });
                }
            });
        } else {
            mBinding.buttonChangeEmail.setEnabled(true);
        }
    }
}
