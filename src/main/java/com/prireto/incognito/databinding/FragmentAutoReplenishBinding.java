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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.R;
import com.prireto.incognito.customviews.BaseToolbar;
import com.prireto.incognito.customviews.CustomSwitch;

/**
 * Binding for the fragment_auto_replenish layout. It exposes the switch, spinner, message, billing
 * card row, the more image, the progress bar and the toolbar. It declares no variables.
 */
public class FragmentAutoReplenishBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout billingCardLl;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @NonNull
    public final TextView cpBillingCard;
    @NonNull
    public final TextView cpMsg;
    @NonNull
    public final Spinner cpSpinner;
    @NonNull
    public final LinearLayout cpSpinnerLl;
    @NonNull
    public final CustomSwitch cpSwitch;
    @NonNull
    public final LinearLayout mainView;
    @NonNull
    public final ImageView more;
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout rootLayout;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final BaseToolbar toolbar;
    
    static {
        sIncludes = null;
        // Slot 0 is the root, and ten ids fill slots 1 to 10 in the order put here. mainView takes
        // slot 2, and the switch and spinner controls take the slots after it.
        sViewsWithIds = new SparseIntArray();
        FragmentAutoReplenishBinding.sViewsWithIds.put(R.id.toolbar, 1);
        FragmentAutoReplenishBinding.sViewsWithIds.put(com.prireto.incognito.R.id.mainView, 2);
        FragmentAutoReplenishBinding.sViewsWithIds.put(com.prireto.incognito.R.id.cp_switch, 3);
        FragmentAutoReplenishBinding.sViewsWithIds.put(com.prireto.incognito.R.id.cp_spinner_ll, 4);
        FragmentAutoReplenishBinding.sViewsWithIds.put(com.prireto.incognito.R.id.cp_msg, 5);
        FragmentAutoReplenishBinding.sViewsWithIds.put(com.prireto.incognito.R.id.cp_spinner, 6);
        FragmentAutoReplenishBinding.sViewsWithIds.put(com.prireto.incognito.R.id.billing_card_ll, 7);
        FragmentAutoReplenishBinding.sViewsWithIds.put(com.prireto.incognito.R.id.cp_billing_card, 8);
        FragmentAutoReplenishBinding.sViewsWithIds.put(com.prireto.incognito.R.id.more, 9);
        FragmentAutoReplenishBinding.sViewsWithIds.put(com.prireto.incognito.R.id.progressBar, 10);
    }
    
    public FragmentAutoReplenishBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        super(dataBindingComponent, view, 0);
        // Starts with all bits set so the binding is dirty before invalidateAll runs.
        this.mDirtyFlags = -1L;
        // The count 11 is the root plus ten id slots. It must exceed the highest slot, 10, so that
        // slot is inside the array.
        final Object[] mapBindings = mapBindings(dataBindingComponent, view, 11, FragmentAutoReplenishBinding.sIncludes, FragmentAutoReplenishBinding.sViewsWithIds);
        this.billingCardLl = (RelativeLayout)mapBindings[7];
        this.cpBillingCard = (TextView)mapBindings[8];
        this.cpMsg = (TextView)mapBindings[5];
        // Slot 6 is the spinner itself, while slot 4 is its surrounding layout.
        this.cpSpinner = (Spinner)mapBindings[6];
        this.cpSpinnerLl = (LinearLayout)mapBindings[4];
        this.cpSwitch = (CustomSwitch)mapBindings[3];
        this.mainView = (LinearLayout)mapBindings[2];
        (this.rootLayout = (RelativeLayout)mapBindings[0]).setTag((Object)null);
        this.more = (ImageView)mapBindings[9];
        // Slot 10 is the highest in sViewsWithIds, at the last index of the array.
        this.progressBar = (ProgressBar)mapBindings[10];
        this.toolbar = (BaseToolbar)mapBindings[1];
        // The root's plain tag was just cleared, so a second bind() on this view throws.
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 1 is used, since there are no variables to track.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings has cleared the flags at least once.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are copied and cleared under the lock. Clearing them is all the rebind
            // does.
            final long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
    
    public static FragmentAutoReplenishBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }
    
    public static FragmentAutoReplenishBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        return (FragmentAutoReplenishBinding)DataBindingUtil.inflate(layoutInflater, com.prireto.incognito.R.layout.fragment_auto_replenish, viewGroup, b, dataBindingComponent);
    }
    
    public static FragmentAutoReplenishBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    public static FragmentAutoReplenishBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates without a parent or attach and reuses the tag check in bind().
        return bind(layoutInflater.inflate(com.prireto.incognito.R.layout.fragment_auto_replenish, (ViewGroup)null, false), dataBindingComponent);
    }
    
    public static FragmentAutoReplenishBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    public static FragmentAutoReplenishBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Only a view tagged with exactly this string is accepted. A null or any other tag throws.
        if (!"layout/fragment_auto_replenish_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAutoReplenishBinding(dataBindingComponent, view);
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // Returns false, because no observable field is registered here.
        return false;
    }
    
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        // The id and value are ignored, and true is returned for every call.
        return true;
    }
}
