/*
 * Holds the views of the custom_number_button_layout layout: the RelativeLayout background root,
 * the digit TextView, the letters TextView and an ImageView icon. The static inflate overloads
 * either hand off to DataBindingUtil or inflate without a parent and call bind, which checks the
 * root tag first. The constructor fills four slots from the tree, assigns the final fields and
 * calls invalidateAll. The only state that changes afterwards is mDirtyFlags, which is set and
 * cleared under the instance lock.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prireto.incognito.R;

/**
 * Binding for custom_number_button_layout: the background root, the digit, its letters and the
 * rolodex icon. No variables.
 */
public class CustomNumberButtonLayoutBinding extends ViewDataBinding {

    /**
     * Null, since the layout holds no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot 0 holds the root and slots 1 to 3 the views with ids. The 4 passed to
     * mapBindings is the highest slot plus one.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView alphaLetters;
    @NonNull
    public final RelativeLayout customButtonBackground;
    @NonNull
    public final TextView numberButton;
    @NonNull
    public final ImageView numberButtonIcon;
    /**
     * -1L sets all bits, so hasPendingBindings is true from the first moment; invalidateAll then
     * stores 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.numberButton, 1);
        sViewsWithIds.put(R.id.alphaLetters, 2);
        sViewsWithIds.put(R.id.numberButtonIcon, 3);
    }

    public CustomNumberButtonLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // With the static mapping, numberButton fills slot 1, alphaLetters slot 2 and
        // numberButtonIcon slot 3, while the root, the background layout, fills slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.alphaLetters = (TextView) bindings[2];
        this.customButtonBackground = (RelativeLayout) bindings[0];
        // Wipes the layout tag on the root, so a later bind on the same view fails the tag check.
        this.customButtonBackground.setTag(null);
        this.numberButton = (TextView) bindings[1];
        this.numberButtonIcon = (ImageView) bindings[3];
        setRootTag(root);
        // Scheduled last so that no rebind can start before all four fields are assigned.
        invalidateAll();
    }

    /**
     * Sets the dirty bit under the lock before requesting a rebind, so the scheduled pass always
     * finds the flag set.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * The flags are copied and zeroed inside the lock; after this hasPendingBindings reports false
     * until the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Nothing is observed, as the constructor passes 0 observed fields to the base class.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static CustomNumberButtonLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CustomNumberButtonLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CustomNumberButtonLayoutBinding>inflate(inflater, R.layout.custom_number_button_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CustomNumberButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CustomNumberButtonLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with a null parent and false for attaching gives a detached root, which bind
        // then checks and wraps.
        return bind(inflater.inflate(R.layout.custom_number_button_layout, null, false), bindingComponent);
    }
    @NonNull
    public static CustomNumberButtonLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CustomNumberButtonLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, or none, raises a RuntimeException carrying that tag.
        if (!"layout/custom_number_button_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CustomNumberButtonLayoutBinding(bindingComponent, view);
    }

}
