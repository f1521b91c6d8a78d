/*
 * Connects the views of custom_alert_plugin_popup to typed fields, exposing the sound list as a
 * BaseRecyclerView. The constructor lets mapBindings place the root in slot 0 and the list in slot
 * 1, casts both, and then records the binding on the root. mDirtyFlags holds the pending-rebind
 * state, set by invalidateAll, cleared by executeBindings and read by hasPendingBindings. Every
 * creation path ends in DataBindingUtil or bind, which accepts only views tagged for this layout.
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
 * Binding for custom_alert_plugin_popup, included by fragment_custom_alert_dialog: the sound list.
 * No variables.
 */
public class CustomAlertPluginPopupBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot 0 holds the root and slots 1 to 1 the views with ids. The 2 passed to
     * mapBindings is the highest slot plus one.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The private root, used only to clear its tag; callers reach it through getRoot.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final BaseRecyclerView soundsRecyclerview;
    /**
     * Starts with all bits set, so a rebind is reported as pending from construction onward.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The single map entry sends the view with id soundsRecyclerview to bindings[1].
        sViewsWithIds.put(R.id.soundsRecyclerview, 1);
    }

    public CustomAlertPluginPopupBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 declares no observable fields, so onFieldChange has nothing to report.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The cast requires the layout to use BaseRecyclerView, or a subclass of it, at this id;
        // any other class makes construction throw ClassCastException.
        this.soundsRecyclerview = (BaseRecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this flag write from interleaving with executeBindings.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags to zero is the whole rebind; the list's contents are not touched
        // here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, as no fields are observed.
        return false;
    }

    @NonNull
    public static CustomAlertPluginPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CustomAlertPluginPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CustomAlertPluginPopupBinding>inflate(inflater, R.layout.custom_alert_plugin_popup, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CustomAlertPluginPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CustomAlertPluginPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating without a parent leaves the root detached, with its XML layout parameters
        // unresolved.
        return bind(inflater.inflate(R.layout.custom_alert_plugin_popup, null, false), bindingComponent);
    }
    @NonNull
    public static CustomAlertPluginPopupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CustomAlertPluginPopupBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or foreign tag fails this check and throws RuntimeException, which stops views
        // from other layouts from being bound.
        if (!"layout/custom_alert_plugin_popup_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CustomAlertPluginPopupBinding(bindingComponent, view);
    }

}
