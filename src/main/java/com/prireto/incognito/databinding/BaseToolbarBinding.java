/*
 * Connects the views of the base_toolbar layout to typed fields, so callers reach the toolbar's
 * buttons, icon and title without findViewById. Construction takes a root whose tag bind has
 * already checked. mapBindings then sorts the tree's views into slots by id through sViewsWithIds,
 * and each slot is cast into its field. mDirtyFlags tracks whether a rebind is pending:
 * invalidateAll sets it and schedules a rebind, executeBindings clears it, and hasPendingBindings
 * reads it. Every inflate overload ends in DataBindingUtil or bind, so each instance is built from
 * a view that carries this layout's tag.
 */
package com.prireto.incognito.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.prireto.incognito.R;

/**
 * Binding for base_toolbar, which customviews.BaseToolbar inflates into itself: the Toolbar root
 * and its left button, title icon, title and right buttons. No variables.
 */
public class BaseToolbarBinding extends ViewDataBinding {

    /**
     * Null because base_toolbar includes no other layouts, so mapBindings has no nested bindings
     * to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot 0 holds the root and slots 1 to 5 the views with ids. The 6 passed to
     * mapBindings is the highest slot plus one.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button leftButton;
    @NonNull
    public final Button rightButton;
    @NonNull
    public final ImageButton rightImageButton;
    @NonNull
    public final TextView toolbarTitle;
    @NonNull
    public final ImageView toolbarTitleIcon;
    @NonNull
    public final Toolbar toolbarWidget;
    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports work from the moment of
     * construction, even before invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Keys are view ids and values are slots. leftButton lands in bindings[1],
        // toolbarTitleIcon in bindings[2], and so on up to rightImageButton in bindings[5].
        sViewsWithIds.put(R.id.leftButton, 1);
        sViewsWithIds.put(R.id.toolbarTitleIcon, 2);
        sViewsWithIds.put(R.id.toolbarTitle, 3);
        sViewsWithIds.put(R.id.rightButton, 4);
        sViewsWithIds.put(R.id.rightImageButton, 5);
    }

    public BaseToolbarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the number of observable local fields; since there are none, onFieldChange is
        // never asked about a real change.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // Each cast fixes the view class the layout must use at that id. Changing a view's type in
        // base_toolbar without changing the field here makes construction throw
        // ClassCastException.
        this.leftButton = (Button) bindings[1];
        this.rightButton = (Button) bindings[4];
        this.rightImageButton = (ImageButton) bindings[5];
        this.toolbarTitle = (TextView) bindings[3];
        this.toolbarTitleIcon = (ImageView) bindings[2];
        this.toolbarWidget = (Toolbar) bindings[0];
        // The root's tag held the layout marker that bind checked, and it is cleared once
        // mapBindings has used it. setRootTag then records this binding on the root, so the
        // binding can be fetched from the view later.
        this.toolbarWidget.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are read and written under the binding's own lock, so a call from another
        // thread cannot interleave with a rebind.
        synchronized(this) {
                // Only one dirty bit exists because nothing is bound; any nonzero value means a
                // rebind is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock is all a rebind does here. With no
        // variables or expressions there is nothing to push into the views, so afterwards
        // hasPendingBindings returns false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with no observed fields, no change can call for a rebind.
        return false;
    }

    @NonNull
    public static BaseToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BaseToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the view and builds the binding, so root and attachToRoot
        // behave as they do for LayoutInflater.
        return DataBindingUtil.<BaseToolbarBinding>inflate(inflater, R.layout.base_toolbar, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BaseToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BaseToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent, the root's XML layout parameters are not resolved against any
        // parent, and the caller must add the detached view.
        return bind(inflater.inflate(R.layout.base_toolbar, null, false), bindingComponent);
    }
    @NonNull
    public static BaseToolbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BaseToolbarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // equals is called on the literal, so a view with no tag fails the check instead of
        // throwing NullPointerException. For example, a view from another layout, or one built in
        // code, ends in a RuntimeException whose message shows its tag, which may be null.
        if (!"layout/base_toolbar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BaseToolbarBinding(bindingComponent, view);
    }

}
