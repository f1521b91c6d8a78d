/*
 * Holds the fragment_custom_alert_dialog layout: a LinearLayout root, its title TextView and five
 * included layouts for the reminder, date picker, credentials, delete and plugin popup alerts,
 * each with its own binding. mapBindings creates the included bindings along with the views, and
 * the constructor registers each one as contained in this binding. Every lifecycle call is then
 * forwarded: invalidateAll marks all five dirty, hasPendingBindings asks them in turn, and
 * executeBindings runs their pending work. So a single call on this binding keeps the whole dialog
 * in step.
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
import android.widget.TextView;

import com.prireto.incognito.R;

/**
 * Binding for fragment_custom_alert_dialog: the title and the bindings of the five included
 * sub-layouts, one per alert type. No variables; the included bindings are contained in this one
 * and are invalidated and executed with it.
 */
public class FragmentCustomAlertDialogBinding extends ViewDataBinding {

    /**
     * Describes the five included layouts so that mapBindings builds a binding for each one and
     * places it in its slot.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot 0 holds the root and slots 1 to 6 the included bindings, then the views with ids. The 7 passed to
     * mapBindings is the highest slot plus one.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final CustomAlertCredentialsBinding credentialsDialog;
    @NonNull
    public final TextView CustomAlertTitle;
    @Nullable
    public final CustomAlertDatePickerBinding datePickerDialog;
    @Nullable
    public final CustomAlertDeleteBinding deleteDialog;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    public final CustomAlertPluginPopupBinding plugInPopupDialog;
    @Nullable
    public final CustomAlertReminderBinding reminderDialog;
    private long mDirtyFlags = -1L;

    static {
        // The includes are direct children of the root (slot 0), listed in layout order.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Index 0 is the parent slot, the root; the three arrays line up by position, so
        // custom_alert_reminder goes to slot 1 and custom_alert_plugin_popup to slot 5.
        sIncludes.setIncludes(0,
            new String[] {"custom_alert_reminder", "custom_alert_date_picker", "custom_alert_credentials", "custom_alert_delete", "custom_alert_plugin_popup"},
            new int[] {1, 2, 3, 4, 5},
            new int[] {R.layout.custom_alert_reminder, R.layout.custom_alert_date_picker, R.layout.custom_alert_credentials, R.layout.custom_alert_delete, R.layout.custom_alert_plugin_popup});
        sViewsWithIds = new SparseIntArray();
        // The title takes slot 6, after the five include slots, and 6 + 1 gives the 7 used above
        // and in mapBindings.
        sViewsWithIds.put(R.id.CustomAlertTitle, 6);
    }

    public FragmentCustomAlertDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slots 1 to 5 come back as included binding objects rather than views, which is why the
        // casts below name binding types.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.credentialsDialog = (CustomAlertCredentialsBinding) bindings[3];
        // Registering each child as contained in this binding ties it to this one's rebinding; it
        // is done for all five.
        setContainedBinding(this.credentialsDialog);
        this.CustomAlertTitle = (TextView) bindings[6];
        this.datePickerDialog = (CustomAlertDatePickerBinding) bindings[2];
        setContainedBinding(this.datePickerDialog);
        this.deleteDialog = (CustomAlertDeleteBinding) bindings[4];
        setContainedBinding(this.deleteDialog);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag, so bind rejects this root if called on it again.
        this.mboundView0.setTag(null);
        this.plugInPopupDialog = (CustomAlertPluginPopupBinding) bindings[5];
        setContainedBinding(this.plugInPopupDialog);
        this.reminderDialog = (CustomAlertReminderBinding) bindings[1];
        setContainedBinding(this.reminderDialog);
        setRootTag(root);
        // Must come after all five included fields are set, because invalidateAll calls
        // invalidateAll on each of them.
        invalidateAll();
    }

    /**
     * Marks this binding dirty and then each included binding in layout order, so a single call
     * refreshes the whole dialog.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        reminderDialog.invalidateAll();
        datePickerDialog.invalidateAll();
        credentialsDialog.invalidateAll();
        deleteDialog.invalidateAll();
        plugInPopupDialog.invalidateAll();
        requestRebind();
    }

    /**
     * Checks its own flag under the lock first and then each child, returning true at the first
     * with pending work; false only when all six are clean.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (reminderDialog.hasPendingBindings()) {
            return true;
        }
        if (datePickerDialog.hasPendingBindings()) {
            return true;
        }
        if (credentialsDialog.hasPendingBindings()) {
            return true;
        }
        if (deleteDialog.hasPendingBindings()) {
            return true;
        }
        if (plugInPopupDialog.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Clears only this binding's flags under the lock; the children keep their own flags and are
     * handled below.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each child's pending bindings in layout order, reminder first and
        // plugin popup last.
        executeBindingsOn(reminderDialog);
        executeBindingsOn(datePickerDialog);
        executeBindingsOn(credentialsDialog);
        executeBindingsOn(deleteDialog);
        executeBindingsOn(plugInPopupDialog);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static FragmentCustomAlertDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCustomAlertDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentCustomAlertDialogBinding>inflate(inflater, R.layout.fragment_custom_alert_dialog, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentCustomAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCustomAlertDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_custom_alert_dialog, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentCustomAlertDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCustomAlertDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this tag; anything else, null included,
        // throws with the tag it found.
        if (!"layout/fragment_custom_alert_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCustomAlertDialogBinding(bindingComponent, view);
    }

}
