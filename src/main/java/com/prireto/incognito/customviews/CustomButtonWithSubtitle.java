/*
 * A tappable compound button showing a title and a subtitle, with an enabled and a disabled look.
 * A click anywhere on the inflated root reaches onClick, which forwards it to the listener only
 * while the button is marked enabled. mIsEnabled starts false, so taps do nothing until
 * setIsEnabled(true) is called. Text comes from XML attributes at inflation and can be replaced
 * later with SetTitle and SetSubtitle.
 */
package com.prireto.incognito.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.prireto.incognito.R;
import com.prireto.incognito.databinding.CustomButtonWithSubtitleBinding;
import com.prireto.incognito.util.GeneralUtility;

public class CustomButtonWithSubtitle extends LinearLayout implements View.OnClickListener
{
    public interface onClickButtonListener
    {
        void didClickButton();
    }

    private CustomButtonWithSubtitleBinding mBinding;
    /**
     * Separate from View.isEnabled. Only setIsEnabled changes it, and only onClick reads it to
     * gate the listener.
     */
    private boolean                         mIsEnabled;
    private Context                         mContext;
    private onClickButtonListener           mClickButtonListener;

    public void SetClickButtonListener(onClickButtonListener listener)
    {
        mClickButtonListener = listener;
    }

    /**
     * Enabled shows a green background, a visible subtitle and an 18 sp title. Disabled shows the
     * normal background, hides the subtitle (GONE) and uses a larger 20 sp title, since the title
     * is then alone.
     */
    public void setIsEnabled(boolean enabled)
    {
        mIsEnabled = enabled;

        mBinding.buttonFrame.setBackgroundResource(enabled ? R.drawable.rounded_button_green : R.drawable.rounded_button_normal);
        mBinding.callTitleSub.setVisibility(enabled ? View.VISIBLE : View.GONE);
        mBinding.callTitle.setTextSize( enabled ? 18.0f : 20.0f );
    }

    public CustomButtonWithSubtitle(Context context)
    {
        super(context);

        mContext = context;

        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.custom_button_with_subtitle, this, true);

        mBinding.getRoot().setOnClickListener(this);
    }

    public CustomButtonWithSubtitle(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        mContext = context;

        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.custom_button_with_subtitle, this, true);

        // Both constructors register the click handler on the root.
        mBinding.getRoot().setOnClickListener(this);

        final TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CustomButtonWithSubtitle);

        try
        {
            // Null or empty values keep the layout's own text.
            String title         = attributes.getString(R.styleable.CustomButtonWithSubtitle_cbws_title);
            String subtitle      = attributes.getString(R.styleable.CustomButtonWithSubtitle_cbws_subtitle);

            if (!GeneralUtility.TextIsNullOrEmpty(subtitle))
                mBinding.callTitleSub.setText(subtitle);

            if (!GeneralUtility.TextIsNullOrEmpty(title))
                mBinding.callTitle.setText(title);
        }
        finally
        {
            attributes.recycle();
        }
    }

    @Override
    public void onClick(View view)
    {
        // Both the listener and the enabled flag are required. A tap while disabled is dropped
        // without any feedback to the listener.
        if ( mClickButtonListener != null && mIsEnabled )
        {
            mClickButtonListener.didClickButton();
        }
    }

    /**
     * Sets the text even while disabled. It becomes visible once setIsEnabled(true) shows the
     * subtitle.
     */
    public void SetSubtitle(String text)
    {
        mBinding.callTitleSub.setText(text);
    }

    public void SetTitle(String text)
    {
        mBinding.callTitle.setText(text);
    }
}
