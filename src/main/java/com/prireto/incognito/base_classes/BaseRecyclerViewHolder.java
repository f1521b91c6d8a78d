/*
 * Wraps a row layout's binding so that the binding's root view becomes the row's itemView, and the
 * binding stays reachable in mBinding for SetModelData.
 */
package com.prireto.incognito.base_classes;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

import com.prireto.incognito.spoofingapi.models.BaseModel;

/**
 * Row of a BaseRecyclerViewAdapter, built on the row layout's binding. The adapter hands each row
 * its model through SetModelData.
 */
public abstract class BaseRecyclerViewHolder<TBinding extends ViewDataBinding> extends RecyclerView.ViewHolder {

    public TBinding mBinding;

    public BaseRecyclerViewHolder(TBinding binding) {
        // The row view is the binding's root, so the binding must be inflated before the holder is
        // built.
        super(binding.getRoot());
        mBinding = binding;
    }

    /**
     * Shows the given models in the row. Subclasses pick the models of the type they show.
     */
    public abstract void SetModelData(BaseModel... models);
}
