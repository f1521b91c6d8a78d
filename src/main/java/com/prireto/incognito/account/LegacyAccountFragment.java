/*
 * Shows the legacy account screen. It inflates its layout and makes the bound toolbar the
 * activity's action bar, with a back arrow, white title text and the legacy account title.
 * Navigation clicks go to the activity's back handling.
 */
package com.prireto.incognito.account;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prireto.incognito.R;
import com.prireto.incognito.base_classes.BaseFragment;
import com.prireto.incognito.databinding.FragmentLegacyAccountBinding;
import com.prireto.incognito.spoofingapi.models.LoginMethodModel;

import java.util.ArrayList;
import java.util.List;

public class LegacyAccountFragment extends BaseFragment {

    static final String TAG = "LegacyAccountAdaptor";
    private FragmentLegacyAccountBinding mBinding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_legacy_account, container, false);
        Toolbar toolbar = mBinding.toolbar;
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setTitle(R.string.legacy_account_title);
        // The host activity must be an AppCompatActivity, or this cast throws ClassCastException.
        AppCompatActivity activity = (AppCompatActivity) this.getActivity();
        activity.setSupportActionBar(toolbar);
        // Set after setSupportActionBar, which replaces the toolbar's navigation listener.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back is handed to the activity's own back handling.
                getActivity().onBackPressed();
            }
        });

        final List<LoginMethodModel> listLoginMethodModel = new ArrayList<>();

        LoginMethodModel loginMethodModel = new LoginMethodModel("0", R.drawable.account_access_numbers, "(555) 555-0100");
        listLoginMethodModel.add(loginMethodModel);

        return mBinding.getRoot();
    }
}
