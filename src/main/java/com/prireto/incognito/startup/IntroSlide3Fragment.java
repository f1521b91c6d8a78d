/*
 * Supplies one page of the intro carousel: a fragment whose view is inflated through data binding
 * from the fragment_intro_slide3 layout, with no arguments and no saved state of its own.
 */
package com.prireto.incognito.startup;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prireto.incognito.R;
import com.prireto.incognito.databinding.FragmentIntroSlide3Binding;

public class IntroSlide3Fragment extends Fragment {
    private FragmentIntroSlide3Binding mBinding;
    private View rootView;

    public IntroSlide3Fragment(){}

     public static IntroSlide3Fragment newInstance(){
         return new IntroSlide3Fragment();
     }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself, so it must not be attached here.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_intro_slide3, container, false);
        return mBinding.getRoot();
    }
}
