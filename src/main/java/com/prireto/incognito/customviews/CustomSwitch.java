/*
 * Subclasses SwitchCompat only to pass the three standard view constructors straight through, so
 * the switch can be named in XML layouts or built in code with no behaviour of its own.
 */
package com.prireto.incognito.customviews;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;

/**
 * The app's on/off switch, an AppCompat switch so it looks the same on every Android version.
 */
public class CustomSwitch extends SwitchCompat {

    public CustomSwitch(Context context) {
        super(context);
    }

    public CustomSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
