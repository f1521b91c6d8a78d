/*
 * Runs the account settings screen. It lists the user's login credentials, lets the user delete
 * one or open a PIN change for it, and keeps an email opt-in switch in step with the server. On
 * view creation it fetches credentials through the API service into mCredentials and hands them to
 * the list's adaptor, whose rows call back into didClickCrediential. The switch sends the chosen
 * preference, then shows the preference the server answers with and saves the account model to
 * shared preferences. Most API callbacks return early once the fragment has no activity, and view
 * changes made from callbacks go through runOnUiThread.
 */
package com.prireto.incognito.account;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.android.volley.VolleyError;
import com.prireto.incognito.R;
import com.prireto.incognito.base_classes.BaseFragment;
import com.prireto.incognito.customviews.BaseToolbar;
import com.prireto.incognito.databinding.FragmentAccountBinding;
import com.prireto.incognito.login.LoginMethodAdaptor;
import com.prireto.incognito.services.SpoofApiService;
import com.prireto.incognito.spoofingapi.models.AccountModel;
import com.prireto.incognito.spoofingapi.models.CredentialsModel;
import com.prireto.incognito.util.AlertDialogUtility;
import com.prireto.incognito.util.GeneralUtility;
import com.prireto.incognito.util.JSONUtility;
import com.prireto.incognito.util.NavigationUtility;
import com.prireto.incognito.util.SharedPrefUtility;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountFragment extends BaseFragment implements View.OnClickListener, CredentialsViewHolder.OnClickCredentialsListener {

    static final String TAG = "AccountFragment";

    public static AccountFragment newInstance() {
        return new AccountFragment();
    }

    /**
     * Created in onCreateView before the first credentials request, which needs it; each view
     * creation makes a new one.
     */
    SpoofApiService mApiService;

    private FragmentAccountBinding mBinding;

    /**
     * Shared between the credentials callback, which fills it from the response, and the adaptor,
     * which is given it to show. GetAccessCredentials empties it before each refetch.
     */
    ArrayList<CredentialsModel> mCredentials = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without attaching to the container; the returned root is handed back from
        // onCreateView.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_account, container, false);

        // This fragment becomes the adaptor's credentials click listener, the interface
        // CredentialsViewHolder calls with its row's model.
        LoginMethodAdaptor adaptor = new LoginMethodAdaptor();
        adaptor.setClickCredentialsListener(this);
        mBinding.loginMethodRecyclerview.setAdapter(adaptor);

        // Must exist before GetAccessCredentials below, which sends its request through it.
        mApiService = new SpoofApiService(this.getContext());

        GetAccessCredentials();

        mBinding.toolbar.SetOnNavClickListener( new BaseToolbar.BaseToolbarClickListener() {

            @Override
            public void didClickBack() {
                // Back always goes to the settings screen, whichever screen led here.
                NavigationUtility.NavigateTo(NavigationUtility.Destinations.kSettingsFragment,true, false, false);
            }

            @Override
            public void didClickRightButton() {

            }

        });

        // Both are dispatched by view id in onClick.
        mBinding.changeEmailRow.setOnClickListener(this);
        mBinding.addLoginMethod.setOnClickListener(this);

        // Initial state, set before the listener is attached so that opening the screen sends
        // nothing: a missing account or missing preference shows unchecked. Only "resubscribe"
        // shows checked.
        AccountModel accountModel = GeneralUtility.GetAccountModel(getContext());
        if(accountModel == null || accountModel.mEmailSubscription == null) {
            mBinding.emailOptIn.setChecked(false);
        } else {
            boolean isSubscribed = accountModel.mEmailSubscription.equals("resubscribe");
            mBinding.emailOptIn.setChecked(isSubscribed);
        }

        mBinding.emailOptIn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // A change while the switch is disabled is the server's answer being shown, not
                // the user's choice, so it sends nothing.
                if (!compoundButton.isEnabled()) {
                    return;
                }
                // The switch stays disabled until the server answers. This blocks repeat taps
                // while the request runs, and it makes the setChecked in the response handler hit
                // the guard above instead of sending another request.
                mBinding.emailOptIn.setEnabled(false);
                // For example, checking the switch sends resubscribe and unchecking it sends
                // unsubscribe.
                String emailSubscription = "unsubscribe";

                if(mBinding.emailOptIn.isChecked()) {
                    emailSubscription = "resubscribe";
                }

                // The requested value goes into the model before the call. If the response cannot
                // be parsed, the requested value is what gets saved afterwards.
                AccountModel accountModel = GeneralUtility.GetAccountModel(getContext());
                accountModel.mEmailSubscription = emailSubscription;

                mApiService.UpdateEmailOptIn(emailSubscription, accountModel.mSid, new SpoofApiService.OnVolleyResponseCallback() {
                    @Override
                    public void OnResponse(JSONObject inResponse) {
                        // Nothing is shown or stored once the user has left the screen.
                        if (getActivity() == null) {
                            return;
                        }
                        getActivity().runOnUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                Log.d("test","Test");

                                try {
                                    JSONObject resources = inResponse.getJSONObject("resources");
                                    JSONObject email_subscription = resources.getJSONObject("email_subscription");
                                    String pref = email_subscription.getString("preference");
                                    // The switch shows the server's preference, not the tap. This
                                    // fires the listener again, which returns because the switch
                                    // is still disabled.
                                    mBinding.emailOptIn.setChecked(pref.equals("resubscribe"));
                                    // Only the two known values replace the stored one. For
                                    // example, the user checks the switch and the server answers
                                    // unsubscribe: the switch goes back to unchecked and
                                    // unsubscribe is saved. Any other answer unchecks the switch
                                    // but keeps resubscribe in the model.
                                    if(pref.equals("resubscribe") || pref.equals("unsubscribe"))
                                    {
                                        accountModel.mEmailSubscription = pref;
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                // This runs after a JSONException too, so the model is saved
                                // either way.
                                SharedPrefUtility sharedPrefUtility = new SharedPrefUtility(getContext());
                                sharedPrefUtility.SetAccount(accountModel);
                                // Re-enabled last, so the listener ignores the setChecked above.
                                mBinding.emailOptIn.setEnabled(true);
                            }
                        });
                    }

                    @Override
                    public void OnError(VolleyError inError) {
                        if (getActivity() == null) {
                            return;
                        }
                        mApiService.ParseError(inError);
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // On failure the switch keeps the user's position and nothing is
                                // saved; the switch only becomes usable again.
                                mBinding.emailOptIn.setEnabled(true);
                            }
                        });

                    }
                });
            }
        });

        return mBinding.getRoot();
    }


    /**
     * Empties the shown list, then refetches it from the server. On error the list stays empty
     * and the API's error is shown.
     */
    private void GetAccessCredentials() {
        mBinding.loginMethodRecyclerview.GetAdapter().ClearModels();
        // A view made again (back from another screen) has a new adapter that does not hold it.
        mCredentials.clear();

        mApiService.RequestAccessCredentials( null, new SpoofApiService.OnVolleyResponseCallback() {
            @Override
            public void OnResponse(JSONObject inResponse) {
                if (getActivity() == null) {
                    return;
                }
                // Parsed into mCredentials on whatever thread the callback runs on; only the
                // handover to the adaptor is posted to the UI thread.
                JSONUtility.AccessCredentialResponse(inResponse, mCredentials );
                getActivity().runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        mBinding.loginMethodRecyclerview.GetAdapter().SetModels(mCredentials);
                    }
                });
            }

            @Override
            public void OnError(VolleyError inError) {
                if (getActivity() == null) {
                    return;
                }
                mApiService.ParseError(inError);
            }
        });
    }


    @Override
    public void onClick(View view) {

        // Only the change-email row and the add-login-method view are registered with this
        // listener.
        switch (view.getId()) {

            case R.id.changeEmailRow:
                NavigationUtility.NavigateTo(NavigationUtility.Destinations.kChangeEmailFragment,true, true, true);
                break;


            case R.id.addLoginMethod:
                NavigationUtility.NavigateTo(NavigationUtility.Destinations.kLoginMethodFragment,true, true, true);
                break;
        }
    }


    @Override
    public void didClickCrediential(final CredentialsModel inCredentialsModel) {

        // The provider type decides the dialog. A type containing legacy_pin gets the title Legacy
        // Pin and one containing facebook gets Facebook. Any other, such as a phone credential,
        // uses its identifier as the title.
        String providerType = inCredentialsModel.mProviderTypeString;
        String message = null;
        String title = null;
        if(providerType.contains("legacy_pin")) {
            title = "Legacy Pin";
        } else if(providerType.contains("facebook")) {
            title = "Facebook";
        } else {
            title = inCredentialsModel.mIdentifier;
        }

        // Legacy PIN and Facebook credentials get an untitled dialog whose message names the type,
        // with a delete action and a dismiss action. Other credentials get a dialog titled with
        // the identifier and no message, with change PIN and delete actions.
        if(title.contentEquals("Legacy Pin") || title.contentEquals("Facebook")) {
            message = title;
            title = null;
            AlertDialogUtility.ShowMessageAlert(this.getContext(), title, message, getString(R.string.delete),
                    new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {

                            mApiService.DeleteCredential(inCredentialsModel.mID, new SpoofApiService.OnVolleyResponseCallback()
                            {
                                @Override
                                public void OnResponse(JSONObject inResponse)
                                {
                                    // After a delete the whole list is cleared and fetched again,
                                    // so it shows what the server now holds.
                                    GetAccessCredentials();
                                }

                                @Override
                                public void OnError(VolleyError inError)
                                {
                                    if (getActivity() == null) {
                                        return;
                                    }
                                    getActivity().runOnUiThread(new Runnable()
                                    {
                                        @Override
                                        public void run()
                                        {
                                            mApiService.ParseError(inError);
                                        }
                                    });
                                }
                            });


                        }
                    },
                    new DialogInterface.OnClickListener()
                    {

                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            dialog.dismiss();
                        }
                    });
        } else {

            // The two listeners are passed in the same order as the change PIN and delete labels.
            AlertDialogUtility.ShowMessageAlert(this.getContext(), title, message, getString(R.string.change_pin), getString(R.string.delete), new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            Bundle bundle = new Bundle();
                            // The credential travels serialized under UpdatePinFragment.kCred, the
                            // key that fragment reads its arguments by.
                            bundle.putSerializable(UpdatePinFragment.kCred, inCredentialsModel);
                            NavigationUtility.NavigateTo(NavigationUtility.Destinations.kUpdatePinFragment, bundle, true, false, true);
                        }},
                    new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            mApiService.DeleteCredential(inCredentialsModel.mID, new SpoofApiService.OnVolleyResponseCallback()
                            {
                                @Override
                                public void OnResponse(JSONObject inResponse)
                                {
                                    GetAccessCredentials();
                                }

                                @Override
                                public void OnError(VolleyError inError)
                                {
                                    if (getActivity() == null) {
                                        return;
                                    }
                                    getActivity().runOnUiThread(new Runnable()
                                    {
                                        @Override
                                        public void run()
                                        {
                                            mApiService.ParseError(inError);
                                        }
                                    });
                                }
                            });
                        }
                    });
        }
    }
}
