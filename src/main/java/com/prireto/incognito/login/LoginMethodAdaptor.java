/*
 * Creates CredentialsViewHolder rows from the viewholder_login_method layout and hands each the
 * listener held when it is made; this class only creates rows.
 */
package com.prireto.incognito.login;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.prireto.incognito.R;
import com.prireto.incognito.account.CredentialsViewHolder;
import com.prireto.incognito.base_classes.BaseRecyclerViewAdapter;
import com.prireto.incognito.databinding.ViewholderLoginMethodBinding;
import com.prireto.incognito.spoofingapi.models.CredentialsModel;

/**
 * Lists the account's credentials, one CredentialsViewHolder row each. A tap on a row is reported
 * to the listener set with setClickCredentialsListener.
 */
public class LoginMethodAdaptor extends BaseRecyclerViewAdapter<CredentialsModel, CredentialsViewHolder> {

    /**
     * Null until set; rows created before then receive null.
     */
    private CredentialsViewHolder.OnClickCredentialsListener mClickCredentialsListener;

    public LoginMethodAdaptor() {
        super();
    }

    /**
     * Rows get the listener when they are created, so it must be set before the list is shown.
     */
    public void setClickCredentialsListener(CredentialsViewHolder.OnClickCredentialsListener inListener) {
        mClickCredentialsListener = inListener;
    }

    @Override
    public CredentialsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached, because the
        // RecyclerView adds the row itself.
        ViewholderLoginMethodBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.viewholder_login_method, parent, false);
        CredentialsViewHolder holder = new CredentialsViewHolder(binding);
        holder.setOnClickCredentialsListener(mClickCredentialsListener);
        return holder;
    }
}
