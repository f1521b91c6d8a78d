package com.prireto.incognito.signup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.prireto.incognito.base_classes.BaseFragment;

/**
 * Sign-up screen, shown first in MainActivity for the intro's "Sign up" and for a Facebook user
 * the API does not know yet. Its arguments say which of the two it is; its view is a plain empty
 * frame for now.
 */
public class SignUpFragment extends BaseFragment {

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
        return new FrameLayout(getContext());
    }
}
