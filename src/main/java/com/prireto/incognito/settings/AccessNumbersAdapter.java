/*
 * Builds each row by inflating the login-method row layout through data binding and wrapping it in
 * an AccessNumberViewHolder. Every row gets the same listener, which is given once to the
 * constructor.
 */
package com.prireto.incognito.settings;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.prireto.incognito.R;
import com.prireto.incognito.base_classes.BaseRecyclerViewAdapter;
import com.prireto.incognito.databinding.ViewholderLoginMethodBinding;
import com.prireto.incognito.spoofingapi.models.AccessNumberModel;

/**
 * Lists the access numbers, one AccessNumberViewHolder row each; a tapped row goes to the
 * listener.
 */
public class AccessNumbersAdapter extends BaseRecyclerViewAdapter<AccessNumberModel, AccessNumberViewHolder> {

    /**
     * Shared by every row this adapter creates, so a tap in any row reaches the same object.
     */
    private AccessNumberViewHolder.OnClickAccessNumberListener mClickListener;

    public AccessNumbersAdapter(AccessNumberViewHolder.OnClickAccessNumberListener inClickListener) {
        super();
        mClickListener = inClickListener;
    }

    @Override
    public AccessNumberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is passed
        // only so the row gets its layout params.
        ViewholderLoginMethodBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.viewholder_login_method, parent, false);
        return new AccessNumberViewHolder(binding, mClickListener);
    }
}
