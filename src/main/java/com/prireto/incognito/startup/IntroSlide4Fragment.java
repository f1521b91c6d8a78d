/*
 * A static intro page: the fragment only inflates its layout and keeps no state, arguments or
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
 * Intro slide 4, about privacy; shown in both the full and the locked-down intro.
 */
public class IntroSlide4Fragment extends Fragment {

    public IntroSlide4Fragment(){}

    public static IntroSlide4Fragment newInstance(){
        return new IntroSlide4Fragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the container adds the page itself; container only lends
        // layout params.
        return inflater.inflate(R.layout.fragment_intro_slide4, container, false);
    }
}
