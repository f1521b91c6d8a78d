/*
 * Gives typed access to the views of the fragment_background_noise layout. A static inflate or
 * bind call produces the root view, the constructor maps its tagged views into final fields, and
 * the data-binding runtime then drives the dirty-flag methods. The layout declares no variables or
 * observable fields, so a binding pass only clears the pending flag and writes nothing to the
 * views. Callers reach the list, image button, container and description text directly through the
 * public fields.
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

public class FragmentBackgroundNoiseBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its slot in the array that mapBindings returns. Slot 0 is reserved for
     * the root, so IDs start at 1, and the slot count passed to mapBindings (5) must be one more
     * than the largest index.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.background_noise_select, 1);
        sViewsWithIds.put(R.id.bn_image_ll, 2);
        sViewsWithIds.put(R.id.bn_image, 3);
        sViewsWithIds.put(R.id.option_background_noise_desc, 4);
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.FrameLayout backgroundNoiseScreen;
    @NonNull
    public final android.widget.ListView backgroundNoiseSelect;
    @NonNull
    public final android.widget.ImageButton bnImage;
    @NonNull
    public final android.widget.LinearLayout bnImageLl;
    @NonNull
    public final android.widget.TextView optionBackgroundNoiseDesc;

    public FragmentBackgroundNoiseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Indices here must match the table above. bn_image maps to 3 and bn_image_ll maps to 2,
        // so bnImage reads bindings[3] even though it is assigned before bnImageLl; a mismatch
        // would fail the cast during construction.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.backgroundNoiseScreen = (android.widget.FrameLayout) bindings[0];
        // Clears the layout marker tag that bind checked, now that the root has been mapped.
        this.backgroundNoiseScreen.setTag(null);
        this.backgroundNoiseSelect = (android.widget.ListView) bindings[1];
        this.bnImage = (android.widget.ImageButton) bindings[3];
        this.bnImageLl = (android.widget.LinearLayout) bindings[2];
        this.optionBackgroundNoiseDesc = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // Marks the binding dirty and asks the runtime to schedule executeBindings, so the first
        // pass runs without any variable being set.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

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
    public static FragmentBackgroundNoiseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBackgroundNoiseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentBackgroundNoiseBinding>inflate(inflater, R.layout.fragment_background_noise, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentBackgroundNoiseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBackgroundNoiseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_background_noise, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentBackgroundNoiseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBackgroundNoiseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view that was not inflated from this layout, throwing a RuntimeException that
        // reports the tag it found.
        if (!"layout/fragment_background_noise_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentBackgroundNoiseBinding(bindingComponent, view);
    }
}
