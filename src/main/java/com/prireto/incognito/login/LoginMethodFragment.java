/*
 * Adds a phone login to the account. onCreateView shows the device country's flag and registers
 * this fragment for the toolbar and for the add button. onClick then formats the phone, hides the
 * keyboard, locks the form and sends AddCredential; on success it leaves the screen, and on an
 * error it unlocks the form.
 */
package com.prireto.incognito.login;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.VolleyError;
import com.prireto.incognito.R;
import com.prireto.incognito.base_classes.BaseFragment;
import com.prireto.incognito.customviews.BaseToolbar;
import com.prireto.incognito.databinding.FragmentLoginMethodBinding;
import com.prireto.incognito.services.SpoofApiService;
import com.prireto.incognito.util.GeneralUtility;
import com.prireto.incognito.util.NavigationUtility;

import java.util.Locale;

import org.json.JSONObject;

/**
 * Screen for adding a login method (a phone and its PIN) to the account, opened from Account.
 * Once the API has added it, back on Account the list is fetched again and shows it.
 */
public class LoginMethodFragment extends BaseFragment implements BaseToolbar.BaseToolbarClickListener, View.OnClickListener {

    private FragmentLoginMethodBinding mBinding;
    private SpoofApiService mApiService;

    public LoginMethodFragment() {
    }

    public static LoginMethodFragment newInstance() {
        return new LoginMethodFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_login_method, container, false);
        mApiService = new SpoofApiService(getContext());

        // The number is read as one of the device's country, whose flag is shown.
        int flag = GeneralUtility.GetFlagDrawable(Locale.getDefault().getCountry());
        // Zero means no flag drawable was found and is not a valid resource id, so the layout's
        // own image is kept.
        if (flag != 0) {
            mBinding.flagImage.setImageResource(flag);
        }

        mBinding.toolbar.SetOnNavClickListener(this);
        // This button is the only view using the fragment as its listener, so onClick does not
        // check which view was tapped.
        mBinding.addLoginMethodButton.setOnClickListener(this);

        return mBinding.getRoot();
    }

    /**
     * Sends the phone, in E.164 as the other logins are stored, with its PIN. The button stays
     * disabled until the API answers.
     */
    @Override
    public void onClick(View view) {
        String phone = GeneralUtility.formatE164(mBinding.phoneEntry.getText().toString());
        String pin = mBinding.pinEntry.getText().toString();

        GeneralUtility.HideSoftKeyboard(getActivity());
        mBinding.addLoginMethodButton.setEnabled(false);
        mBinding.progressBar.setVisibility(View.VISIBLE);
        // For kPhone the values go in the order phone, then PIN; an empty field is sent as an
        // empty string.
        mApiService.AddCredential(SpoofApiService.AuthTypes.kPhone, new String[]{phone, pin}, new SpoofApiService.OnVolleyResponseCallback() {
            @Override
            public void OnResponse(JSONObject inResponse) {
                // The button and progress bar are left as they are, because the screen is being
                // left.
                NavigationUtility.NavigateBack();
            }

            @Override
            public void OnError(VolleyError inError) {
                // The API's message, e.g. a phone that is already a login, then the form again.
                mApiService.ParseError(inError);
                mBinding.addLoginMethodButton.setEnabled(true);
                mBinding.progressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void didClickBack() {
        // Back leaves without sending anything.
        NavigationUtility.NavigateBack();
    }

    @Override
    public void didClickRightButton() {
    }
}
