/*
 * Binds the intro slide layout to an object holding typed references to its root and fourteen
 * views with IDs. The static ID map gives each view a slot, and the constructor has mapBindings
 * fill a 15-slot array from the view tree, then casts each slot into its field and marks the
 * binding dirty. No expressions or variables are bound, so a rebind only clears the dirty flag.
 * Instances come from inflate, which inflates the layout first, or from bind, which wraps an
 * already inflated view after checking its root tag.
 */
package com.prireto.incognito.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prireto.incognito.R;
import com.prireto.incognito.customviews.CustomFontButton;
import com.prireto.incognito.customviews.CustomTextView;

public class ActivityIntroSlideBinding extends ViewDataBinding {
    /**
     * No included layouts are mapped, so mapBindings gets null here and builds no nested bindings.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its slot in the array mapBindings returns; slot 0 holds the root, so
     * the IDs take slots 1 to 14.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final RelativeLayout buttonFacebook;
    @NonNull
    public final CustomFontButton buttonLogin;
    @NonNull
    public final CustomFontButton buttonSignUp;
    @NonNull
    public final ImageView dot0;
    @NonNull
    public final ImageView dot1;
    @NonNull
    public final ImageView dot2;
    @NonNull
    public final ImageView dot3;
    @NonNull
    public final ImageView dot4;
    @NonNull
    public final ImageView faceBookLogo;
    @NonNull
    public final CustomTextView facebookButtonTitle;
    @NonNull
    public final CustomTextView facebookButtonTitleSub;
    @NonNull
    public final TextView facebookWillNever;
    /**
     * Root RelativeLayout from slot 0; it has no entry in the ID map and is reached by position
     * instead.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ViewPager viewPager;
    /**
     * Bit set of pending changes; starting at -1 (every bit set) counts as dirty, because any
     * non-zero value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.viewPager, 1);
        sViewsWithIds.put(R.id.dot_0, 2);
        sViewsWithIds.put(R.id.dot_1, 3);
        sViewsWithIds.put(R.id.dot_2, 4);
        sViewsWithIds.put(R.id.dot_3, 5);
        sViewsWithIds.put(R.id.dot_4, 6);
        sViewsWithIds.put(R.id.button_sign_up, 7);
        sViewsWithIds.put(R.id.button_login, 8);
        sViewsWithIds.put(R.id.button_facebook, 9);
        sViewsWithIds.put(R.id.faceBookLogo, 10);
        sViewsWithIds.put(R.id.facebook_button_title, 11);
        sViewsWithIds.put(R.id.facebook_button_title_sub, 12);
        sViewsWithIds.put(R.id.facebook_will_never, 13);
        sViewsWithIds.put(R.id.progressBar, 14);
    }

    public ActivityIntroSlideBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // The size 15 is the 14 mapped slots plus root slot 0. Each cast below throws
        // ClassCastException if the view carrying that ID in the layout has another type.
        Object[] bindings = mapBindings(bindingComponent, view, 15, sIncludes, sViewsWithIds);
        this.buttonFacebook = (RelativeLayout) bindings[9];
        this.buttonLogin = (CustomFontButton) bindings[8];
        this.buttonSignUp = (CustomFontButton) bindings[7];
        this.dot0 = (ImageView) bindings[2];
        this.dot1 = (ImageView) bindings[3];
        this.dot2 = (ImageView) bindings[4];
        this.dot3 = (ImageView) bindings[5];
        this.dot4 = (ImageView) bindings[6];
        this.faceBookLogo = (ImageView) bindings[10];
        this.facebookButtonTitle = (CustomTextView) bindings[11];
        this.facebookButtonTitleSub = (CustomTextView) bindings[12];
        this.facebookWillNever = (TextView) bindings[13];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the marker tag that bind already checked, before setRootTag stores this binding
        // on the root view.
        this.mboundView0.setTag(null);
        this.progressBar = (ProgressBar) bindings[14];
        this.viewPager = (ViewPager) bindings[1];
        setRootTag(view);
        // Sets the flag to 1 and schedules a rebind, so one executeBindings pass is pending right
        // after construction.
        invalidateAll();
    }

    public void invalidateAll() {
        // The lock keeps this write consistent with executeBindings and hasPendingBindings on
        // other threads; requestRebind is called after the lock is released.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * True from invalidateAll until the next executeBindings; with no variables, nothing else
     * makes the flag non-zero.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Only resets the flags to 0 under the lock; no view is written, and hasPendingBindings then
     * returns false.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * Stores nothing and reports true for any id and value, null included.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * The constructor declares zero observed fields, so no field change ever asks for a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static ActivityIntroSlideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityIntroSlideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into the optional parent and creates this class from the
        // layout's root tag.
        return DataBindingUtil.inflate(inflater, R.layout.activity_intro_slide, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityIntroSlideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityIntroSlideBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no parent layout params, then goes through
        // bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_intro_slide, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityIntroSlideBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityIntroSlideBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must equal this layout's marker string. A null tag fails, and so does a
        // view from another layout: one inflated from activity_main carries layout/activity_main_0
        // and throws below.
        if ("layout/activity_intro_slide_0".equals(view.getTag())) {
            return new ActivityIntroSlideBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
