/*
 * Reuses the view that LoginFragment builds, then retitles it and replaces the button's action
 * with one that signs up. SignUp picks the auth type and its values from the flag in the
 * arguments, shows progress and calls CreateAccount. The answer goes to the parent's
 * SignInCallback with the phone, which is null for Facebook.
 */
package com.prireto.incognito.signup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prireto.incognito.R;
import com.prireto.incognito.login.LoginFragment;
import com.prireto.incognito.services.SpoofApiService;
import com.prireto.incognito.startup.IntroSlideActivity;
import com.prireto.incognito.util.GeneralUtility;


/**
 * Sign-up screen, shown first in MainActivity for the intro's "Sign up" and for a Facebook user
 * the API does not know yet. It creates the account on the API, with the phone and PIN entered
 * or with the Facebook token the intro kept, then signs in as the log-in screen does.
 */
public class SignUpFragment extends LoginFragment {

    /**
     * Argument key: true when signing up with the Facebook token the intro stored.
     */
    public static final String kFromFacebook = "fromFacebook";

    public SignUpFragment() {
    }

    public static SignUpFragment newInstance(boolean inFromFacebook) {
        SignUpFragment fragment = new SignUpFragment();
        Bundle args = new Bundle();
        args.putBoolean(kFromFacebook, inFromFacebook);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's view is built first; the lines below only adjust its binding.
        super.onCreateView(inflater, container, savedInstanceState);

        // The log-in layout, titled for signing up.
        mBinding.toolbar.SetTitle(getString(R.string.sign_up));
        mBinding.buttonLogin.setText(R.string.sign_up);

        // Always present, since newInstance sets it; final so that the anonymous click listener
        // can read it.
        final boolean fromFacebook = getArguments().getBoolean(kFromFacebook);
        // Facebook already identifies the user, so no phone or PIN is asked for.
        if (fromFacebook) {
            mBinding.loginEntry.setVisibility(View.GONE);
        }

        // Setting a listener replaces any the parent put on the same button, so a tap signs up
        // instead of logging in.
        mBinding.buttonLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SignUp(fromFacebook);
            }
        });

        return mBinding.getRoot();
    }

    private void SignUp(boolean inFromFacebook) {
        final String phone;
        SpoofApiService.AuthTypes type;
        String[] values;
        // Stays empty for phone sign-ups and for Facebook users with no known email.
        String email = "";

        // Facebook sends one value, the stored token, and no phone is passed on to the sign-in.
        if (inFromFacebook) {
            phone = null;
            type = SpoofApiService.AuthTypes.kFacebook;
            values = new String[]{IntroSlideActivity.sFacebookAccessToken};
            if (IntroSlideActivity.sFacebookEmail != null) {
                email = IntroSlideActivity.sFacebookEmail;
            }
        } else {
            // Phone sends the typed number in E.164 form followed by the PIN; the same phone is
            // passed on to the sign-in.
            phone = GeneralUtility.formatE164(mBinding.phoneEntry.getText().toString());
            type = SpoofApiService.AuthTypes.kPhone;
            values = new String[]{phone, mBinding.pinEntry.getText().toString()};
        }

        mBinding.progressBar.setVisibility(View.VISIBLE);
        // The answer holds the new account's token, as a log-in's does.
        mApiService.CreateAccount("", "", email, type, values, SignInCallback(phone));
    }
}
