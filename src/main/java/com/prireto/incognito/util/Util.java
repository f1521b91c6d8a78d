/*
 * Takes the DisplayMetrics of the context's resources once, in the constructor, and answers the
 * density and the screen height from it.
 */
package com.prireto.incognito.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen measurements of the given context, for views that size themselves from the screen.
 */
public class Util {

    private DisplayMetrics mDisplayMetrics;

    public Util(Context context) {
        mDisplayMetrics = context.getResources().getDisplayMetrics();
    }

    /**
     * Pixels per dp, e.g. 3.0 on a 480 dpi screen.
     */
    public float getDensity() {
        return mDisplayMetrics.density;
    }

    public float getHeightPixels() {
        // The int height widened to float, e.g. 1920 becomes 1920.0.
        return mDisplayMetrics.heightPixels;
    }
}
