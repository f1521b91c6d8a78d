/*
 * Gives typed access to the change-email screen's toolbar, email label, email entry field and
 * change button, plus its root LinearLayout. The static inflate and bind methods create an
 * instance, and the constructor fills the fields from a slot array that mapBindings builds using
 * the static id table. The dirty flag works as in the other screens: invalidateAll sets it,
 * hasPendingBindings reports it, and executeBindings clears it without changing any view.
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

public class FragmentChangeEmailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds four entries, with ids in slots 1 to 4; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button buttonChangeEmail;
    @NonNull
    public final EditText emailEntry;
    @NonNull
    public final TextView emailLable;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final BaseToolbar toolbar;
    /**
     * -1 marks everything pending until the constructor's invalidateAll sets the single 0x1 bit.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.email_lable, 2);
        sViewsWithIds.put(R.id.email_entry, 3);
        sViewsWithIds.put(R.id.button_change_email, 4);
    }

    public FragmentChangeEmailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // An array of 5 holds the root plus the four mapped views. The indexes read below must
        // match the values put in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.buttonChangeEmail = (Button) bindings[4];
        this.emailEntry = (EditText) bindings[3];
        this.emailLable = (TextView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // The marker tag that bind checks is removed here, so the same root cannot be bound twice.
        this.rootLayout.setTag(null);
        this.toolbar = (BaseToolbar) bindings[1];
        setRootTag(root);
        // Called last, after every field is set, so the first scheduled pass finds a fully built
        // binding.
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
        // No variables exist to store, so every id is accepted and ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags to zero under the lock is the only effect, and it makes
        // hasPendingBindings return false.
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
    public static FragmentChangeEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentChangeEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,@Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentChangeEmailBinding>inflate(inflater, R.layout.fragment_change_email, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentChangeEmailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentChangeEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so that the layout marker tag is
        // checked.
        return bind(inflater.inflate(R.layout.fragment_change_email, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentChangeEmailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentChangeEmailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root carrying any other tag, or none, makes this throw a RuntimeException naming the
        // tag that was found.
        if (!"layout/fragment_change_email_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentChangeEmailBinding(bindingComponent, view);
    }

}
