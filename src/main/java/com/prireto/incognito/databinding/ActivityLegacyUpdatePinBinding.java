/*
 * Binds the legacy PIN update layout to an object with typed references to its LinearLayout root
 * and thirteen views with IDs. The static map assigns each ID a slot; the constructor has
 * mapBindings fill a 14-slot array from the view tree, casts each slot into its field, and queues
 * a first rebind. Nothing is bound to data, so a rebind only clears the dirty flag. Callers get an
 * instance from inflate, which inflates the layout, or from bind, which wraps an inflated view
 * whose root tag matches this layout.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prireto.incognito.R;
import com.prireto.incognito.customviews.BaseToolbar;

public class ActivityLegacyUpdatePinBinding extends ViewDataBinding {
    /**
     * Null since no included layouts need nested bindings.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot indices for mapBindings: slot 0 is the root, so the thirteen IDs fill slots 1 through
     * 13.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Typed as plain View, so any view class carrying this ID passes the cast.
     */
    @NonNull
    public final View currentPinDividerBottom;
    @NonNull
    public final EditText currentPinEntry;
    @NonNull
    public final TextView currentPinLable;
    @NonNull
    public final TextView laSubtitle;
    @NonNull
    public final TextView laTitle;
    @NonNull
    public final View legacyLoginMethodDividerBottom;
    /**
     * Root LinearLayout from slot 0; it is found by position, not by ID.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final EditText phoneEntry;
    @NonNull
    public final TextView phoneLable;
    @NonNull
    public final EditText pinEntry;
    @NonNull
    public final TextView pinLable;
    @NonNull
    public final TextView plusOne;
    @NonNull
    public final BaseToolbar toolbar;
    @NonNull
    public final Button updatePinCodeButton;
    /**
     * Any non-zero value means pending; -1 sets every bit, so the binding counts as dirty from the
     * start.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.current_pin_lable, 2);
        sViewsWithIds.put(R.id.current_pin_entry, 3);
        sViewsWithIds.put(R.id.current_pin_divider_bottom, 4);
        sViewsWithIds.put(R.id.la_title, 5);
        sViewsWithIds.put(R.id.la_subtitle, 6);
        sViewsWithIds.put(R.id.phone_lable, 7);
        sViewsWithIds.put(R.id.plus_one, 8);
        sViewsWithIds.put(R.id.phone_entry, 9);
        sViewsWithIds.put(R.id.pin_lable, 10);
        sViewsWithIds.put(R.id.pin_entry, 11);
        sViewsWithIds.put(R.id.legacy_login_method_divider_bottom, 12);
        sViewsWithIds.put(R.id.update_pin_code_button, 13);
    }

    public ActivityLegacyUpdatePinBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // 14 slots = 13 mapped IDs + the root. A view whose type differs from its field's cast
        // throws ClassCastException during construction.
        Object[] bindings = mapBindings(bindingComponent, view, 14, sIncludes, sViewsWithIds);
        this.currentPinDividerBottom = (View) bindings[4];
        this.currentPinEntry = (EditText) bindings[3];
        this.currentPinLable = (TextView) bindings[2];
        this.laSubtitle = (TextView) bindings[6];
        this.laTitle = (TextView) bindings[5];
        this.legacyLoginMethodDividerBottom = (View) bindings[12];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout marker tag before setRootTag attaches this binding to the root view.
        this.mboundView0.setTag(null);
        this.phoneEntry = (EditText) bindings[9];
        this.phoneLable = (TextView) bindings[7];
        this.pinEntry = (EditText) bindings[11];
        this.pinLable = (TextView) bindings[10];
        this.plusOne = (TextView) bindings[8];
        this.toolbar = (BaseToolbar) bindings[1];
        this.updatePinCodeButton = (Button) bindings[13];
        setRootTag(view);
        // Leaves the flag at 1 with a rebind scheduled, so hasPendingBindings reports true until
        // the first pass runs.
        invalidateAll();
    }

    public void invalidateAll() {
        // Synchronized so a flag write from any thread is seen by executeBindings; the rebind
        // request is made outside the lock.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Non-zero flags mean invalidateAll has run since the last executeBindings.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Reads and zeroes the flags under the lock and touches no view, since nothing in this layout
     * is bound to data.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * Keeps no variable; every id and value, null included, is reported as handled.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Zero observed fields were declared to the superclass, so this never requests a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static ActivityLegacyUpdatePinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLegacyUpdatePinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which may attach the result to root when attachToRoot
        // is true.
        return DataBindingUtil.inflate(inflater, R.layout.activity_legacy_update_pin, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLegacyUpdatePinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLegacyUpdatePinBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attach; the resulting view is checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.activity_legacy_update_pin, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityLegacyUpdatePinBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLegacyUpdatePinBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose tag is exactly this marker is accepted; a null tag or one from another
        // layout falls through to the exception, whose message includes the tag found.
        if ("layout/activity_legacy_update_pin_0".equals(view.getTag())) {
            return new ActivityLegacyUpdatePinBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
