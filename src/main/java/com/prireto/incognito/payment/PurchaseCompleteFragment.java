/*
 * Reads the stored account once, when the view is created, and shows its credit count. The done
 * button and the toolbar's back button both call GoToMainScreen. The balance is not refreshed
 * while the screen stays open, so it is only as current as the stored account was when the view
 * was built.
 */
package com.prireto.incognito.payment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prireto.incognito.R;
import com.prireto.incognito.base_classes.BaseFragment;
import com.prireto.incognito.customviews.BaseToolbar;
import com.prireto.incognito.databinding.FragmentPurchaseCompleteBinding;
import com.prireto.incognito.spoofingapi.models.AccountModel;
import com.prireto.incognito.util.GeneralUtility;
import com.prireto.incognito.util.NavigationUtility;

/**
 * Shown after a purchase: the credits of the stored account, which the purchase has updated. Done
 * and back both return to the main screen. Its TAG is the log tag of the payment code.
 */
public class PurchaseCompleteFragment extends BaseFragment implements BaseToolbar.BaseToolbarClickListener {

    public static final String TAG = "PurchaseCompleteFragment";

    /**
     * Holds the inflated layout whose toolbar, done button and credit text are wired in
     * onCreateView.
     */
    private FragmentPurchaseCompleteBinding mBinding;

    public PurchaseCompleteFragment() {
    }

    public static PurchaseCompleteFragment newInstance() {
        return new PurchaseCompleteFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_purchase_complete, container, false);

        // With no stored account the balance shows "0", as on Settings.
        AccountModel account = GeneralUtility.GetAccountModel(getContext());
        // An account with mCredits 120 shows "120".
        mBinding.pcAvailableCredits.setText(Integer.toString(account != null ? account.mCredits : 0));

        mBinding.toolbar.SetOnNavClickListener(this);
        mBinding.pcDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoToMainScreen();
            }
        });

        return mBinding.getRoot();
    }

    @Override
    public void didClickBack() {
        // Back does not return to the confirm screen; like done, it goes to the main screen.
        GoToMainScreen();
    }

    @Override
    public void didClickRightButton() {
    }

    /**
     * The purchase screens are left behind: the main screen becomes the first one again.
     */
    private void GoToMainScreen() {
        NavigationUtility.NavigateTo(NavigationUtility.Destinations.kSettingsFragment, true, false, false);
    }
}
