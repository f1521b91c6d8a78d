/*
 * Binds the fragment_on_call layout and gives direct access to its call button container and
 * progress bar. Callers use inflate to create the view tree, or bind for a tree that is already
 * inflated. Both paths reach the constructor, which fills the fields from a three-slot array built
 * by mapBindings. There are no bound variables, so executeBindings only clears the pending-rebind
 * flag.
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
import android.widget.ProgressBar;

import com.prireto.incognito.R;

public class FragmentOnCallBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final LinearLayout buttonCallLl;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ProgressBar progressBar;
    private long mDirtyFlags;

    public FragmentOnCallBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // The count of 3 covers the root in slot 0 and the two mapped ids.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.buttonCallLl = (LinearLayout) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the plain layout tag once the root is mapped; setRootTag then attaches this
        // binding to the root.
        this.mboundView0.setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        this.setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for any change, since nothing is observed.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static FragmentOnCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil when the caller supplies none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOnCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentOnCallBinding>inflate(inflater, R.layout.fragment_on_call, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentOnCallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOnCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_on_call, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentOnCallBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOnCallBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from some other layout carries a different tag, so it is rejected here
        // with a RuntimeException that names that tag.
        if (!"layout/fragment_on_call_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentOnCallBinding(bindingComponent, view);
        }
    }

    static {
        sViewsWithIds.put(R.id.button_call_ll, 1);
        sViewsWithIds.put(R.id.progressBar, 2);
    }
}
