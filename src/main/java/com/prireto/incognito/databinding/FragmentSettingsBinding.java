/*
 * Holds the views of the fragment_settings layout: a ScrollView root, nine CustomRowLayout rows, a
 * CustomRowLayout for available credits, the always-dial ImageButton and a CustomSwitch. The
 * static inflate and bind methods verify the root's layout tag, and the constructor maps the tree
 * into thirteen slots and assigns each public field by slot index. The binding keeps no data of
 * its own. Its one dirty flag is set by invalidateAll, read by hasPendingBindings and cleared by
 * executeBindings, always under the instance lock, and no view is updated from here.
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
import android.widget.ImageButton;
import android.widget.ScrollView;

import com.prireto.incognito.R;
import com.prireto.incognito.customviews.CustomRowLayout;
import com.prireto.incognito.customviews.CustomSwitch;

/**
 * Binding for fragment_settings: the settings rows, the always-dial info button and its switch.
 * No variables.
 */
public class FragmentSettingsBinding extends ViewDataBinding {

    /**
     * Null because fragment_settings includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot 0 holds the root and slots 1 to 12 the views with ids. The 13 passed to
     * mapBindings is the highest slot plus one.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CustomRowLayout accessNumbersRow;
    @NonNull
    public final CustomRowLayout accountRow;
    @NonNull
    public final ImageButton alwaysDialButton;
    @NonNull
    public final CustomSwitch alwaysDialSwitch;
    @NonNull
    public final CustomRowLayout autoreplenishRow;
    @NonNull
    public final CustomRowLayout availableCredits;
    @NonNull
    public final CustomRowLayout chatRow;
    @NonNull
    public final CustomRowLayout manageCreditCardRow;
    /**
     * Slot 0, the root, is kept private; callers work through the twelve public fields.
     */
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    public final CustomRowLayout membershipRow;
    @NonNull
    public final CustomRowLayout rateSpoofCardRow;
    @NonNull
    public final CustomRowLayout supportRow;
    @NonNull
    public final CustomRowLayout unblockCallsRow;
    /**
     * -1L marks every bit dirty, so the binding counts as pending before invalidateAll stores 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the order of the views in the layout, from availableCredits at 1
        // down to unblockCallsRow at 12.
        sViewsWithIds.put(R.id.availableCredits, 1);
        sViewsWithIds.put(R.id.membershipRow, 2);
        sViewsWithIds.put(R.id.accessNumbersRow, 3);
        sViewsWithIds.put(R.id.alwaysDialButton, 4);
        sViewsWithIds.put(R.id.alwaysDialSwitch, 5);
        sViewsWithIds.put(R.id.accountRow, 6);
        sViewsWithIds.put(R.id.manageCreditCardRow, 7);
        sViewsWithIds.put(R.id.autoreplenishRow, 8);
        sViewsWithIds.put(R.id.supportRow, 9);
        sViewsWithIds.put(R.id.chatRow, 10);
        sViewsWithIds.put(R.id.rateSpoofCardRow, 11);
        sViewsWithIds.put(R.id.unblockCallsRow, 12);
    }

    public FragmentSettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each view is placed at the slot its id maps to, so for example alwaysDialButton is read
        // from bindings[4] and chatRow from bindings[10]; a cast to the wrong type here throws
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.accessNumbersRow = (CustomRowLayout) bindings[3];
        this.accountRow = (CustomRowLayout) bindings[6];
        this.alwaysDialButton = (ImageButton) bindings[4];
        this.alwaysDialSwitch = (CustomSwitch) bindings[5];
        this.autoreplenishRow = (CustomRowLayout) bindings[8];
        this.availableCredits = (CustomRowLayout) bindings[1];
        this.chatRow = (CustomRowLayout) bindings[10];
        this.manageCreditCardRow = (CustomRowLayout) bindings[7];
        this.mboundView0 = (ScrollView) bindings[0];
        // Clearing the root's layout tag means bind rejects this ScrollView if it is passed in
        // again.
        this.mboundView0.setTag(null);
        this.membershipRow = (CustomRowLayout) bindings[2];
        this.rateSpoofCardRow = (CustomRowLayout) bindings[11];
        this.supportRow = (CustomRowLayout) bindings[9];
        this.unblockCallsRow = (CustomRowLayout) bindings[12];
        setRootTag(root);
        // Every field is assigned before this, so the first scheduled rebind sees the whole
        // binding.
        invalidateAll();
    }

    /**
     * Sets the flag inside the lock before asking for a rebind, so the pass that follows finds
     * work pending.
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

    /**
     * Stores nothing and answers true for every id.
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
     * Returns false because no observed fields were registered in the constructor.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into the given parent, attaching only if asked, and builds this
        // binding from the new root.
        return DataBindingUtil.<FragmentSettingsBinding>inflate(inflater, R.layout.fragment_settings, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_settings, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentSettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSettingsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The expected tag ends in _0; a root without it, or with null, throws a RuntimeException
        // instead of being bound.
        if (!"layout/fragment_settings_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSettingsBinding(bindingComponent, view);
    }

}
