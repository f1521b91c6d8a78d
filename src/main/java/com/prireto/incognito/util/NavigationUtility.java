/*
 * Routes MainActivity's screen changes through its support fragment manager. NavigateTo builds a
 * new fragment for a Destinations value. It empties the back stack when the screen is not to be
 * returned from, hides the main toolbar, and commits an add or replace into the content frame
 * under the destination's name. When a kept screen is laid over one that showed the toolbar, its
 * back stack entry name gets the kToolbarShown suffix. NavigateBack reads that suffix from the top
 * entry to set the toolbar before popping. Both navigation methods do nothing while
 * MainActivity.sActivity is null.
 */
package com.prireto.incognito.util;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.prireto.incognito.MainActivity;
import com.prireto.incognito.R;
import com.prireto.incognito.account.AccountFragment;
import com.prireto.incognito.account.UpdatePinFragment;
import com.prireto.incognito.calls.ContactAccessFragment;
import com.prireto.incognito.login.LoginMethodFragment;
import com.prireto.incognito.payment.ConfirmPaymentFragment;
import com.prireto.incognito.payment.CreditsFragment;
import com.prireto.incognito.payment.PurchaseCompleteFragment;
import com.prireto.incognito.settings.AccessNumbersFragment;
import com.prireto.incognito.settings.AutoReplenishFragment;
import com.prireto.incognito.settings.ChangeEmailFragment;
import com.prireto.incognito.settings.ManageCCFragment;
import com.prireto.incognito.settings.MembershipFragment;
import com.prireto.incognito.settings.SettingsFragment;

/**
 * Moves between the screens hosted in MainActivity's content frame. Screens with their own
 * toolbar are shown with the main toolbar hidden; the screens that use it show it again through
 * MainActivity.SetTitle.
 */
public class NavigationUtility {

    /**
     * Each value maps to one fragment class in GetFragment. Its name() is both the fragment tag
     * and the start of the back stack entry name, so renaming a value changes both.
     */
    public enum Destinations {
        kAccessNumbersFragment,
        kAccountFragment,
        kAutoReplenishFragment,
        kChangeEmailFragment,
        kConfirmPaymentFragment,
        kContactAccessFragment,
        kCreditsFragment,
        kLoginMethodFragment,
        kManageCCFragment,
        kMembershipFragment,
        kPurchaseCompleteFragment,
        kSettingsFragment,
        kUpdatePinFragment
    }

    /**
     * Whether the screen being opened was chosen in the navigation drawer. Screens opened from a
     * settings row clear it first.
     */
    public static boolean sNavigatedFromDrawer;

    // Marks the back stack entry of a screen laid over one that shows the main toolbar
    private static final String kToolbarShown = ":toolbar";

    /**
     * No arguments are set on the fragment, so it keeps only what its factory gave it.
     */
    public static void NavigateTo(Destinations inDestination, boolean inReplace, boolean inAnimate, boolean inAddToBackStack) {
        NavigateTo(inDestination, null, inReplace, inAnimate, inAddToBackStack);
    }

