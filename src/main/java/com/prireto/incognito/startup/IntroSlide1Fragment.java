package com.prireto.incognito.startup;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Intro slide 1, about the caller ID; shown only when spoofing is enabled. It has no layout of
 * its own, so its view is one centred headline.
 */
public class IntroSlide1Fragment extends Fragment {
    private static final String sHeadline = "Choose the number people see when you call";

    public IntroSlide1Fragment(){}

    public static IntroSlide1Fragment newInstance(){
        IntroSlide1Fragment introSlide1Fragment = new IntroSlide1Fragment();
        return introSlide1Fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView headline = new TextView(getContext());
        headline.setText(sHeadline);
        headline.setGravity(Gravity.CENTER);
        headline.setTextColor(Color.WHITE);
        headline.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);

        // 32dp on each side keeps the text off the edges of the pager.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics());
        headline.setPadding(padding, padding, padding, padding);
        headline.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return headline;
    }
}
