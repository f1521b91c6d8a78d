/*
 * Shows one CallPluginModel as a sound row with a name, an image and a play button, and forwards
 * clicks on the row or on the play button to a SoundViewHolderClickListener. On each bind, Init
 * resets the row to its plain look. It then compares the model's ID with the plugin saved through
 * SharedPrefUtility for the holder's row type and draws the row as selected when they match.
 * SetPlaying and ShowSelected are public, so the owner can switch the play icon and the selected
 * look later.
 */
package com.prireto.incognito.calls.plugins;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import com.prireto.incognito.R;
import com.prireto.incognito.base_classes.BaseRecyclerViewHolder;
import com.prireto.incognito.databinding.ViewholderSoundsBinding;
import com.prireto.incognito.spoofingapi.models.BaseModel;
import com.prireto.incognito.spoofingapi.models.CallPluginModel;
import com.prireto.incognito.util.SharedPrefUtility;

public class SoundViewHolder extends BaseRecyclerViewHolder<ViewholderSoundsBinding> implements View.OnClickListener {

    public interface SoundViewHolderClickListener {
        void didClickRow(CallPluginModel model, ImageView button);
        void didClickSoundButton(CallPluginModel model, ImageView button);
    }

    public enum RowType {
        kRowTypeVoiceChanger,
        kRowTypeBackgroundNoise
    }

    public void setClickListener(SoundViewHolderClickListener listener) { mClickListener = listener; }

    private SoundViewHolderClickListener mClickListener;

    /**
     * Fixed at construction; it chooses the preference key Init reads, SavedBackgroundNoise or
     * SavedVoiceChanger.
     */
    public RowType mRowType;

    private Context mContext;
    private CallPluginModel mCallPluginModel;

    public SoundViewHolder(ViewholderSoundsBinding binding, Context con, RowType rowType) {
        super(binding);

        mContext = con;

        binding.getRoot().setOnClickListener(this);
        binding.soundHear.setOnClickListener(this);
        mRowType = rowType;

    }

    @Override
    public void SetModelData(BaseModel... data) {
        for (BaseModel base : data) {
            if (base instanceof CallPluginModel) {
                mCallPluginModel = (CallPluginModel) base;
                Init();
            }
        }
    }

    private void Init() {

        mBinding.soundName.setText(mCallPluginModel.mName);
        mBinding.soundImage.setImageResource(mCallPluginModel.mImageIDNormal);
        mBinding.soundName.setTextColor(ContextCompat.getColor(mContext, R.color.text_normal));

        // Any ID containing none, such as none or voice_none, hides the play button. Otherwise the
        // button is shown and starts again from the play icon.
        mBinding.soundHear.setVisibility(mCallPluginModel.mID.contains("none") ? View.GONE : View.VISIBLE);
        if (mBinding.soundHear.getVisibility() == View.VISIBLE) {
            mBinding.soundHear.setImageResource(R.drawable.play_button_50x);
        }

        switch (mRowType) {
            case kRowTypeBackgroundNoise:
                CallPluginModel model = new SharedPrefUtility(mContext).GetCallPlugIn("SavedBackgroundNoise");
                // With nothing saved, ShowSelected is not called and the row keeps the normal
                // image and text color set above. contentEquals makes the row selected only when
                // the two IDs match exactly.
                if (model != null) {
                    if (model.mID.contentEquals(mCallPluginModel.mID)) {
                        ShowSelected(true);
                    } else {
                        ShowSelected(false);
                    }
                }
                break;
            case kRowTypeVoiceChanger:
                model = new SharedPrefUtility(mContext).GetCallPlugIn("SavedVoiceChanger");
                if (model != null) {
                    if (model.mID.contentEquals(mCallPluginModel.mID)) {
                        ShowSelected(true);
                    } else {
                        ShowSelected(false);
                    }
                }
                break;
        }

    }

    @Override
    public void onClick(View v) {
        // Clicks are told apart by view ID: the play button goes to didClickSoundButton, and the
        // root view, the only other view wired here, goes to didClickRow. Both calls pass the play
        // button view along with the model.
        if (v.getId() == R.id.sound_hear) {
            if (mClickListener != null) {
                mClickListener.didClickSoundButton(mCallPluginModel, mBinding.soundHear);
            }
        } else {
            if (mClickListener != null) {
                mClickListener.didClickRow(mCallPluginModel, mBinding.soundHear);
            }
        }
    }

    public void SetPlaying(boolean playing) {
        mBinding.soundHear.setImageResource(playing ? R.drawable.pause_button_50x : R.drawable.play_button_50x);
    }

    /**
     * A selected row uses the model's selected image, the row_selected background and blue text.
     * An unselected row gets the normal image, a transparent background and black text, which
     * replaces the text_normal color that Init set.
     */
    public void ShowSelected(boolean selected) {
        mBinding.soundImage.setImageResource(selected ? mCallPluginModel.mImageIDSelected : mCallPluginModel.mImageIDNormal);
        mBinding.row.setBackgroundResource(selected ? R.color.row_selected : android.R.color.transparent);
        mBinding.soundName.setTextColor(selected ? mContext.getResources().getColor(R.color.selected_sound_blue) : mContext.getResources().getColor(android.R.color.black));
    }
}
