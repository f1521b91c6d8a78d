/*
 * A dialpad key view that inflates its layout, fills the digit label, letter label and optional
 * rolodex icon from XML attributes, and wires the same touch listener onto the root, label and
 * icon. A press is handled on finger-down: onTouch forwards it to onClick, which gives haptic
 * feedback, flashes the background and reports the key's digit text to the registered listener.
 * Rolodex keys, whose icon is visible, also get a second callback. PlayCorrectTone maps the digit
 * text to a tone resource through ResetMediaPlayerAndPlaySound, which shares the player field.
 */
package com.prireto.incognito.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.prireto.incognito.R;
import com.prireto.incognito.databinding.CustomNumberButtonLayoutBinding;

public class CustomNumberButton extends RelativeLayout implements View.OnClickListener, View.OnTouchListener {

    private static final String TAG = CustomNumberButton.class.getSimpleName();

    private CustomNumberButtonLayoutBinding mBinding;
    private Context mContext;
    private CustomNumberButtonClickListener mNumberButtonClickListener;
    MediaPlayer player;

    public CustomNumberButton(Context context) {
        super(context);
    }

    public void setNumberButtonClickListener(CustomNumberButtonClickListener inNumberButtonClickListener) {

        mNumberButtonClickListener = inNumberButtonClickListener;
    }

    public CustomNumberButton(final Context inContext, AttributeSet inAttrs) {
        super(inContext, inAttrs);


        // Set local reference to Context
        mContext = inContext;

        //Setup binding with inflation
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(inContext), R.layout.custom_number_button_layout, this, true);

        //Apply XML overrides if necessary
        TypedArray a = inContext.obtainStyledAttributes(inAttrs, R.styleable.CustomNumberButton);
        try {

            String inNumberButtonLabel = a.getString(R.styleable.CustomNumberButton_cnb_number);

            String inNumberButtonLetterLabel = a.getString(R.styleable.CustomNumberButton_cnb_letters);

            // If cnb_icon is not set, contact_icon is decoded instead; decodeResource can still
            // return null, which the check below handles.
            Bitmap icon = BitmapFactory.decodeResource(getResources(), a.getResourceId(R.styleable.CustomNumberButton_cnb_icon, R.drawable.contact_icon));

            Boolean isRolodex = a.getBoolean(R.styleable.CustomNumberButton_cnb_isRolodex, false);

            // Icon visibility comes only from cnb_isRolodex, and onClick later uses that
            // visibility to decide whether to fire didClickRolodexButton.
            mBinding.numberButtonIcon.setVisibility(isRolodex ? View.VISIBLE : View.GONE);

            if (icon != null) {
                mBinding.numberButtonIcon.setImageBitmap(icon);
            }

            if (inNumberButtonLabel != null) {
                mBinding.numberButton.setVisibility(View.VISIBLE);
                mBinding.numberButton.setText(inNumberButtonLabel);
            }

            if (inNumberButtonLetterLabel != null) {
                mBinding.alphaLetters.setVisibility(View.VISIBLE);
                mBinding.alphaLetters.setText(inNumberButtonLetterLabel);
            }


        } finally {
            // The listeners are attached in finally, so a key still responds to touch even if
            // reading an attribute throws.
            a.recycle();

            // Now set listeners to any views in the custom button.
            mBinding.getRoot().setOnTouchListener(this);
            mBinding.numberButton.setOnTouchListener(this);
            mBinding.numberButtonIcon.setOnTouchListener(this);

        }

    }

    // Touch Listener
    @Override
    public boolean onTouch(View inView, MotionEvent inMotionEvent) {
        // Convert to down
        if (inMotionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            // The click fires on ACTION_DOWN, so the flash and the callbacks happen as the finger
            // lands, not on release.
            onClick(inView);
        }


        // Returning true consumes every touch event, so the view's own click handling never runs
        // and each press yields exactly one onClick.
        return true;
    }

    @Override
    public void onClick(final View inView) {

        inView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);

        final AnimationDrawable animation = new AnimationDrawable();
        Handler animationHandler = new Handler();
        // The tint has alpha 50 of 255. With two 100 ms frames and one-shot play, it shows for 100
        // ms, then stays transparent.
        ColorDrawable backDrawable = new ColorDrawable(Color.argb(50, 50, 20, 60));
        ColorDrawable clearDrawable = new ColorDrawable(Color.TRANSPARENT);
        animation.addFrame(backDrawable, 100);
        animation.addFrame(clearDrawable, 100);
        animation.setOneShot(true);
        mBinding.customButtonBackground.setBackgroundDrawable(animation);
        // start is posted with zero delay rather than called directly, so it runs on a later pass
        // of the message loop, after the new background has been set.
        animationHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                animation.start();
            }
        }, 0);

        if (mNumberButtonClickListener != null) {

            // inView is whichever child was touched (root, label or icon). The number always comes
            // from the label text.
            mNumberButtonClickListener.didClickNumber(inView, mBinding.numberButton.getText().toString());

            // This fires after didClickNumber and only for keys built with cnb_isRolodex true.
            if (mBinding.numberButtonIcon.getVisibility() == VISIBLE) {
                mNumberButtonClickListener.didClickRolodexButton();
            }

        }

    }

    private void PlayCorrectTone() {

        String tappedNumber = mBinding.numberButton.getText().toString();

        // The "+" key reuses the "1" tone and "#" reuses the "3" tone. Any other text matches no
        // case and nothing is created.
        switch (tappedNumber) {
            case "0":
                ResetMediaPlayerAndPlaySound(R.raw.dtmf_0);
                break;
            case "1":
                ResetMediaPlayerAndPlaySound(R.raw.dtmf_1);
                break;
            case "2":
                ResetMediaPlayerAndPlaySound(R.raw.dtmf_2);
                break;
            case "3":
                ResetMediaPlayerAndPlaySound(R.raw.dtmf_3);
                break;
            case "4":
                ResetMediaPlayerAndPlaySound(R.raw.dtmf_4);
                break;
            case "5":
                ResetMediaPlayerAndPlaySound(R.raw.dtmf_5);
                break;
            case "6":
                ResetMediaPlayerAndPlaySound(R.raw.dtmf_6);
                break;
            case "7":
                ResetMediaPlayerAndPlaySound(R.raw.dtmf_7);
                break;
            case "8":
                ResetMediaPlayerAndPlaySound(R.raw.dtmf_8);
                break;
            case "9":
                ResetMediaPlayerAndPlaySound(R.raw.dtmf_9);
                break;
            case "+":
                ResetMediaPlayerAndPlaySound(R.raw.dtmf_1);
                break;
            case "#":
                ResetMediaPlayerAndPlaySound(R.raw.dtmf_3);
                break;
        }
    }

    private void ResetMediaPlayerAndPlaySound(int inSound) {
        // Creates a player for the raw resource and stores it in player, replacing any earlier
        // reference without releasing it.
        player = MediaPlayer.create(getContext(), inSound);
    }



    // Numberpad Delegate
    public interface CustomNumberButtonClickListener {

        void didClickNumber(View inView, String inNumber);

        void didClickRolodexButton();

    }


}
