/*
 * Supplies one intro carousel page whose view is inflated through data binding from the
 * fragment_intro_slide_5 layout; newInstance takes no arguments, so every instance is alike.
 */
package com.prireto.incognito.startup;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prireto.incognito.R;
import com.prireto.incognito.databinding.FragmentIntroSlide5Binding;

public class IntroSlide5Fragment extends Fragment {
    private FragmentIntroSlide5Binding mBinding;

    public IntroSlide5Fragment(){}

    public static IntroSlide5Fragment newInstance(){
        return new IntroSlide5Fragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Left unattached, because the fragment manager adds the returned root to the container
        // itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_intro_slide_5, container, false);
        return mBinding.getRoot();
    }
}
