package com.prireto.incognito.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.prireto.incognito.R;
import com.prireto.incognito.base_classes.BaseRecyclerView;
import com.prireto.incognito.calls.plugins.SoundSelectAdapter;
import com.prireto.incognito.calls.plugins.SoundViewHolder;
import com.prireto.incognito.databinding.CustomListPopupBinding;
import com.prireto.incognito.spoofingapi.models.CallPluginModel;
import com.prireto.incognito.util.AppStaticDataUtility;
import com.prireto.incognito.util.FireBaseLogUtility;

import java.io.IOException;

/**
 * Compound view that shows one of two sound lists, picked by an XML attribute, and previews sounds
 * with a single MediaPlayer that is released and recreated between previews.
 */
public class CustomListPopup extends RelativeLayout implements SoundViewHolder.SoundViewHolderClickListener {

    public static final String TAG = "CustomListPopup";


    public enum ListType {
        kVoiceChanger,
        kBackgroundNoise
    }

    private CustomListPopupBinding mBinding;
    private ListType mListType;
    private MediaPlayer mMediaPlayer;
    private boolean mIsPlaying;
    private String mPlayingUrl;
    public OnDidSelectBackgroundNoiseListener mOnDidSelectBackgroundNoiseListener;
    public OnDidSelectVoiceListener mOnDidSelectVoiceListener;

    public BaseRecyclerView GetBackgroundNoises() {

        return mBinding.backgroundNoiseList;

    }

    public BaseRecyclerView GetVoiceChangers() {

        return mBinding.voiceChangerList;

    }

    public CustomListPopup(Context context) {
        super(context);

        // This constructor sets no list type and builds no adapters or player, so mListType stays
        // null here.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.custom_list_popup, this, true);

    }

