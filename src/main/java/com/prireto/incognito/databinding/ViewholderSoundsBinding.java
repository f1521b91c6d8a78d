/*
 * Maps the viewholder_sounds layout onto typed fields; there are no variables, so once the views
 * are found nothing is ever bound into them. The root is exposed as the public field row rather
 * than kept private. inflate goes through DataBindingUtil, or inflates detached and calls bind,
 * which rejects views whose tag is not this layout's. Both paths end in the constructor, where
 * mapBindings fills four slots that are then cast to their fields. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under the object's lock.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prireto.incognito.R;

/**
 * Binding for viewholder_sounds: the row root with the sound image, name and preview button. No
 * variables.
 */
public class ViewholderSoundsBinding extends ViewDataBinding {

    /**
     * Null, because the layout includes no other layouts for mapBindings to bind.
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
    public final LinearLayout row;
    @NonNull
    public final ImageView soundHear;
    @NonNull
    public final ImageView soundImage;
    @NonNull
    public final TextView soundName;
    /**
     * All bits are set at construction, so the binding reads as pending until it is executed.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // sound_image and sound_hear are both ImageViews, so slots 1 and 3 must stay matched to
        // soundImage and soundHear, or the fields swap without a cast error.
        sViewsWithIds.put(R.id.sound_image, 1);
        sViewsWithIds.put(R.id.sound_name, 2);
        sViewsWithIds.put(R.id.sound_hear, 3);
    }

    public ViewholderSoundsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.row = (LinearLayout) bindings[0];
        // The root's tag carried the layout key only for bind's check; it is cleared on row before
        // setRootTag stores the binding.
        this.row.setTag(null);
        this.soundHear = (ImageView) bindings[3];
        this.soundImage = (ImageView) bindings[1];
        this.soundName = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single flag bit, since no variable has a flag of its own.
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
        // Any id is accepted and reported as set; nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reset under the lock, so an invalidateAll on another thread lands either before the
            // read, and is cleared with it, or after, and stays pending.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static ViewholderSoundsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewholderSoundsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ViewholderSoundsBinding>inflate(inflater, R.layout.viewholder_sounds, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewholderSoundsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewholderSoundsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the view comes back unattached, and bind then checks its tag.
        return bind(inflater.inflate(R.layout.viewholder_sounds, null, false), bindingComponent);
    }
    @NonNull
    public static ViewholderSoundsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewholderSoundsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag or another layout's tag fails the check, e.g. a view from
        // viewholder_recordings.
        if (!"layout/viewholder_sounds_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewholderSoundsBinding(bindingComponent, view);
    }

}
