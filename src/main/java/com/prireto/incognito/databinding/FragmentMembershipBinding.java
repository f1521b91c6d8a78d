/*
 * Binds the fragment_membership layout and exposes its toolbar, title, card views, plan and
 * billing text views, image and two buttons as final fields. Every static inflate or bind call
 * reaches the constructor, which asks mapBindings for a 14-slot array keyed by the sViewsWithIds
 * table and casts each slot to its field type. No variables are bound, so the synchronized dirty
 * flag only records that a rebind was requested, and executeBindings clears it.
 */
package com.prireto.incognito.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.prireto.incognito.R;
import com.prireto.incognito.customviews.BaseToolbar;

public class FragmentMembershipBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView billingDateExpiration;
    @NonNull
    public final TextView billingDateTitle;
    @NonNull
    public final Button cancelMembershipButton;
    @NonNull
    public final CardView enableCardView;
    @NonNull
    public final TextView enableCardViewTextView;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final CardView membershipDetailsCardView;
    @NonNull
    public final ImageView membershipImageView;
    @NonNull
    public final TextView planTitleTextView;
    @NonNull
    public final TextView planValueTextView;
    @NonNull
    public final Button selectMembershipButton;
    @NonNull
    public final View seperatorView;
    @NonNull
    public final TextView titleTextView;
    @NonNull
    public final BaseToolbar toolbar;
    /**
     * Read and written only under this object's lock. It is -1 in the constructor, 1 after
     * invalidateAll and 0 after executeBindings.
     */
    private long mDirtyFlags;

    public FragmentMembershipBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // The 13 table entries plus the root in slot 0 give the count of 14; a slot at or above
        // the count would be out of range.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.billingDateExpiration = (TextView) bindings[10];
        this.billingDateTitle = (TextView) bindings[9];
        this.cancelMembershipButton = (Button) bindings[13];
        this.enableCardView = (CardView) bindings[3];
        this.enableCardViewTextView = (TextView) bindings[4];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // bindings[0] is the root view. Clearing its plain tag means a second bind call on the
        // same view fails the tag check.
        this.mboundView0.setTag(null);
        this.membershipDetailsCardView = (CardView) bindings[5];
        this.membershipImageView = (ImageView) bindings[12];
        this.planTitleTextView = (TextView) bindings[6];
        this.planValueTextView = (TextView) bindings[7];
        this.selectMembershipButton = (Button) bindings[11];
        // Each cast must match the widget class used in the layout, or building the binding throws
        // ClassCastException.
        this.seperatorView = (View) bindings[8];
        this.titleTextView = (TextView) bindings[2];
        this.toolbar = (BaseToolbar) bindings[1];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Marks everything dirty so the next executeBindings pass runs, then requestRebind
            // schedules that pass.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings has run once, and true again after each
            // invalidateAll.
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for any variable id without storing it, because the class has no
        // variable fields.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so no observed field change triggers a rebind.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static FragmentMembershipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMembershipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout and build the binding, attaching it to root when
        // attachToRoot is set.
        return DataBindingUtil.<FragmentMembershipBinding>inflate(inflater, R.layout.fragment_membership, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentMembershipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMembershipBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_membership, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentMembershipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMembershipBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view from another layout; its tag must equal this exact string ending in _0.
        if (!"layout/fragment_membership_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentMembershipBinding(bindingComponent, view);
        }
    }

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(2131297055, 2);
        sViewsWithIds.put(2131296559, 3);
        sViewsWithIds.put(R.id.enableCardViewTextView, 4);
        sViewsWithIds.put(2131296690, 5);
        sViewsWithIds.put(R.id.planTitleTextView, 6);
        sViewsWithIds.put(2131296835, 7);
        sViewsWithIds.put(R.id.seperatorView, 8);
        sViewsWithIds.put(R.id.billingDateTitle, 9);
        sViewsWithIds.put(2131296371, 10);
        sViewsWithIds.put(2131296977, 11);
        sViewsWithIds.put(R.id.membershipImageView, 12);
        sViewsWithIds.put(2131296405, 13);
    }
}
