/*
 * Creates SoundViewHolder rows for a RecyclerView, all of the one row type fixed at construction.
 * Each row is inflated from the viewholder_sounds layout and gets the click listener if one is
 * set. The row type decides which saved sound each holder compares against when it shows itself as
 * selected.
 */
package com.prireto.incognito.calls.plugins;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.prireto.incognito.MainActivity;
import com.prireto.incognito.R;
import com.prireto.incognito.base_classes.BaseRecyclerViewAdapter;
import com.prireto.incognito.spoofingapi.models.CallPluginModel;

public class SoundSelectAdapter extends BaseRecyclerViewAdapter<CallPluginModel, SoundViewHolder> {

    private SoundViewHolder.RowType mRowType;
    private SoundViewHolder.SoundViewHolderClickListener mClickListener;

    public SoundSelectAdapter(SoundViewHolder.RowType rowType) {
        super();
        mRowType = rowType;
    }

    public void SetClickListener(SoundViewHolder.SoundViewHolderClickListener listener) {
        mClickListener = listener;
    }

    /**
     * viewType is ignored: both cases inflate the same layout and differ only in the row type they
     * pass on. Holders get MainActivity.sActivity as their context rather than the parent's
     * context.
     */
    @Override
    public SoundViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SoundViewHolder holder = null;

        switch (mRowType) {
            case kRowTypeBackgroundNoise:
                holder = new SoundViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.viewholder_sounds, parent, false), MainActivity.sActivity, SoundViewHolder.RowType.kRowTypeBackgroundNoise);
                break;
            case kRowTypeVoiceChanger:
                holder = new SoundViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.viewholder_sounds, parent, false), MainActivity.sActivity, SoundViewHolder.RowType.kRowTypeVoiceChanger);
                break;
        }
        // The listener is copied into each holder when it is created, so SetClickListener reaches
        // only holders created after it is called.
        if (mClickListener != null) {
            holder.setClickListener(mClickListener);
        }
        return holder;
    }
}
