/*
 * Binds the views of the fragment_call_access layout: a root RelativeLayout holding an inner
 * RelativeLayout, an image, three text views and three buttons. Construction maps the eight tagged
 * views plus the root into fields in one pass; the root is kept private as mboundView0 and the
 * rest are public. With no variables declared, the dirty-flag cycle of invalidateAll,
 * hasPendingBindings and executeBindings only sets and clears a single bit. A binding comes either
 * from inflating the layout through an inflate overload or from passing an already inflated root
 * to bind, which checks its layout tag first.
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

public class FragmentCallAccessBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Nine slots in total, with the root at 0 and IDs 1 through 8 in layout order, which is why
     * mapBindings receives 9.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dialogMockLayout, 1);
        sViewsWithIds.put(R.id.phoneImage, 2);
        sViewsWithIds.put(R.id.questionText, 3);
        sViewsWithIds.put(R.id.allowButton, 4);
        sViewsWithIds.put(R.id.denyButton, 5);
        sViewsWithIds.put(R.id.explanationTextView, 6);
        sViewsWithIds.put(R.id.when_asked, 7);
        sViewsWithIds.put(R.id.button_continue, 8);
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.Button allowButton;
    @NonNull
    public final android.widget.Button buttonContinue;
    @NonNull
    public final android.widget.Button denyButton;
    @NonNull
    public final android.widget.RelativeLayout dialogMockLayout;
    @NonNull
    public final android.widget.TextView explanationTextView;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.ImageView phoneImage;
    @NonNull
    public final android.widget.TextView questionText;
    @NonNull
    public final android.widget.TextView whenAsked;

    public FragmentCallAccessBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the tree under root once and fills each slot from the ID table. For
        // example, allowButton's ID maps to 4, so it is read from bindings[4] and cast to Button.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.allowButton = (android.widget.Button) bindings[4];
        this.buttonContinue = (android.widget.Button) bindings[8];
        this.denyButton = (android.widget.Button) bindings[5];
        this.dialogMockLayout = (android.widget.RelativeLayout) bindings[1];
        this.explanationTextView = (android.widget.TextView) bindings[6];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.phoneImage = (android.widget.ImageView) bindings[2];
        this.questionText = (android.widget.TextView) bindings[3];
        this.whenAsked = (android.widget.TextView) bindings[7];
        setRootTag(root);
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
        // True while any dirty bit is set, which covers the time right after construction and
        // after invalidateAll. It becomes false only once executeBindings has swapped the flags
        // back to 0.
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
        // Swapping the flags to 0 under the lock ends the pending state; a later invalidateAll
        // sets bit 0x1 again and schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }


    @NonNull
    public static FragmentCallAccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCallAccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentCallAccessBinding>inflate(inflater, R.layout.fragment_call_access, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentCallAccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCallAccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_call_access, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentCallAccessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCallAccessBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root from another layout fails here with a RuntimeException that reports the tag
        // found. So does a root already bound once, because the constructor cleared its tag.
        if (!"layout/fragment_call_access_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCallAccessBinding(bindingComponent, view);
    }
}
