/*
 * Holds typed references to the views of the viewholder_recordings layout; with no variables
 * declared, binding consists only of locating them. bind accepts a view only when its tag names
 * this layout. The inflate overloads reach the same constructor either through DataBindingUtil or
 * by inflating detached and calling bind. The constructor runs mapBindings over seven slots, where
 * slot 0 is the root and rowLayout, a second LinearLayout, sits in slot 1, then casts each slot as
 * the static table assigns it. The dirty flag lives under the object's monitor; invalidateAll sets
 * it and executeBindings clears it.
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
import android.widget.TextView;

import com.prireto.incognito.R;

/**
 * Binding for viewholder_recordings: the touchable row with the contact, time and duration texts
 * and the label button, and the delete button beside it. No variables.
 */
public class ViewholderRecordingsBinding extends ViewDataBinding {

    /**
     * No included layouts, hence null for mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot 0 holds the root and slots 1 to 6 the views with ids. The 7 passed to
     * mapBindings is the highest slot plus one.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button deleteButton;
    @NonNull
    public final Button labelButton;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView recordingContact;
    @NonNull
    public final TextView recordingDuration;
    @NonNull
    public final TextView recordingTime;
    @NonNull
    public final LinearLayout rowLayout;
    /**
     * -1 sets all bits, so hasPendingBindings is true from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // rowLayout and the root mboundView0 are both LinearLayouts, so if slot 1 stopped being
        // rowLayout's, the field would point at the wrong view without any cast failing.
        sViewsWithIds.put(R.id.row_layout, 1);
        sViewsWithIds.put(R.id.recording_contact, 2);
        sViewsWithIds.put(R.id.recording_time, 3);
        sViewsWithIds.put(R.id.recording_duration, 4);
        // label_button in slot 5 and delete_button in slot 6 are both Buttons, so swapping the
        // numbers would silently swap the two fields.
        sViewsWithIds.put(R.id.label_button, 5);
        sViewsWithIds.put(R.id.delete_button, 6);
    }

    public ViewholderRecordingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.deleteButton = (Button) bindings[6];
        this.labelButton = (Button) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked, before setRootTag links this binding to the
        // root.
        this.mboundView0.setTag(null);
        this.recordingContact = (TextView) bindings[2];
        this.recordingDuration = (TextView) bindings[4];
        this.recordingTime = (TextView) bindings[3];
        this.rowLayout = (LinearLayout) bindings[1];
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, which here only resets the flag.
        invalidateAll();
    }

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
            // Nonzero from an invalidateAll until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The id and the value are ignored and nothing is stored.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is watched, so this always reports no change.
        return false;
    }

    @NonNull
    public static ViewholderRecordingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewholderRecordingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class from the layout id; with attachToRoot true, the
        // view is added to root.
        return DataBindingUtil.<ViewholderRecordingsBinding>inflate(inflater, R.layout.viewholder_recordings, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewholderRecordingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewholderRecordingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.viewholder_recordings, null, false), bindingComponent);
    }
    @NonNull
    public static ViewholderRecordingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewholderRecordingsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/viewholder_recordings_0".equals(view.getTag())) {
            // Thrown for any other tag or a missing one, e.g. a view inflated from
            // viewholder_sounds.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewholderRecordingsBinding(bindingComponent, view);
    }

}
