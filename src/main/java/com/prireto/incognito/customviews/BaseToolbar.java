/*
 * A horizontal bar that inflates its bound layout into itself and sets it up from XML attributes:
 * a title, an optional title icon, a right button shown as text, as an icon or both, and on the
 * left either a text button or a back arrow. The back arrow and both right buttons report to the
 * one listener field. Their handlers read that field when clicked, so the listener can be set
 * after inflation. The chaining setters return this and change the views of the binding that the
 * attribute constructor creates.
 */
package com.prireto.incognito.customviews;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.prireto.incognito.R;
import com.prireto.incognito.databinding.BaseToolbarBinding;

public class BaseToolbar extends LinearLayout
{
    /**
     * didClickBack comes from the navigation arrow only. didClickRightButton comes from both the
     * text and the icon right buttons, which cannot be told apart.
     */
    public interface BaseToolbarClickListener
    {
        void didClickBack();
        void didClickRightButton();
    }

    /**
     * May be null. Each click handler checks it first, so clicks before SetOnNavClickListener is
     * called are dropped.
     */
    private BaseToolbarClickListener mBaseToolbarClickListener;
    private BaseToolbarBinding mBinding;

    /**
     * Replaces any earlier listener and returns this, so calls can chain, e.g.
     * toolbar.SetOnNavClickListener(l).SetTitle("Calls").
     */
    public BaseToolbar SetOnNavClickListener(BaseToolbarClickListener listener)
    {
        mBaseToolbarClickListener = listener;

        return this;
    }

    public BaseToolbar SetTitle(String title)
    {
        mBinding.toolbarTitle.setText(title);

        return this;
    }

    public BaseToolbar SetRightButtonText(String text)
    {
        mBinding.rightButton.setText(text);

        return this;
    }

    /**
     * Changes only the image. Visibility stays as bt_useTitleIcon chose it, so the icon shows only
     * if that attribute was true.
     */
    public BaseToolbar SetTitleIcon(int resource)
    {
        mBinding.toolbarTitleIcon.setImageResource(resource);

        return this;
    }

    public BaseToolbar(Context context)
    {
        super(context);
    }

    public BaseToolbar(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        // attachToRoot true makes the inflated layout a child of this LinearLayout rather than a
        // separate view.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.base_toolbar, this, true);

        mBinding.toolbarWidget.setTitleTextColor(Color.WHITE);

        final Resources resources = getResources();

        // The TypedArray is released in the finally block, so it is recycled even if one of the
        // view calls below throws.
        final TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.BaseToolbar);

        try
        {
            // Both bitmaps are decoded even when unused, with defaults when the attribute is
            // absent.
            Bitmap titleIconBitmap          = BitmapFactory.decodeResource(  resources, attributes.getResourceId(R.styleable.BaseToolbar_bt_titleIcon,    R.drawable.account_lock)  );
            Bitmap rightButtonIconBitmap    = BitmapFactory.decodeResource(  resources, attributes.getResourceId(R.styleable.BaseToolbar_bt_rightButtonIcon,    R.drawable.question_mark)  );

            boolean useToolbarIcon                      = attributes.getBoolean(R.styleable.BaseToolbar_bt_useTitleIcon,    false );
            boolean hideBackButton                      = attributes.getBoolean(R.styleable.BaseToolbar_bt_hideBackButton,    false );

            mBinding.toolbarTitleIcon.setVisibility( useToolbarIcon ? VISIBLE : GONE );
            // The visibility was just set from useToolbarIcon, so this check is that flag again.
            // The default account_lock bitmap is applied only when the icon is shown.
            if (mBinding.toolbarTitleIcon.getVisibility() == VISIBLE)
                mBinding.toolbarTitleIcon.setImageBitmap(titleIconBitmap);

            // getString gives null when bt_title is absent, and setText(null) leaves the title
            // empty.
            String title = attributes.getString(R.styleable.BaseToolbar_bt_title);
            mBinding.toolbarTitle.setText(title);

            final Boolean useRightButton        = attributes.getBoolean(R.styleable.BaseToolbar_bt_useRightButton   , false);
            final Boolean useRightButtonIcon    = attributes.getBoolean(R.styleable.BaseToolbar_bt_useRightButtonIcon   , false);

            // The two flags are independent. Both right buttons can be visible together, and both
            // call didClickRightButton.
            mBinding.rightButton.setVisibility( useRightButton ? VISIBLE : GONE );
            mBinding.rightImageButton.setVisibility( useRightButtonIcon ? VISIBLE : GONE );

            if (useRightButton)
            {
                String rightButtonText = attributes.getString(R.styleable.BaseToolbar_bt_rightButtonText);
                mBinding.rightButton.setText(rightButtonText);

                mBinding.rightButton.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v)
                    {
                        if (mBaseToolbarClickListener != null)
                            mBaseToolbarClickListener.didClickRightButton();
                    }
                });
            }

            if (useRightButtonIcon)
            {
                mBinding.rightImageButton.setImageBitmap(rightButtonIconBitmap);
                mBinding.rightImageButton.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v)
                    {
                        if (mBaseToolbarClickListener != null)
                            mBaseToolbarClickListener.didClickRightButton();
                    }
                });
            }

            // Left text takes precedence. When bt_leftButtonText is set, no navigation arrow is
            // installed, whatever bt_hideBackButton says.
            String leftButtonText = attributes.getString(R.styleable.BaseToolbar_bt_leftButtonText);

            if (leftButtonText != null)
            {
                mBinding.leftButton.setVisibility( View.VISIBLE );
                mBinding.leftButton.setText(leftButtonText);
            }
            else if (!hideBackButton)
            {
                // The arrow is installed only when there is no left text and bt_hideBackButton is
                // false (its default). Its click becomes didClickBack.
                mBinding.toolbarWidget.setNavigationIcon(R.drawable.ic_arrow_back);
                mBinding.toolbarWidget.setNavigationOnClickListener(new OnClickListener(){
                    @Override
                    public void onClick(View v)
                    {
                        if (mBaseToolbarClickListener != null)
                            mBaseToolbarClickListener.didClickBack();
                    }
                });
            }
        }
        finally
        {
            attributes.recycle();
        }
    }
}
