/*
 * Connects the views of custom_alert_date_picker to typed fields, giving callers the DatePicker
 * and the done button directly. The constructor lets mapBindings place the tree's views into three
 * slots by id, then casts slot 1 to the picker, slot 2 to the button and slot 0 to the private
 * root. mDirtyFlags records a pending rebind, set by invalidateAll, cleared by executeBindings and
 * read by hasPendingBindings. All creation paths end in DataBindingUtil or bind, which rejects
 * views that lack this layout's tag.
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
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import com.prireto.incognito.R;

/**
 * Binding for custom_alert_date_picker, included by fragment_custom_alert_dialog: the date picker
 * and the done button. No variables.
 */
public class CustomAlertDatePickerBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot 0 holds the root and slots 1 to 2 the views with ids. The 3 passed to
     * mapBindings is the highest slot plus one.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final DatePicker datePicker;
    @NonNull
    public final Button doneButton;
    /**
     * The private root, used only to clear its tag; callers reach it through getRoot.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts at -1, so hasPendingBindings is true from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // With this map, mapBindings puts the view with id datePicker into bindings[1] and
        // doneButton into bindings[2].
        sViewsWithIds.put(R.id.datePicker, 1);
        sViewsWithIds.put(R.id.doneButton, 2);
    }

    public CustomAlertDatePickerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable local fields are declared, so onFieldChange never has a field to handle.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // A view of another class at the datePicker or doneButton id would make these casts throw
        // ClassCastException during construction.
        this.datePicker = (DatePicker) bindings[1];
        this.doneButton = (Button) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout marker is no longer needed once mapBindings has run; setRootTag then
        // attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock serialises flag changes with the read-and-clear in executeBindings.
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
        // Reading and zeroing the flags is the whole rebind here, because no expressions feed
        // these views.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, since none are observed.
        return false;
    }

    @NonNull
    public static CustomAlertDatePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CustomAlertDatePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CustomAlertDatePickerBinding>inflate(inflater, R.layout.custom_alert_date_picker, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CustomAlertDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CustomAlertDatePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent gives a detached root whose XML layout parameters are not resolved against
        // any parent.
        return bind(inflater.inflate(R.layout.custom_alert_date_picker, null, false), bindingComponent);
    }
    @NonNull
    public static CustomAlertDatePickerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CustomAlertDatePickerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The check runs from the literal, so a null tag fails cleanly. A view not inflated from
        // custom_alert_date_picker ends in a RuntimeException.
        if (!"layout/custom_alert_date_picker_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CustomAlertDatePickerBinding(bindingComponent, view);
    }

}
