/*
 * Connects the views of custom_alert_delete to typed fields, exposing the delete and cancel
 * buttons. Construction sorts the tree's views into three slots by id through mapBindings, casts
 * slots 1 and 2 to the buttons and slot 0 to the private root, and then records the binding on the
 * root. mDirtyFlags marks a pending rebind: invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings reads it. The inflate and bind overloads are the only ways in, and bind
 * refuses a view without this layout's tag.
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
 * Binding for custom_alert_delete, included by fragment_custom_alert_dialog: delete and cancel
 * buttons. No variables.
 */
public class CustomAlertDeleteBinding extends ViewDataBinding {

    /**
     * Null because custom_alert_delete includes no other layouts.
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
    public final Button cancelButton;
    @NonNull
    public final Button deleteButton;
    /**
     * The root, private and touched only to clear its tag; callers use getRoot.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * The initial -1 means a rebind counts as pending until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Note the slot order: deleteButton is bindings[1] and cancelButton bindings[2], which the
        // casts below must match.
        sViewsWithIds.put(R.id.deleteButton, 1);
        sViewsWithIds.put(R.id.cancelButton, 2);
    }

    public CustomAlertDeleteBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable local fields, hence the 0 and the always-false onFieldChange.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // Swapping the two slot indexes here would hand each field the wrong button without any
        // error, since both views are Buttons.
        this.cancelButton = (Button) bindings[2];
        this.deleteButton = (Button) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout marker once mapBindings has read it; setRootTag then stores this
        // binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Under the lock so the flag write cannot interleave with the read-and-clear in
        // executeBindings.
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
        // No expressions are bound, so clearing the flags is all a rebind does.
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
    public static CustomAlertDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CustomAlertDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CustomAlertDeleteBinding>inflate(inflater, R.layout.custom_alert_delete, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CustomAlertDeleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CustomAlertDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated detached, with no parent, so its XML layout parameters are not
        // applied until the caller adds it somewhere.
        return bind(inflater.inflate(R.layout.custom_alert_delete, null, false), bindingComponent);
    }
    @NonNull
    public static CustomAlertDeleteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CustomAlertDeleteBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Comparing from the literal handles a null tag without a NullPointerException; any view
        // from another layout throws RuntimeException with its tag in the message.
        if (!"layout/custom_alert_delete_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CustomAlertDeleteBinding(bindingComponent, view);
    }

}