    /**
     * Shows the destination's screen, handing it inArgs as its arguments when given.
     * inReplace: the screen replaces the shown one; otherwise it is laid over it.
     * inAnimate: it slides in with slide_left while the shown one leaves with slide_right.
     * inAddToBackStack: back returns to the shown screen. Without it the screen becomes the first
     * one: the back stack is emptied, so back from it leaves the app.
     */
    public static void NavigateTo(Destinations inDestination, Bundle inArgs, boolean inReplace, boolean inAnimate, boolean inAddToBackStack) {
        // GetFragment has a case for every value of Destinations, so the fragment is never null
        // here.
        Fragment fragment = GetFragment(inDestination);
        // Without a live MainActivity there is no fragment manager or toolbar to work with, so the
        // call is dropped.
        if (MainActivity.sActivity == null) {
            return;
        }

        if (inArgs != null) {
            fragment.setArguments(inArgs);
        }

        FragmentManager fragmentManager = MainActivity.GetFragmentManger();
        // A null name with the inclusive flag pops every entry: a stack of kAccountFragment and
        // kUpdatePinFragment becomes empty.
        if (!inAddToBackStack) {
            // Popped at once, so the screens it brings back are gone before the new one goes in.
            fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }

        // Hidden after the pop, which may have shown a screen that uses the main toolbar. A screen
        // laid over another leaves that one resumed, so back must give it its toolbar again.
        boolean restoreToolbar = !inReplace && MainActivity.sActivity.IsToolbarShown();
        MainActivity.sActivity.ShowToolbar(false);

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (inAnimate) {
            // The two-argument form sets only enter and exit animations, so popping this entry
            // later runs without animation.
            transaction.setCustomAnimations(R.anim.slide_left, R.anim.slide_right);
        }

        if (inReplace) {
            // Replace removes every fragment in content_frame, while add keeps the shown ones in
            // the frame under the new screen.
            transaction.replace(R.id.content_frame, fragment, inDestination.name());
        } else {
            transaction.add(R.id.content_frame, fragment, inDestination.name());
        }

        if (inAddToBackStack) {
            // Example: kUpdatePinFragment laid over a screen with the toolbar shown is named
            // "kUpdatePinFragment:toolbar". If it replaces the shown screen, or is laid over one
            // without the toolbar, it is "kUpdatePinFragment".
            transaction.addToBackStack(inDestination.name() + (restoreToolbar ? kToolbarShown : ""));
        }

        // commit only schedules the transaction on the main thread, so the new fragment is not in
        // place when this returns, unlike the back stack pop above.
        transaction.commit();
    }

    /**
     * Returns to the previous screen, or closes MainActivity when there is none.
     */
    public static void NavigateBack() {
        if (MainActivity.sActivity == null) {
            return;
        }

        FragmentManager fragmentManager = MainActivity.GetFragmentManger();
        if (fragmentManager.getBackStackEntryCount() > 0) {
            // A screen that uses the main toolbar shows it again when it resumes; one that a screen
            // was laid over gets it back here.
            String name = fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1).getName();
            // The top entry is the one about to be popped. "kUpdatePinFragment:toolbar" shows the
            // toolbar for the screen beneath, and any name without the suffix hides it.
            MainActivity.sActivity.ShowToolbar(name != null && name.endsWith(kToolbarShown));
            // The pop is only scheduled, so the toolbar is set before the previous screen resumes,
            // and that screen can still show the toolbar itself.
            fragmentManager.popBackStack();
        } else {
            MainActivity.sActivity.finish();
        }
    }

    /**
     * A new screen for the destination.
     */
    private static Fragment GetFragment(Destinations inDestination) {
        switch (inDestination) {
            case kAccessNumbersFragment:
                return AccessNumbersFragment.newInstance();
            case kAccountFragment:
                return AccountFragment.newInstance();
            case kAutoReplenishFragment:
                return AutoReplenishFragment.newInstance();
            case kChangeEmailFragment:
                return new ChangeEmailFragment();
            case kConfirmPaymentFragment:
                return ConfirmPaymentFragment.newInstance();
            case kContactAccessFragment:
                return ContactAccessFragment.newInstance();
            case kCreditsFragment:
                return CreditsFragment.newInstance();
            case kLoginMethodFragment:
                return LoginMethodFragment.newInstance();
            case kManageCCFragment:
                return new ManageCCFragment();
            case kMembershipFragment:
                return new MembershipFragment();
            case kPurchaseCompleteFragment:
                return PurchaseCompleteFragment.newInstance();
            case kSettingsFragment:
                return SettingsFragment.newInstance();
            case kUpdatePinFragment:
                return new UpdatePinFragment();
            // Reached only by a Destinations value added without a case here, and it then returns
            // null.
            default:
                return null;
        }
    }
}
