/*
 * Sets a text view's typeface from a font asset once, during inflation. The code-only constructor
 * never reads attributes, so a view built in code keeps whatever typeface it was given.
 */
package com.prireto.incognito.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.prireto.incognito.R;

/**
 * Text view that takes its typeface from a font file under assets, named by app:ctv_fontType.
 * Without the attribute it keeps the default typeface.
 */
public class CustomTextView extends AppCompatTextView
{
    public CustomTextView(Context context)
    {
        super(context);
    }

    public CustomTextView(final Context context, AttributeSet attrs)
    {
        super(context, attrs);

        final TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView);

        try
        {
            // A named font file must exist under assets, or createFromAsset throws.
            String fontType = attributes.getString(R.styleable.CustomTextView_ctv_fontType);
            // A new Typeface is created from the asset for every view inflated with the attribute;
            // nothing is cached between views.
            if (fontType != null)
            {
                setTypeface(Typeface.createFromAsset(context.getAssets(), fontType));
            }
        }
        finally
        {
            // Recycling in finally returns the array even when createFromAsset throws, before that
            // exception leaves the constructor.
            attributes.recycle();
        }
    }
}
