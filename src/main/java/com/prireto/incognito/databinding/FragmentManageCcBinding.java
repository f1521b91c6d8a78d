/*
 * Wraps the fragment_manage_cc layout in a data-binding object that exposes its recycler view,
 * progress bar and toolbar as fields. Every static inflate and bind method ends in the
 * constructor, which maps views into slots through sViewsWithIds and stores them. The class binds
 * no variables, so the cycle of invalidateAll, requestRebind and executeBindings only sets and
 * clears a flag.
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.prireto.incognito.R;
import com.prireto.incognito.base_classes.BaseRecyclerView;
import com.prireto.incognito.customviews.BaseToolbar;

public class FragmentManageCcBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final BaseRecyclerView manageCreditCardRecyclerView;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final BaseToolbar toolbar;
    /**
     * Nonzero while a rebind is pending; executeBindings resets it to zero.
     */
    private long mDirtyFlags;

    public FragmentManageCcBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // The count of 4 is the three mapped ids plus slot 0 for the root. Adding a view means a
        // new static entry, a larger count and a new field assignment.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.manageCreditCardRecyclerView = (BaseRecyclerView) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind checks, so passing this same root view to bind again
        // would throw.
        this.mboundView0.setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.toolbar = (BaseToolbar) bindings[2];
        this.setRootTag(root);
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
        // Accepts any id and stores nothing, since the class keeps no variable fields.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static FragmentManageCcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentManageCcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentManageCcBinding>inflate(inflater, R.layout.fragment_manage_cc, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentManageCcBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentManageCcBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the layout's root must carry the
        // fragment_manage_cc tag or the call throws.
        return bind(inflater.inflate(R.layout.fragment_manage_cc, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentManageCcBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentManageCcBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Example: a view whose tag is null fails this check, and the message ends in "null".
        if (!"layout/fragment_manage_cc_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentManageCcBinding(bindingComponent, view);
        }
    }

    static {
        sViewsWithIds.put(R.id.progressBar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.manageCreditCardRecyclerView, 3);
    }
}
