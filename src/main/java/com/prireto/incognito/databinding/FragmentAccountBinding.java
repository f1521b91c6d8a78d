/*
 * Binds the fragment_account layout to typed references for a toolbar, two row views, a recycler
 * list, a switch and a text view; the layout has no bound variables. A static table gives each
 * view id an array slot, mapBindings fills the array from the inflated tree, and the constructor
 * casts each slot into its field. The inflate overloads either let DataBindingUtil build the
 * binding or inflate the view and pass it to bind, which checks the root tag first. Pending work
 * is tracked in one flag word under the instance lock, and executeBindings simply resets it.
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
import com.prireto.incognito.base_classes.BaseRecyclerView;
import com.prireto.incognito.customviews.BaseToolbar;
import com.prireto.incognito.customviews.CustomRowLayout;
import com.prireto.incognito.customviews.CustomSwitch;

public class FragmentAccountBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CustomRowLayout addLoginMethod;
    @NonNull
    public final CustomRowLayout changeEmailRow;
    @NonNull
    public final CustomSwitch emailOptIn;
    @NonNull
    public final BaseRecyclerView loginMethodRecyclerview;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final BaseToolbar toolbar;

    static  {
        sIncludes = null;
        // Slots are numbered from 1 because slot 0 is the root. Six ids plus the root give the
        // array size of 7 used in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.changeEmailRow, 2);
        sViewsWithIds.put(R.id.loginMethodRecyclerview, 3);
        sViewsWithIds.put(R.id.addLoginMethod, 4);
        sViewsWithIds.put(R.id.emailOptIn, 5);
        sViewsWithIds.put(R.id.textView2, 6);
    }
    
    public FragmentAccountBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        super(dataBindingComponent, view, 0);
        // Set to all ones before mapping, so the binding reads as pending during construction.
        this.mDirtyFlags = -1L;
        final Object[] bindings = mapBindings(dataBindingComponent, view, 7, sIncludes, sViewsWithIds);
        // Fields are filled by slot number from the id table, not in declaration order. For
        // example, addLoginMethod comes from slot 4, which is R.id.addLoginMethod. A view of
        // another class at that id would fail this cast.
        this.addLoginMethod = (CustomRowLayout)bindings[4];
        this.changeEmailRow = (CustomRowLayout)bindings[2];
        this.emailOptIn = (CustomSwitch)bindings[5];
        this.loginMethodRecyclerview = (BaseRecyclerView)bindings[3];
        (this.rootLayout = (LinearLayout)bindings[0]).setTag(null);
        this.textView2 = (TextView)bindings[6];
        this.toolbar = (BaseToolbar)bindings[1];
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The lock keeps this write from interleaving with the read in hasPendingBindings or
            // the reset in executeBindings.
            this.mDirtyFlags = 1L;
        }
        // Schedules executeBindings. It is called outside the synchronized block.
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long dirtyFlags = this.mDirtyFlags;
            // Nothing in this layout is evaluated, so resetting to 0 finishes the rebind.
            this.mDirtyFlags = 0L;
        }
    }
    
    public static FragmentAccountBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(layoutInflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    public static FragmentAccountBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent dataBindingComponent) {
        // DataBindingUtil inflates R.layout.fragment_account under the given parent and returns
        // the binding typed as this class.
        return DataBindingUtil.inflate(layoutInflater, R.layout.fragment_account, root, attachToRoot, dataBindingComponent);
    }
    
    public static FragmentAccountBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    public static FragmentAccountBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // A null parent with attachToRoot false leaves the new view detached; bind then validates
        // its tag.
        return bind(layoutInflater.inflate(R.layout.fragment_account, null, false), dataBindingComponent);
    }
    
    public static FragmentAccountBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    public static FragmentAccountBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // The tag must equal this layout's marker exactly; any other tag, or none, raises a
        // RuntimeException that quotes the tag it found.
        if (!"layout/fragment_account_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAccountBinding(dataBindingComponent, view);
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are tracked, so no change ever triggers a rebind.
        return false;
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Accepts any variable id without storing it.
        return true;
    }
}
