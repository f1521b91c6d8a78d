/*
 * Stand-in for BlurKit's BlurLayout (io.alterac.blurkit / com.wonderkiln:blurkit), which no
 * registry reachable here serves. Written from this app's callers: a plain FrameLayout (no blur);
 * the app only inflates it and sets its visibility.
 */
package com.wonderkiln.blurkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BlurLayout extends FrameLayout {

    public BlurLayout(Context context) {
        super(context);
    }

    /**
     * The attributes reach FrameLayout only, so BlurKit's own layout attributes, such as the blur
     * radius, have no effect here.
     */
    public BlurLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
