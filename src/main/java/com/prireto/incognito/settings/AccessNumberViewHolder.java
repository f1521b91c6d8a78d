/*
 * Binds one AccessNumberModel into a reused login-method row and reports taps on it. The
 * constructor hides the trailing button for good and makes the row its own click target.
 * SetModelData fills the text and flag on every bind, and onClick hands the bound model to the
 * listener.
 */
package com.prireto.incognito.settings;

import android.view.View;

import com.prireto.incognito.R;
import com.prireto.incognito.base_classes.BaseRecyclerViewHolder;
import com.prireto.incognito.databinding.ViewholderLoginMethodBinding;
import com.prireto.incognito.spoofingapi.models.AccessNumberModel;
import com.prireto.incognito.spoofingapi.models.BaseModel;
import com.prireto.incognito.util.GeneralUtility;

/**
 * Row for one access number, on the login-method row layout: the country's flag, the place and
 * the number. A tap reports the number to the listener.
 */
public class AccessNumberViewHolder extends BaseRecyclerViewHolder<ViewholderLoginMethodBinding> implements View.OnClickListener {

    public interface OnClickAccessNumberListener {
        void didClickAccessNumber(AccessNumberModel inAccessNumber);
    }

    private OnClickAccessNumberListener mClickListener;
    private AccessNumberModel mAccessNumber;

    public AccessNumberViewHolder(ViewholderLoginMethodBinding binding, OnClickAccessNumberListener inClickListener) {
        super(binding);
        mClickListener = inClickListener;

        // Access-number rows have no delete or more action, so this button is hidden for every
        // row.
        mBinding.accountMore.setVisibility(View.GONE);
        binding.getRoot().setOnClickListener(this);
    }

    @Override
    public void SetModelData(BaseModel... models) {
        for (BaseModel model : models) {
            // When several models are passed, the last AccessNumberModel wins and models of other
            // types are ignored.
            if (model instanceof AccessNumberModel) {
                mAccessNumber = (AccessNumberModel) model;

                // e.g. "New York, NY   +12125550143"; a place without a state shows only the city.
                String place = GeneralUtility.TextIsNullOrEmpty(mAccessNumber.mState) ? mAccessNumber.mCity : mAccessNumber.mCity + ", " + mAccessNumber.mState;
                mBinding.accountAccessNumber.setText(place + "   " + mAccessNumber.mNumber);

                // A value of 0 means there is no flag drawable for that country, so the unknown
                // flag is shown. Either way a recycled row never keeps the previous row's flag.
                int flag = GeneralUtility.GetFlagDrawable(mAccessNumber.mCountry);
                mBinding.accountAccessNumbersImg.setImageResource(flag != 0 ? flag : R.drawable.unknown_flag);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Taps before a model is bound, or with no listener, do nothing.
        if (mClickListener != null && mAccessNumber != null) {
            mClickListener.didClickAccessNumber(mAccessNumber);
        }
    }
}
