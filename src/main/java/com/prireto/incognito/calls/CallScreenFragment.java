/*
 * A screen class that adds no behaviour to BaseFragment. Its nested enum tells which of two number
 * fields a chosen contact is meant for.
 */
package com.prireto.incognito.calls;

import com.prireto.incognito.base_classes.BaseFragment;

/**
 * Call screen. For now it only names the number field a contacts (rolodex) key fills, which
 * IntentUtility.GoToContacts turns into the contact picker's request code.
 */
public class CallScreenFragment extends BaseFragment {

    /**
     * There are exactly two values. Adding or reordering values changes their ordinal(), which
     * matters to any code that turns a value into a number.
     */
    public enum RolodexButtonPressed {
        kNumberToCall,
        kNumberToDisplay
    }
}
