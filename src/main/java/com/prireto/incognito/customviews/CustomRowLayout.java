/*
 * Builds a horizontal settings row by inflating a two-text layout into itself. Both constructors
 * run Init first, which inflates the children into this view and looks up the two text views. Only
 * the XML constructor then reads the styleable attributes, so a row created in code starts with
 * both texts empty until SetAccountRowValue or the views are filled.
 */
package com.prireto.incognito.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prireto.incognito.R;

/**
 * Settings row: a title on the left and a value on the right, both from app:rowTitle and
 * app:rowValue. The value can be changed later with SetAccountRowValue. The whole row is the
 * click target.
 */
public class CustomRowLayout extends LinearLayout {

    /**
     * Both views are looked up once in Init; afterwards only the value view is changed, through
     * SetAccountRowValue.
     */
    private TextView mTitleView;
    private TextView mValueView;

    public CustomRowLayout(Context context) {
        super(context);

        Init(context);
    }

    public CustomRowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Init must come before the attribute read, because the text views it finds are the ones
        // the attributes fill.
        Init(context);

        final TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CustomRowLayout);

        try {
            // Absent attributes give null, which leaves the text empty.
            mTitleView.setText(attributes.getString(R.styleable.CustomRowLayout_rowTitle));
            mValueView.setText(attributes.getString(R.styleable.CustomRowLayout_rowValue));
        } finally {
            // Recycled in finally, so the styled attribute array is returned even if reading it or
            // setting the text throws.
            attributes.recycle();
        }
    }

    private void Init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        // attachToRoot is true, so this LinearLayout becomes the parent and the inflated children
        // follow the orientation and gravity set just above.
        LayoutInflater.from(context).inflate(R.layout.custom_row_layout, this, true);

        mTitleView = findViewById(R.id.customRowTitle);
        mValueView = findViewById(R.id.customRowValue);
    }

    /**
     * Shows inValue at the right end of the row; null clears it.
     */
    public void SetAccountRowValue(String inValue) {
        mValueView.setText(inValue);
    }
}
