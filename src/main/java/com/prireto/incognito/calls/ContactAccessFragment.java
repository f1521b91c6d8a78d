/*
 * Shows a screen that asks for the READ_CONTACTS permission and then leaves. onCreateView inflates
 * the layout and sends all three buttons to onClick. Every button but Deny starts the system
 * request. The answer, whatever it is, reaches onRequestPermissionsResult, which leaves through
 * the same LeaveScreen call that Deny uses. mBinding is set only in onCreateView, so onClick
 * depends on the view having been created first.
 */
package com.prireto.incognito.calls;

import android.Manifest;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prireto.incognito.R;
import com.prireto.incognito.base_classes.BaseFragment;
import com.prireto.incognito.databinding.FragmentCallAccessBinding;
import com.prireto.incognito.util.NavigationUtility;

/**
 * Explains why the app needs the contacts before the system asks for them. Continue, or Allow in
 * the pictured dialog, asks for the permission; Deny, or the system's answer, leaves the screen.
 */
public class ContactAccessFragment extends BaseFragment implements View.OnClickListener {

    public enum PreviousLocation {
        kFromCallScreen
    }

    /**
     * Tags this screen's permission request, so onRequestPermissionsResult can tell its answer
     * apart from any other request result delivered to the fragment.
     */
    private static final int sContactsRequestCode = 10;

    /**
     * Holds the inflated views; it is null until onCreateView runs, and onClick reads it to tell
     * the buttons apart.
     */
    private FragmentCallAccessBinding mBinding;

    public ContactAccessFragment() {
    }

    public static ContactAccessFragment newInstance() {
        return new ContactAccessFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned root to container
        // itself; attaching it here as well would give the view two parents.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_call_access, container, false);

        // All three buttons share this one listener, and onClick tells them apart by reference.
        mBinding.buttonContinue.setOnClickListener(this);
        mBinding.allowButton.setOnClickListener(this);
        mBinding.denyButton.setOnClickListener(this);

        return mBinding.getRoot();
    }

    @Override
    public void onClick(View view) {
        // This is a reference comparison, so any click that is not Deny, whether from Continue or
        // from Allow, makes the same request.
        if (view == mBinding.denyButton) {
            LeaveScreen();
        } else {
            // The answer comes back in onRequestPermissionsResult.
            requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, sContactsRequestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passing the result on first lets the base classes see every answer, including answers to
        // requests with other codes, which this method then ignores.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Granted or not, the screen has done its job: the next contacts key press picks a
        // contact when it was granted, and comes back here when it was not.
        if (requestCode == sContactsRequestCode) {
            LeaveScreen();
        }
    }

    /**
     * The call screen, the only previous location, is not hosted in this app, so the main screen
     * is shown instead. This screen was opened without a back stack entry, so it is not popped.
     */
    private void LeaveScreen() {
        NavigationUtility.NavigateTo(NavigationUtility.Destinations.kSettingsFragment, true, false, false);
    }
}
