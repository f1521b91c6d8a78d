/*
 * Binds the main layout, a DrawerLayout root with a toolbar, credit counters, a content frame and
 * a navigation view, to an object with a typed field for each. The static map gives nine view IDs
 * their slots; the constructor has mapBindings fill a 10-slot array, casts each slot, and queues a
 * first rebind. No data is bound, so a rebind just clears the dirty flag. inflate builds the view
 * tree first, while bind wraps one that already exists after checking its root tag.
 */
package com.prireto.incognito.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prireto.incognito.R;

public class ActivityMainBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings builds no nested bindings.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * View ID to slot; the nine IDs use slots 1 to 9 and slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final TextView creditsRemainingLabelTextView;
    @NonNull
    public final TextView creditsRemainingTextView;
    /**
     * Unlike the other layouts here, the root is exposed as a public field, read from slot 0.
     */
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final Toolbar mainToolbar;
    @NonNull
    public final ImageView navIcon;
    @NonNull
    public final TextView navTitle;
    @NonNull
    public final NavigationView navView;
    @NonNull
    public final LinearLayout titleCredits;
    @NonNull
    public final Button titleRightbutton;
    /**
     * Non-zero means a rebind is pending; -1 starts with every bit set.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.mainToolbar, 1);
        sViewsWithIds.put(R.id.nav_icon, 2);
        sViewsWithIds.put(R.id.nav_title, 3);
        sViewsWithIds.put(R.id.titleCredits, 4);
        sViewsWithIds.put(R.id.creditsRemainingTextView, 5);
        sViewsWithIds.put(R.id.creditsRemainingLabelTextView, 6);
        sViewsWithIds.put(R.id.titleRightbutton, 7);
        sViewsWithIds.put(R.id.content_frame, 8);
        sViewsWithIds.put(R.id.nav_view, 9);
    }

    public ActivityMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // 10 = 9 mapped IDs + the root slot; each cast below throws ClassCastException if the
        // layout holds a different view type under that ID.
        Object[] bindings = mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds);
        this.contentFrame = (FrameLayout) bindings[8];
        this.creditsRemainingLabelTextView = (TextView) bindings[6];
        this.creditsRemainingTextView = (TextView) bindings[5];
        this.drawerLayout = (DrawerLayout) bindings[0];
        // Clears the marker tag on the root so setRootTag can store this binding there.
        this.drawerLayout.setTag(null);
        this.mainToolbar = (Toolbar) bindings[1];
        this.navIcon = (ImageView) bindings[2];
        this.navTitle = (TextView) bindings[3];
        this.navView = (NavigationView) bindings[9];
        this.titleCredits = (LinearLayout) bindings[4];
        this.titleRightbutton = (Button) bindings[7];
        setRootTag(view);
        // The flag becomes 1 and a rebind is scheduled, so hasPendingBindings is true right after
        // construction.
        invalidateAll();
    }

    public void invalidateAll() {
        // The lock pairs this write with the read-and-clear in executeBindings; requestRebind runs
        // after it is released.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Stays true between invalidateAll and the following executeBindings.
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
     * Zeroes the flags under the lock; no view is updated.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * Accepts any id and value, null included, without storing it.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * No observed fields exist, so a field change never triggers a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, optionally into root, and builds this class from
        // the root tag.
        return DataBindingUtil.inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then hands the view to bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_main, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a view tagged with this layout's marker; any other tag, or none, raises the
        // exception below.
        if ("layout/activity_main_0".equals(view.getTag())) {
            return new ActivityMainBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
