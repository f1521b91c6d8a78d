/*
 * Binds one credential to a row of the login-method list and reports a tap anywhere on the row to
 * a listener, together with that credential.
 */
package com.prireto.incognito.account;

import android.view.View;

import com.prireto.incognito.base_classes.BaseRecyclerViewHolder;
import com.prireto.incognito.databinding.ViewholderLoginMethodBinding;
import com.prireto.incognito.spoofingapi.models.BaseModel;
import com.prireto.incognito.spoofingapi.models.CredentialsModel;
import com.prireto.incognito.util.GeneralUtility;

public class CredentialsViewHolder extends BaseRecyclerViewHolder<ViewholderLoginMethodBinding> implements View.OnClickListener {

    public void setOnClickCredentialsListener(OnClickCredentialsListener inOnClickCredentialsListener) {
        this.mOnClickCredentialsListener = inOnClickCredentialsListener;
    }

    public interface OnClickCredentialsListener {
        void didClickCrediential( CredentialsModel inCredentialsModel );
    }

    public CredentialsViewHolder (ViewholderLoginMethodBinding binding){
        super(binding);
        // The row itself is the click target.
        binding.getRoot().setOnClickListener(this);
    }

    private CredentialsModel mCredentialsModel;

    private OnClickCredentialsListener mOnClickCredentialsListener;

    @Override
    public void SetModelData(BaseModel... models)
    {
        // Each CredentialsModel among the arguments overwrites the previous one, so the row shows
        // and reports the last one. Other model types are ignored.
        for (BaseModel model : models)
        {
            if(model instanceof CredentialsModel)
            {
                mCredentialsModel = (CredentialsModel)model;
                // Facebook rows show the provider type string and legacy PIN rows the raw
                // identifier. All others show the identifier passed through formatE164.
                if(mCredentialsModel.mProviderTypeString.contains("facebook")) {
                    mBinding.accountAccessNumber.setText(mCredentialsModel.mProviderTypeString);
                } else if(mCredentialsModel.mProviderTypeString.contains("legacy_pin")) {
                    mBinding.accountAccessNumber.setText(mCredentialsModel.mIdentifier);
                } else {
                    mBinding.accountAccessNumber.setText(GeneralUtility.formatE164(mCredentialsModel.mIdentifier));
                }
                mBinding.accountAccessNumbersImg.setImageResource(mCredentialsModel.GetImageResId(mCredentialsModel.mProviderType));
            }

        }
    }

    @Override public void onClick(View view) {
        if(mOnClickCredentialsListener != null)
        {
            // If no model has been bound yet, the listener receives null.
            mOnClickCredentialsListener.didClickCrediential(mCredentialsModel);
        }
    }
}
