/*
 * A static intro page: the fragment only inflates its layout and has no state, arguments or
 * listeners.
 */
package com.prireto.incognito.startup;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prireto.incognito.R;

/**
 * Intro slide 1, about the caller ID; shown only when spoofing is enabled.
 */
public class IntroSlide1Fragment extends Fragment {

    public IntroSlide1Fragment(){}

    public static IntroSlide1Fragment newInstance(){
        return new IntroSlide1Fragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the container adds the page itself; container only lends
        // layout params.
        return inflater.inflate(R.layout.fragment_intro_slide1, container, false);
    }
}
