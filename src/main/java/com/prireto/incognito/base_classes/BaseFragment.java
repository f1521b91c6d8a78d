/*
 * Common parent of the app's screens; it adds nothing to Fragment, so subclasses inherit only
 * Fragment's behaviour.
 */
package com.prireto.incognito.base_classes;

import android.support.v4.app.Fragment;

/**
 * Parent of the app's screens. MainActivity hosts them in its content frame and NavigationUtility
 * moves between them; each screen inflates its own binding.
 */
public class BaseFragment extends Fragment {

    public BaseFragment() {
    }
}
