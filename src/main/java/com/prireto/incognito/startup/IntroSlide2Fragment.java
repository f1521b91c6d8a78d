/*
 * A static intro page: the fragment only inflates its layout and keeps no state, arguments or
 * listeners of its own.
 */
package com.prireto.incognito.startup;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prireto.incognito.R;

/**
 * Intro slide 2, about the voice changer and background noises; shown only when spoofing is
 * enabled.
 */
public class IntroSlide2Fragment extends Fragment {

    public IntroSlide2Fragment(){}

    public static IntroSlide2Fragment newInstance(){
        return new IntroSlide2Fragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the container adds the page itself; container only lends
        // layout params.
        return inflater.inflate(R.layout.fragment_intro_slide2, container, false);
    }
}
