/*
 * Signs a user in with phone and PIN through two chained API calls. A tap on the login button runs
 * Login, which shows the progress bar and sends the authentication request with a callback built
 * by SignInCallback. Its answer goes to SignIn, which extracts and stores the token, then requests
 * the account, stores that and navigates. A Volley error on either request ends in ShowError,
 * while a malformed first answer is only logged. mBinding and mApiService are created in
 * onCreateView and must exist before any of these run.
 */
package com.prireto.incognito.login;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.VolleyError;
import com.prireto.incognito.Constants;
import com.prireto.incognito.R;
import com.prireto.incognito.base_classes.BaseFragment;
import com.prireto.incognito.customviews.BaseToolbar;
import com.prireto.incognito.databinding.FragmentLoginBinding;
import com.prireto.incognito.services.SpoofApiService;
import com.prireto.incognito.startup.IntroSlideActivity;
import com.prireto.incognito.util.AppStaticDataUtility;
import com.prireto.incognito.util.GeneralUtility;
import com.prireto.incognito.util.JSONUtility;
import com.prireto.incognito.util.NavigationUtility;
import com.prireto.incognito.util.SharedPrefUtility;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Log-in screen, shown first in MainActivity for the intro's "Log in": the API checks the phone
 * and PIN, the token and the account are stored, then the main screen opens. An error answer is
 * shown and the screen stays.
 */
public class LoginFragment extends BaseFragment implements BaseToolbar.BaseToolbarClickListener {

    /**
     * Log tag for SignIn's parse failure.
     */
    private static final String TAG = "LoginFragment";

    protected FragmentLoginBinding mBinding;

    protected SpoofApiService mApiService;

    public LoginFragment() {
    }

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached here, because the fragment machinery adds the returned view to the
        // container.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false);

        mApiService = new SpoofApiService(getContext());

        mBinding.toolbar.SetOnNavClickListener(this);
        // No screen in the app answers the layout's legacy-PIN and forgotten-PIN links.
        mBinding.oldPin.setVisibility(View.GONE);
        mBinding.forgotLogin.setVisibility(View.GONE);
        mBinding.buttonLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Login();
            }
        });

        return mBinding.getRoot();
    }

    private void Login() {
        // The API knows phones in E.164, e.g. "(555) 555-0100" becomes "+15555550100".
        final String phone = GeneralUtility.formatE164(mBinding.phoneEntry.getText().toString());
        // The PIN is sent as typed, with no check, so an empty field sends an empty string.
        String pin = mBinding.pinEntry.getText().toString();

        // On success it stays visible until navigation; only the error paths hide it.
        mBinding.progressBar.setVisibility(View.VISIBLE);
        // The same formatted phone goes to the request and to the callback, so what SignIn stores
        // matches what was authenticated.
        mApiService.CheckAuthenticationWithPhone(phone, pin, SignInCallback(phone));
    }

    /**
     * Signs in with the answer's token, or shows the error.
     */
    protected SpoofApiService.OnVolleyResponseCallback SignInCallback(final String inPhone) {
        return new SpoofApiService.OnVolleyResponseCallback() {
            @Override
            public void OnResponse(JSONObject inResponse) {
                SignIn(inResponse, inPhone);
            }

            @Override
            public void OnError(VolleyError inError) {
                ShowError(inError);
            }
        };
    }

    /**
     * Stores the token of the answer (resources.token) and the phone signed in with (null for
     * none), then fetches and stores the account and opens the main screen.
     */
    protected void SignIn(JSONObject inResponse, final String inPhone) {
        JSONUtility.GeneralAccountResponse(inResponse, new JSONUtility.JSONStringResponse() {
            @Override
            public void finished(String inToken) {
                // Stored before the account request is made.
                new SharedPrefUtility(getContext()).SetToken(inToken);
                // SignIn is protected and accepts a null phone; in that case no phone is stored
                // and sAccountIdentifier keeps its previous value.
                if (inPhone != null) {
                    // The phone identifies the account to support chat.
                    new SharedPrefUtility(getContext()).SetString(Constants.PREF_PHONE, inPhone);
                    AppStaticDataUtility.sAccountIdentifier = inPhone;
                }

                // A failure here takes the same ShowError path as a failed login.
                mApiService.GetAccount(new SpoofApiService.OnVolleyResponseCallback() {
                    @Override
                    public void OnResponse(JSONObject inAccount) {
                        JSONUtility.GetAccountDataResponse(getContext(), inAccount);
                        // The main screen becomes the first one, so back does not return here.
                        NavigationUtility.NavigateTo(NavigationUtility.Destinations.kSettingsFragment, true, true, false);
                    }

                    @Override
                    public void OnError(VolleyError inError) {
                        ShowError(inError);
                    }
                });
            }

            @Override
            public void error(JSONException e) {
                Log.d(TAG, "SignIn: " + e);
                // Only the progress bar is hidden; no message is shown for an unreadable answer.
                mBinding.progressBar.setVisibility(View.GONE);
            }
        });
    }

    protected void ShowError(VolleyError inError) {
        mBinding.progressBar.setVisibility(View.GONE);
        // Hides the spinner first, then leaves the message to ParseError.
        mApiService.ParseError(inError);
    }

    /**
     * Back to the intro, which started this screen in a new task.
     */
    @Override
    public void didClickBack() {
        // Starts the intro, then finishes the host activity so that back cannot return here.
        startActivity(new Intent(getActivity(), IntroSlideActivity.class));
        getActivity().finish();
    }

    /**
     * The toolbar's right button has no action on this screen.
     */
    @Override
    public void didClickRightButton() {
    }
}
