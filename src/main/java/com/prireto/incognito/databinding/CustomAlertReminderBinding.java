/*
 * Connects the views of custom_alert_reminder to typed fields, exposing the phone, email and
 * cancel buttons. mapBindings sorts the tree's views into four slots by id, and the constructor
 * casts slots 1 to 3 to the buttons and slot 0 to the private root, then records the binding on
 * the root. mDirtyFlags keeps the pending-rebind state, set by invalidateAll, cleared by
 * executeBindings and read by hasPendingBindings. All inflate overloads end in DataBindingUtil or
 * bind, and bind accepts only a view carrying this layout's tag.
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
import android.widget.LinearLayout;

import com.prireto.incognito.R;

/**
 * Binding for custom_alert_reminder, included by fragment_custom_alert_dialog: phone, email and
 * cancel buttons. No variables.
 */
public class CustomAlertReminderBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other layouts.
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
    public final Button cancelButton;
    @NonNull
    public final Button emailButton;
    /**
     * The root, private and used only to clear its tag; callers reach it through getRoot.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final Button phoneButton;
    /**
     * Starts at -1 so hasPendingBindings is true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps phoneButton to bindings[1], emailButton to bindings[2] and cancelButton to
        // bindings[3]; the casts below rely on this order.
        sViewsWithIds.put(R.id.phoneButton, 1);
        sViewsWithIds.put(R.id.emailButton, 2);
        sViewsWithIds.put(R.id.cancelButton, 3);
    }

    public CustomAlertReminderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable local fields are declared, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // All three slots are Buttons, so assigning a field from the wrong index would compile and
        // run without error while wiring the wrong button.
        this.cancelButton = (Button) bindings[3];
        this.emailButton = (Button) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout marker once mapBindings has used it, before setRootTag stores this
        // binding on the root.
        this.mboundView0.setTag(null);
        this.phoneButton = (Button) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock serialises this write with the read-and-clear in executeBindings.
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
        // Reading and zeroing the flags under the lock is the whole rebind; nothing is pushed into
        // the buttons.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static CustomAlertReminderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CustomAlertReminderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CustomAlertReminderBinding>inflate(inflater, R.layout.custom_alert_reminder, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CustomAlertReminderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CustomAlertReminderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent leaves the root detached and its XML layout parameters unresolved until
        // the caller adds it.
        return bind(inflater.inflate(R.layout.custom_alert_reminder, null, false), bindingComponent);
    }
    @NonNull
    public static CustomAlertReminderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CustomAlertReminderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The check runs from the literal, so a missing tag is reported as a RuntimeException
        // instead of a NullPointerException.
        if (!"layout/custom_alert_reminder_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CustomAlertReminderBinding(bindingComponent, view);
    }

}
