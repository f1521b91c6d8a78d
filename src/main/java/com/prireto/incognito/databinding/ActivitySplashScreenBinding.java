/*
 * Binds the splash screen layout, a RelativeLayout root holding an image, a progress bar and a
 * status text, to an object with a typed field for each. The constructor has mapBindings fill a
 * 4-slot array using the static ID map, casts the slots, and queues a first rebind that only
 * clears the dirty flag, since nothing is bound to data. Instances come from inflate or from bind,
 * and bind requires this layout's root tag.
 */
package com.prireto.incognito.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prireto.incognito.R;

public class ActivitySplashScreenBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Three IDs in slots 1 to 3; slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ProgressBar loadingProgressBar;
    /**
     * Root from slot 0, located by position rather than ID.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final ImageView splashScreenImage;
    @NonNull
    public final TextView statusTextView;
    /**
     * Starts at -1, every bit set, so the binding is dirty until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.splashScreenImage, 1);
        sViewsWithIds.put(R.id.loadingProgressBar, 2);
        sViewsWithIds.put(R.id.statusTextView, 3);
    }

    public ActivitySplashScreenBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // Four slots: three mapped views plus the root. A type mismatch in the layout fails the
        // casts below with ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        this.loadingProgressBar = (ProgressBar) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Drops the marker tag before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        this.splashScreenImage = (ImageView) bindings[1];
        this.statusTextView = (TextView) bindings[3];
        setRootTag(view);
        // Flag set to 1 and a rebind scheduled, so a first pass is pending once construction ends.
        invalidateAll();
    }

    public void invalidateAll() {
        // Guarded by the same lock that executeBindings uses when clearing the flag.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Clears the flags under the lock; no view is written.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * Returns true for any id and value, null included, and keeps nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * With zero observed fields, a field change never causes a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_splash_screen, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then validates and wraps the view through bind.
        return bind(inflater.inflate(R.layout.activity_splash_screen, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySplashScreenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySplashScreenBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must match exactly; a null tag or one from another layout ends in the
        // RuntimeException below, which reports the tag found.
        if ("layout/activity_splash_screen_0".equals(view.getTag())) {
            return new ActivitySplashScreenBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
