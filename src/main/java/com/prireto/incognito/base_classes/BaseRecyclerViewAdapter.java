/*
 * Keeps the list of models in mModels and binds row number n to mModels.get(n). SetModels and
 * ClearModels both call notifyDataSetChanged, so every row is rebound after a change. The row
 * count is always the list's size.
 */
package com.prireto.incognito.base_classes;

import android.support.v7.widget.RecyclerView;

import com.prireto.incognito.spoofingapi.models.BaseModel;

import java.util.ArrayList;

/**
 * Adapter over a list of models, one row each. Subclasses create the rows; binding a row hands it
 * its model through SetModelData.
 */
public abstract class BaseRecyclerViewAdapter<TModel extends BaseModel, THolder extends BaseRecyclerViewHolder> extends RecyclerView.Adapter<THolder> {

    protected ArrayList<TModel> mModels = new ArrayList<>();

    public BaseRecyclerViewAdapter() {
        super();
    }

    /**
     * Shows the given list. The list itself is kept, not copied, so ClearModels empties the
     * caller's list too: a screen can clear, refill the same list from the API and set it again
     * without rows being doubled.
     */
    public void SetModels(ArrayList<TModel> models) {
        // Passing null gives an empty list, so getItemCount and ClearModels never have to handle
        // null.
        mModels = models != null ? models : new ArrayList<TModel>();
        notifyDataSetChanged();
    }

    public void ClearModels() {
        mModels.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(THolder holder, int position) {
        // Each row gets exactly one model, although SetModelData accepts several.
        holder.SetModelData(mModels.get(position));
    }

    @Override
    public int getItemCount() {
        return mModels.size();
    }
}