    public CustomListPopup(Context context, AttributeSet attrs) {
        super(context, attrs);

        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.custom_list_popup, this, true);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomListPopup);
        try {

            // The list type picks the list: 0 shows voice changers, 1 shows background noise. Any
            // other value leaves mListType null, and switching on a null enum throws
            // NullPointerException.
            switch (a.getInt(R.styleable.CustomListPopup_clp_listType, 0)) {

                // Will be default.
                case 0:

                    mListType = ListType.kVoiceChanger;

                    // Hide background noises and show voice changers.
                    mBinding.backgroundNoises.setVisibility(View.GONE);
                    mBinding.voiceChangers.setVisibility(View.VISIBLE);

                    break;

                case 1:
                    mListType = ListType.kBackgroundNoise;

                    // Show background noises and hide voice changers,
                    mBinding.voiceChangers.setVisibility(View.GONE);
                    mBinding.backgroundNoises.setVisibility(View.VISIBLE);

                    break;
            }

            // Called inside the try so recycle() still runs if list setup throws.
            SetUpLists();
        } finally {
            a.recycle();
        }
    }

    /**
     * Only the list matching mListType gets an adapter. Rows come from the shared static choice
     * lists.
     */
    private void SetUpLists() {

        // Create media player to preview sounds.
        mMediaPlayer = new MediaPlayer();

        switch (mListType) {
            case kVoiceChanger:

                // Create adapter and pass reference.
                SoundSelectAdapter voiceChangerAdapter = new SoundSelectAdapter(SoundViewHolder.RowType.kRowTypeVoiceChanger);

                voiceChangerAdapter.SetModels(AppStaticDataUtility.sVoiceChangeChoices);

                mBinding.voiceChangerList.setAdapter(voiceChangerAdapter);

                //take self referance as click listener.
                voiceChangerAdapter.SetClickListener(this);

                break;

            case kBackgroundNoise:

                // Create adapter and pass reference.
                SoundSelectAdapter backgroundNoiseAdapter = new SoundSelectAdapter(SoundViewHolder.RowType.kRowTypeBackgroundNoise);

                backgroundNoiseAdapter.SetModels(AppStaticDataUtility.sBackgroundChoices);

                mBinding.backgroundNoiseList.setAdapter(backgroundNoiseAdapter);

                //take self referance as click listener.
                backgroundNoiseAdapter.SetClickListener(this);

                break;
        }

    }


    // MARK: SoundViewHolderClickListener
    @Override
    public void didClickRow(CallPluginModel inModel, ImageView inPlaySound) {


         // The matching listener is notified before the preview is stopped. A null listener just
         // skips the notification.
         switch (mListType) {
            case kVoiceChanger:

                if (mOnDidSelectVoiceListener != null) {
                    mOnDidSelectVoiceListener.onDidSelectVoice(inModel);
                }

                break;

            case kBackgroundNoise:

                if (mOnDidSelectBackgroundNoiseListener != null) {
                    mOnDidSelectBackgroundNoiseListener.onDidSelectBackground(inModel);
                }

                break;
        }

        StopSound(inPlaySound);
    }

    @Override
    public void didClickSoundButton(CallPluginModel inModel, ImageView inPlaySound) {

        PlaySound(inModel, inPlaySound);

    }

    /**
     * After this, mMediaPlayer is null and PlaySound has to create a new one. stop() throws on a
     * player that is not playing (idle, preparing or finished), so only a playing one is stopped;
     * reset() and release() take any player.
     */
    private void StopSound(ImageView inSoundView) {

        if (mMediaPlayer != null) {

            try {
                mPlayingUrl = null;

                if (mMediaPlayer.isPlaying()) {
                    mMediaPlayer.stop();
                }

                mMediaPlayer.reset();

                mMediaPlayer.release();

                mMediaPlayer = null;

                mIsPlaying = false;

                inSoundView.setImageResource(R.drawable.play_button_50x);
            } catch (Exception ex) {

                Log.d(TAG, "StopSound: " + ex.getMessage());
            }
        }
    }

    /**
     * Same teardown without touching any row icon.
     */
    public void StopSound() {

        if (mMediaPlayer != null) {

            try {

                if (mMediaPlayer.isPlaying()) {
                    mMediaPlayer.stop();
                }

                mMediaPlayer.reset();

                mMediaPlayer.release();

                mMediaPlayer = null;

                mIsPlaying = false;

                mPlayingUrl = null;

            } catch (Exception ex) {

                Log.d(TAG, "StopSound: " + ex.getMessage());
            }
        }
    }

    /**
     * Tapping the row that is already playing toggles it off. Tapping another row stops the old
     * preview and starts the new one.
     */
    private void PlaySound(CallPluginModel inModel, ImageView inPlaysound) {

        // Stop everything
        ResetPlaybuttons();


        // Tapped a sound that is playing.
        if (mPlayingUrl != null && mPlayingUrl.equals(inModel.mPreviewUrl)) {
            StopSound(inPlaysound);
            return;

        }

        // A player is left over (playing, finished, or idle from set-up or a "none" row). Stop and
        // release it.
        if (mMediaPlayer != null) {

            StopSound(inPlaysound);

        }


        // A new player is created even for rows that have no preview.
        mMediaPlayer = new MediaPlayer();

        // Rows whose mID contains "none" have no preview, so the new player stays idle.
        if (!inModel.mID.contains("none")) {
            try {
                // Both flags are set before setDataSource, and cleared again on an IOException so
                // the next tap on the same row tries again.
                mIsPlaying = true;

                mPlayingUrl = inModel.mPreviewUrl;

                mMediaPlayer.setDataSource(inModel.mPreviewUrl);

                FireBaseLogUtility.LogPreviewedSound(inModel.mPreviewUrl);

                // The URL is prepared off the UI thread; playback starts once it is ready. Only
                // IOException is caught; state or argument errors propagate.
                mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        mediaPlayer.start();
                    }
                });
                mMediaPlayer.prepareAsync();

                mMediaPlayer.setLooping(false);

                inPlaysound.setImageResource(R.drawable.pause_button_50x);

                // On completion the player is reset and nothing counts as playing, so tapping the
                // same row again replays it.
                mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        inPlaysound.setImageResource(R.drawable.play_button_50x);
                        mMediaPlayer.reset();
                        mIsPlaying = false;
                        mPlayingUrl = null;
                    }
                });

            } catch (IOException ex) {

                Log.d(TAG, "didClickSoundButtonError: " + ex.getMessage());
                mIsPlaying = false;
                mPlayingUrl = null;
            }
        }

    }

    /**
     * findViewHolderForAdapterPosition returns only bound, on-screen holders. Off-screen rows give
     * null and are skipped.
     */
    private void ResetPlaybuttons() {

        switch (mListType) {
            case kVoiceChanger:

                for (int i = 0; i < AppStaticDataUtility.sVoiceChangeChoices.size(); i++) {

                    SoundViewHolder holder = (SoundViewHolder) mBinding.voiceChangerList.findViewHolderForAdapterPosition(i);
                    if (holder != null) {
                        holder.SetPlaying(false);
                    }
                }

                break;

            case kBackgroundNoise:

                for (int i = 0; i < AppStaticDataUtility.sBackgroundChoices.size(); i++) {

                    if (mBinding.backgroundNoiseList.findViewHolderForAdapterPosition(i) != null) {
                        SoundViewHolder holder = (SoundViewHolder) mBinding.backgroundNoiseList.findViewHolderForAdapterPosition(i);
                        if (holder != null) {
                            holder.SetPlaying(false);
                        }
                    }
                }

                break;
        }


    }

    public interface OnDidSelectBackgroundNoiseListener {

        void onDidSelectBackground(CallPluginModel inBackground);
    }

    public void SetOnDidSelectBackgroundNoiseListener(OnDidSelectBackgroundNoiseListener inOnDidSelectBackgroundNoiseListener) {

        mOnDidSelectBackgroundNoiseListener = inOnDidSelectBackgroundNoiseListener;
    }


    public interface OnDidSelectVoiceListener {

        void onDidSelectVoice(CallPluginModel inVoice);
    }

    public void SetOnDidSelectVoiceListener(OnDidSelectVoiceListener inOnDidSelectVoiceListener) {

        mOnDidSelectVoiceListener = inOnDidSelectVoiceListener;
    }
}
