/*
 * Slides a view horizontally in one of three ways: a TranslateAnimation built in code over a given
 * pixel distance, an XML slide animation chosen by direction, or an instant translationX change.
 * Both animated forms run for 200 ms and fill after, so the view stays drawn at its end offset.
 * Only setTranslationX changes the view's translation property itself.
 */
package com.prireto.incognito.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;

import com.prireto.incognito.R;

public class AnimationUtility {

    public enum Direction{
        kLeft, kRight
    }

    public static void SlideView(View inView, int inDistance, Direction inDirection)
    {
        TranslateAnimation animate = null;
        switch (inDirection)
        {
            case kLeft:
                // kLeft animates from 0 to inDistance, and kRight from inDistance back to 0. With
                // inDistance -300, kLeft ends the view drawn 300 px to the left.
                animate = new TranslateAnimation(0, inDistance, 0, 0);
                break;
            case kRight:
                animate = new TranslateAnimation(inDistance, 0, 0, 0);
                break;

        }
        if(animate != null) {
            animate.setDuration(200);
            animate.setFillAfter(true);
            inView.startAnimation(animate);
        }
    }

    public static void SlideView(View inView, Direction inDirection)
    {
        Animation animate = null;
        switch (inDirection)
        {
            case kLeft:
                animate = AnimationUtils.loadAnimation(inView.getContext(),R.anim.slide_left);
                break;
            case kRight:
                animate = AnimationUtils.loadAnimation(inView.getContext(),R.anim.slide_right);
                break;

        }
        if(animate != null) {
            // This 200 ms duration overrides whatever duration the XML resource declares.
            animate.setDuration(200);
            animate.setFillAfter(true);
            inView.startAnimation(animate);
        }
    }

    public static void SlideViewWithoutAnimation(View inView, Direction inDirection, int inDistance) {
        switch (inDirection) {
            case kLeft:
                // The distance is negated for kLeft, so 120 gives translationX -120 and 120 gives
                // +120 for kRight.
                inView.setTranslationX(-inDistance);
                break;
            case kRight:
                inView.setTranslationX(inDistance);
                break;
        }
    }
}
