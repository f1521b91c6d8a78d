/*
 * Holds the views of the custom_list_popup layout: the LinearLayout root, the voice changer and
 * background noise sections, and a BaseRecyclerView list in each. The static inflate and bind
 * methods verify the root's layout tag before the constructor runs. The constructor maps the tree
 * into five slots, keeps the views in final fields and flags the binding dirty. mDirtyFlags is the
 * only mutable state; it is guarded by the instance lock, reported by hasPendingBindings and
 * cleared by executeBindings, which sets nothing on the views.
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

/**
 * Binding for custom_list_popup: the voice changer and background noise sections and their
 * lists. No variables.
 */
public class CustomListPopupBinding extends ViewDataBinding {

    /**
     * Always null: this layout includes no sub-layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot 0 holds the root and slots 1 to 4 the views with ids. The 5 passed to
     * mapBindings is the highest slot plus one.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final BaseRecyclerView backgroundNoiseList;
    @NonNull
    public final LinearLayout backgroundNoises;
    /**
     * The root is kept privately in slot 0; callers reach the sections and lists through the
     * public fields.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final BaseRecyclerView voiceChangerList;
    @NonNull
    public final LinearLayout voiceChangers;
    /**
     * All bits set at construction means pending; invalidateAll then reduces it to 0x1, and only
     * executeBindings brings it to zero.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.voiceChangers, 1);
        sViewsWithIds.put(R.id.voiceChangerList, 2);
        sViewsWithIds.put(R.id.backgroundNoises, 3);
        sViewsWithIds.put(R.id.backgroundNoiseList, 4);
    }

    public CustomListPopupBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each id in sViewsWithIds fixes a slot, so voiceChangers ends in slot 1, voiceChangerList
        // in slot 2, backgroundNoises in slot 3 and backgroundNoiseList in slot 4, which the casts
        // below read back by index.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.backgroundNoiseList = (BaseRecyclerView) bindings[4];
        this.backgroundNoises = (LinearLayout) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's tag after mapping means this view no longer passes the check in
        // bind, so it cannot be bound twice.
        this.mboundView0.setTag(null);
        this.voiceChangerList = (BaseRecyclerView) bindings[2];
        this.voiceChangers = (LinearLayout) bindings[1];
        setRootTag(root);
        // Called after all fields are set so the rebind it schedules sees a complete binding.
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
     * True while any dirty bit survives, that is from construction or any invalidateAll until the
     * next executeBindings.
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

    /**
     * No variable is stored; every id gets true back.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Returns false for every field because the constructor registered zero observed fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static CustomListPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CustomListPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into the given parent and builds this binding from
        // the result.
        return DataBindingUtil.<CustomListPopupBinding>inflate(inflater, R.layout.custom_list_popup, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CustomListPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CustomListPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.custom_list_popup, null, false), bindingComponent);
    }
    @NonNull
    public static CustomListPopupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CustomListPopupBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing tag makes equals false as well, so a null tag throws just like a wrong one.
        if (!"layout/custom_list_popup_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CustomListPopupBinding(bindingComponent, view);
    }

}
