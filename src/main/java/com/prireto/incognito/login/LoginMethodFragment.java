package com.prireto.incognito.login;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prireto.incognito.R;
import com.prireto.incognito.base_classes.BaseFragment;
import com.prireto.incognito.customviews.BaseToolbar;
import com.prireto.incognito.databinding.FragmentLoginMethodBinding;
import com.prireto.incognito.util.NavigationUtility;

/**
 * Screen for adding a login method (a phone and its PIN) to the account, opened from Account.
 * For now it shows its form, and the toolbar's back returns to Account.
 */
public class LoginMethodFragment extends BaseFragment implements BaseToolbar.BaseToolbarClickListener {

    private FragmentLoginMethodBinding mBinding;

    public LoginMethodFragment() {
    }

    public static LoginMethodFragment newInstance() {
        return new LoginMethodFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_login_method, container, false);

        mBinding.toolbar.SetOnNavClickListener(this);

        return mBinding.getRoot();
    }

    @Override
    public void didClickBack() {
        NavigationUtility.NavigateBack();
    }

    @Override
    public void didClickRightButton() {
    }
}
