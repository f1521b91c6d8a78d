/*
 * Wraps the fragment_intro_slide_5 layout, keeping only its LinearLayout root: the layout has no
 * views with ids, no includes and no variables. Construction goes through the static inflate or
 * bind methods, which require the root's layout tag, then maps the single slot and requests a
 * first rebind. The lone dirty flag is set by invalidateAll and cleared by executeBindings, both
 * under the instance lock.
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

/**
 * Binding for fragment_intro_slide_5. Only the root is kept: the page has no views with ids and no
 * variables.
 */
public class FragmentIntroSlide5Binding extends ViewDataBinding {

    /**
     * Null as the layout has no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot 0 holds the root, the only slot, so mapBindings gets 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts as -1L, every bit set, so the binding is pending from construction; invalidateAll
     * then writes 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FragmentIntroSlide5Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // sViewsWithIds is null, so only root reaches the array, in slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Once cleared, the root's tag no longer matches the check in bind, so a second bind on it
        // throws.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Placed after the field assignment so the rebind it schedules sees the root set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Any nonzero flag means pending; only executeBindings resets it to zero.
     */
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
     * The flag is swapped to zero under the lock; nothing else runs because the layout has nothing
     * bound.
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
     * Always false because zero observed fields were passed to the base constructor.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static FragmentIntroSlide5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentIntroSlide5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentIntroSlide5Binding>inflate(inflater, R.layout.fragment_intro_slide_5, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentIntroSlide5Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentIntroSlide5Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated without a parent and without attaching, then checked by bind.
        return bind(inflater.inflate(R.layout.fragment_intro_slide_5, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentIntroSlide5Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentIntroSlide5Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root with a null tag or another layout's tag gets a RuntimeException that shows the
        // tag.
        if (!"layout/fragment_intro_slide_5_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentIntroSlide5Binding(bindingComponent, view);
    }

}
