/*
 * Changes the PIN of one credential, passed in the fragment arguments under kCred. An edit to any
 * of the three PIN fields re-checks them. The update button is enabled only when all three hold at
 * least four characters and the new PIN equals its confirmation. The button first authenticates
 * the credential's identifier with the current PIN; only a response holding a token goes on to
 * update the credential with the new PIN. Success shows a toast and navigates to the account
 * screen, and errors from either request go to the API service's error parser.
 */
package com.prireto.incognito.account;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.prireto.incognito.R;
import com.prireto.incognito.base_classes.BaseFragment;
import com.prireto.incognito.customviews.BaseToolbar;
import com.prireto.incognito.databinding.FragmentUpdatePinBinding;
import com.prireto.incognito.services.SpoofApiService;
import com.prireto.incognito.spoofingapi.models.CredentialsModel;
import com.prireto.incognito.util.GeneralUtility;
import com.prireto.incognito.util.NavigationUtility;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdatePinFragment extends BaseFragment implements  TextWatcher {

    public static final String TAG = "UpdatePinFragment";

    /**
     * The argument key the caller stores the CredentialsModel under; onCreateView reads it back.
     */
    public static final String kCred = "cred";

    SpoofApiService mApiService;

    private FragmentUpdatePinBinding mBinding;

    Bundle mArgs;

    CredentialsModel mCredentialsModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_update_pin, container, false);

        mApiService = new SpoofApiService(this.getContext());

        // One watcher serves all three fields, so an edit to any of them re-evaluates the button.
        mBinding.confirmPinEntry.addTextChangedListener(this);
        mBinding.newPinEntry.addTextChangedListener(this);
        mBinding.currentPinEntry.addTextChangedListener(this);
        mArgs = this.getArguments();
        // Arguments must be set and must hold the credential under kCred. Without arguments, this
        // line throws.
        mCredentialsModel = (CredentialsModel)mArgs.getSerializable(kCred);

        mBinding.updatePinCodeButton.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick(View inV) {
                ChangePin();
            }
        });

        mBinding.toolbar.SetOnNavClickListener(new BaseToolbar.BaseToolbarClickListener()
        {
            @Override
            public void didClickBack()
            {
                NavigationUtility.NavigateBack();
                GeneralUtility.HideSoftKeyboard(UpdatePinFragment.this.getActivity());

            }

            @Override public void didClickRightButton() {

            }
        });

        // The keyboard is shown on entry and hidden again when leaving by back or after a
        // successful update.
        GeneralUtility.ShowSoftKeyboard(this.getActivity());

        return mBinding.getRoot();
    }


    private void ChangePin() {
        // Read when the button is pressed and captured for the callbacks, so later edits do not
        // change what is sent.
        final String oldPin = mBinding.currentPinEntry.getText().toString();
        final String newPin = mBinding.newPinEntry.getText().toString();

        mApiService.CheckAuthenticationWithPhone( mCredentialsModel.mIdentifier, oldPin, new SpoofApiService.OnVolleyResponseCallback() {
            @Override
            public void OnResponse(JSONObject inResponse) {
                ParseJSONResponseAndCallUpdatePin(inResponse, newPin);
            }

            @Override
            public void OnError(VolleyError inError) {
                // Nothing is shown once the user has left the screen.
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        mApiService.ParseError( inError );
                    }
                });

            }
        });
    }

    public void ParseJSONResponseAndCallUpdatePin( JSONObject inJSONObject, final String inUpdatePin )
    {
        JSONObject jsonObject;
        try
        {
            // A response without resources, token, sid or access_token throws here and is only
            // printed, and the update request is never sent.
            jsonObject = inJSONObject.getJSONObject("resources");
            jsonObject = jsonObject.getJSONObject("token");

            String oldSid = jsonObject.getString("sid");
            String oldIncognitoToken = jsonObject.getString("access_token");

            mApiService.UpdateAccessCredentials( mCredentialsModel.mID, inUpdatePin, new SpoofApiService.OnVolleyResponseCallback() {
                @Override
                public void OnResponse(JSONObject inResponse) {
                    if (getActivity() == null) {
                        return;
                    }
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getContext(), getString(R.string.pin_updated), Toast.LENGTH_LONG).show();
                            NavigationUtility.NavigateTo(NavigationUtility.Destinations.kAccountFragment, true, true, true);
                            GeneralUtility.HideSoftKeyboard(UpdatePinFragment.this.getActivity());
                        }
                    });
                }

                @Override
                public void OnError(VolleyError inError) {
                    mApiService.ParseError( inError );
                }
            });
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Only onTextChanged acts; the other two watcher callbacks are empty.
     */
    @Override public void afterTextChanged( Editable inS ) {
    }

    @Override public void beforeTextChanged( CharSequence inS,int inStart,int inCount,int inAfter ) {

    }

    /**
     * For example, 1234, 5678 and 5678 enable the button. A confirmation of 567 is too short and
     * 5679 differs, so both disable it. Four is a minimum, not an exact length.
     */
    @Override public void onTextChanged( CharSequence inS,int inStart,int inBefore,int inCount ) {
        String oldPin = mBinding.currentPinEntry.getText().toString();
        String newPinConfirm = mBinding.confirmPinEntry.getText().toString();
        String newPin = mBinding.newPinEntry.getText().toString();

        if (oldPin.length() < 4 || newPinConfirm.length() < 4 || newPin.length() < 4)
        {
            mBinding.updatePinCodeButton.setEnabled(false);
        }
        else
        {
            if (newPinConfirm.contentEquals(newPin)) {
                mBinding.updatePinCodeButton.setEnabled(true);
            } else {
                mBinding.updatePinCodeButton.setEnabled(false);
            }
        }
    }
}
