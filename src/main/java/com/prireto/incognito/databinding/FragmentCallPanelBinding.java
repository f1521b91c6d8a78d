/*
 * Exposes the views of the fragment_call_panel layout as typed fields: an EditText, a TextView, an
 * ImageButton, a Button, two RelativeLayouts and twelve CustomNumberButton instances, with the
 * root LinearLayout kept private. The static factories produce a tagged root, the constructor maps
 * it in one pass, and the data-binding runtime calls the flag methods. Since the layout has no
 * variables, a binding pass writes nothing to these views, and any key handling must be attached
 * by the caller through the public fields.
 */
package com.prireto.incognito.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prireto.incognito.R;
import com.prireto.incognito.customviews.CustomNumberButton;

public class FragmentCallPanelBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are numbered in layout order rather than by digit. Keys 1 through 9 take slots 6 to 14,
     * Plus takes 15, 0 takes 16, Contact takes 17, and done comes last at 18.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.phoneTextLayout, 1);
        sViewsWithIds.put(R.id.phoneNumber, 2);
        sViewsWithIds.put(R.id.contactName, 3);
        sViewsWithIds.put(R.id.deleteButton, 4);
        sViewsWithIds.put(R.id.numberPanal, 5);
        sViewsWithIds.put(R.id.phoneButton1, 6);
        sViewsWithIds.put(R.id.phoneButton2, 7);
        sViewsWithIds.put(R.id.phoneButton3, 8);
        sViewsWithIds.put(R.id.phoneButton4, 9);
        sViewsWithIds.put(R.id.phoneButton5, 10);
        sViewsWithIds.put(R.id.phoneButton6, 11);
        sViewsWithIds.put(R.id.phoneButton7, 12);
        sViewsWithIds.put(R.id.phoneButton8, 13);
        sViewsWithIds.put(R.id.phoneButton9, 14);
        sViewsWithIds.put(R.id.phoneButtonPlus, 15);
        sViewsWithIds.put(R.id.phoneButton0, 16);
        sViewsWithIds.put(R.id.phoneButtonContact, 17);
        sViewsWithIds.put(R.id.doneButton, 18);
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.TextView contactName;
    @NonNull
    public final android.widget.ImageButton deleteButton;
    @NonNull
    public final android.widget.Button doneButton;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout numberPanal;
    @NonNull
    public final CustomNumberButton phoneButton0;
    @NonNull
    public final CustomNumberButton phoneButton1;
    @NonNull
    public final CustomNumberButton phoneButton2;
    @NonNull
    public final CustomNumberButton phoneButton3;
    @NonNull
    public final CustomNumberButton phoneButton4;
    @NonNull
    public final CustomNumberButton phoneButton5;
    @NonNull
    public final CustomNumberButton phoneButton6;
    @NonNull
    public final CustomNumberButton phoneButton7;
    @NonNull
    public final CustomNumberButton phoneButton8;
    @NonNull
    public final CustomNumberButton phoneButton9;
    @NonNull
    public final CustomNumberButton phoneButtonContact;
    @NonNull
    public final CustomNumberButton phoneButtonPlus;
    @NonNull
    public final android.widget.EditText phoneNumber;
    @NonNull
    public final android.widget.RelativeLayout phoneTextLayout;

    public FragmentCallPanelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The slot count of 19 is the 18 IDs plus the root at 0; it must exceed the largest index
        // in the table, or that index falls outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.contactName = (android.widget.TextView) bindings[3];
        this.deleteButton = (android.widget.ImageButton) bindings[4];
        this.doneButton = (android.widget.Button) bindings[18];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's marker tag is cleared after mapping, so calling bind on this root again would
        // throw at the tag check.
        this.mboundView0.setTag(null);
        this.numberPanal = (android.widget.RelativeLayout) bindings[5];
        // Trace for the digit zero: R.id.phoneButton0 maps to 16 in the table, so this cast reads
        // bindings[16]. Reading by digit, as bindings[0], would get the root LinearLayout and fail
        // the cast.
        this.phoneButton0 = (CustomNumberButton) bindings[16];
        this.phoneButton1 = (CustomNumberButton) bindings[6];
        this.phoneButton2 = (CustomNumberButton) bindings[7];
        this.phoneButton3 = (CustomNumberButton) bindings[8];
        this.phoneButton4 = (CustomNumberButton) bindings[9];
        this.phoneButton5 = (CustomNumberButton) bindings[10];
        this.phoneButton6 = (CustomNumberButton) bindings[11];
        this.phoneButton7 = (CustomNumberButton) bindings[12];
        this.phoneButton8 = (CustomNumberButton) bindings[13];
        this.phoneButton9 = (CustomNumberButton) bindings[14];
        this.phoneButtonContact = (CustomNumberButton) bindings[17];
        this.phoneButtonPlus = (CustomNumberButton) bindings[15];
        this.phoneNumber = (android.widget.EditText) bindings[2];
        this.phoneTextLayout = (android.widget.RelativeLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it, so hasPendingBindings
        // stays true until that pass runs.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change callback reports that nothing was
        // invalidated.
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Accepts any variable ID and stores nothing, so setting a variable neither marks the binding
     * dirty nor schedules a pass.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }


    @NonNull
    public static FragmentCallPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCallPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentCallPanelBinding>inflate(inflater, R.layout.fragment_call_panel, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentCallPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and attachToRoot false, so the root stays detached and no parent
     * applies the XML root's layout params. The tagged root then goes through bind's tag check.
     */
    @NonNull
    public static FragmentCallPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_call_panel, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentCallPanelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCallPanelBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_call_panel_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCallPanelBinding(bindingComponent, view);
    }
}
