/*
 * Binds the fragment_access_numbers layout to typed references for a toolbar and a recycler list,
 * with no variables or expressions to evaluate. The static id table assigns each view id a slot in
 * the array that mapBindings fills. The constructor casts those slots into the public fields, and
 * every static inflate and bind overload ends in that constructor. One dirty-flag word, read and
 * written under the instance lock, records whether a rebind is pending, and executeBindings only
 * clears it.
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
import android.widget.LinearLayout;

import com.prireto.incognito.R;
import com.prireto.incognito.base_classes.BaseRecyclerView;
import com.prireto.incognito.customviews.BaseToolbar;

public class FragmentAccessNumbersBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final BaseRecyclerView accessNumbersRecycleryView;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final BaseToolbar toolbar;

    static  {
        sIncludes = null;
        // Slot 0 is kept for the tagged root, so ids start at 1. The size 3 passed to mapBindings
        // is these two entries plus the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.accessNumbersRecycleryView, 2);
    }
    
    public FragmentAccessNumbersBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        super(dataBindingComponent, view, 0);
        // All bits start set, so the binding counts as pending from the moment it exists, until
        // invalidateAll narrows the value to one bit.
        this.mDirtyFlags = -1L;
        final Object[] bindings = mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds);
        this.accessNumbersRecycleryView = (BaseRecyclerView)bindings[2];
        (this.rootLayout = (LinearLayout)bindings[0]).setTag(null);
        this.toolbar = (BaseToolbar)bindings[1];
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Called after the lock is released. It schedules executeBindings rather than running it
        // here.
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the initial -1.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long dirtyFlags = this.mDirtyFlags;
            // This layout has no expressions, so clearing the flags is the whole rebind. After it
            // runs, hasPendingBindings returns false until the next invalidateAll.
            this.mDirtyFlags = 0L;
        }
    }
    
    public static FragmentAccessNumbersBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(layoutInflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    public static FragmentAccessNumbersBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent dataBindingComponent) {
        return DataBindingUtil.inflate(layoutInflater, R.layout.fragment_access_numbers, root, attachToRoot, dataBindingComponent);
    }
    
    public static FragmentAccessNumbersBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    public static FragmentAccessNumbersBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates with no parent and attachToRoot false, then passes through bind, so the fresh
        // view must still carry this layout's tag.
        return bind(layoutInflater.inflate(R.layout.fragment_access_numbers, null, false), dataBindingComponent);
    }
    
    public static FragmentAccessNumbersBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    public static FragmentAccessNumbersBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Only a root inflated from this layout carries this tag. A view from another layout, or
        // one with no tag, throws; a null tag gives a message ending in "view:null".
        if (!"layout/fragment_access_numbers_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAccessNumbersBinding(dataBindingComponent, view);
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Stores nothing and reports true for any id.
        return true;
    }
}
