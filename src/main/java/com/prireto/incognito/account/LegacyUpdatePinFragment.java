/*
 * Provides no view of its own; creating the view defers entirely to BaseFragment.
 */
package com.prireto.incognito.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prireto.incognito.base_classes.BaseFragment;

public class LegacyUpdatePinFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
