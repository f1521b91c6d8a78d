/*
 * A Button that takes its typeface from a font file in the app's assets, named by the cfb_fontType
 * XML attribute. The one-argument constructor reads no attributes and keeps the default typeface.
 */
package com.prireto.incognito.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

import com.prireto.incognito.R;

public class CustomFontButton extends Button
{
    public CustomFontButton(Context context)
    {
        super(context);
    }

    public CustomFontButton(final Context context, AttributeSet attrs)
    {
        super(context, attrs);

        final TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CustomFontButton);

        try
        {
            // The attribute's string is used as a path inside the app's assets folder.
            setTypeface(Typeface.createFromAsset(context.getAssets(), attributes.getString(R.styleable.CustomFontButton_cfb_fontType)));
        }
        finally
        {
            attributes.recycle();
        }
    }
}
