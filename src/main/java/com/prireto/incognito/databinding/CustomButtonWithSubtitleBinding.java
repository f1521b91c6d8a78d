/*
 * Holds the three views of the custom_button_with_subtitle layout: the LinearLayout root and the
 * TextViews for the title and the subtitle. A static inflate or bind call checks the root's layout
 * tag and then runs the constructor. The constructor maps the view tree into numbered slots,
 * stores the views in final fields and marks the binding dirty. The dirty flag is read by
 * hasPendingBindings and cleared by executeBindings, always under the instance lock; no view
 * content is set from code here.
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
 * Binding for custom_button_with_subtitle: the frame root with the title and the subtitle. No
 * variables.
 */
public class CustomButtonWithSubtitleBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no included bindings
     * to create.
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
    public final LinearLayout buttonFrame;
    @NonNull
    public final TextView callTitle;
    @NonNull
    public final TextView callTitleSub;
    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows it to the single bit 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.callTitle, 1);
        sViewsWithIds.put(R.id.callTitleSub, 2);
    }

    public CustomButtonWithSubtitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the tree under root and fills a 3-slot array: root goes to slot 0, callTitle to
        // slot 1 and callTitleSub to slot 2, as mapped in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.buttonFrame = (LinearLayout) bindings[0];
        // Clears the root's plain tag, the one bind checks, so calling bind a second time on this
        // same view throws.
        this.buttonFrame.setTag(null);
        this.callTitle = (TextView) bindings[1];
        this.callTitleSub = (TextView) bindings[2];
        setRootTag(root);
        // Runs last, once every final field is assigned, so the first scheduled rebind finds all
        // views in place.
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

    /**
     * Takes and zeroes the flags in one locked step, so an invalidateAll racing with this pass
     * either is consumed now or leaves a nonzero flag for the next pass.
     */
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
        return false;
    }

    @NonNull
    public static CustomButtonWithSubtitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CustomButtonWithSubtitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CustomButtonWithSubtitleBinding>inflate(inflater, R.layout.custom_button_with_subtitle, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CustomButtonWithSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CustomButtonWithSubtitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through the same tag check as a
        // direct bind call.
        return bind(inflater.inflate(R.layout.custom_button_with_subtitle, null, false), bindingComponent);
    }
    @NonNull
    public static CustomButtonWithSubtitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CustomButtonWithSubtitleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag or a tag from another layout fails equals, so any view not inflated from this
        // layout, or already bound once, gets a RuntimeException that names the tag it had.
        if (!"layout/custom_button_with_subtitle_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CustomButtonWithSubtitleBinding(bindingComponent, view);
    }

}
