/*
 * Binds the fragment_auto_replenish layout to typed references for a toolbar, a switch, a spinner
 * and its container, text views, an image, a progress bar and their parent layouts; no variables
 * are bound. The static table gives ten view ids slots 1 to 10, and mapBindings places the root in
 * slot 0. The constructor casts each slot into its field and then marks the whole binding dirty.
 * The inflate overloads reach the constructor through DataBindingUtil or through bind, which first
 * checks the root's layout tag. Pending state is one flag word read and written under the instance
 * lock, and executeBindings only clears it.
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.prireto.incognito.R;
import com.prireto.incognito.customviews.BaseToolbar;
import com.prireto.incognito.customviews.CustomSwitch;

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
        // Ids in snake case map to camel-case fields by slot. For example, R.id.cp_switch is slot
        // 3, which the constructor reads into cpSwitch.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.mainView, 2);
        sViewsWithIds.put(R.id.cp_switch, 3);
        sViewsWithIds.put(R.id.cp_spinner_ll, 4);
        sViewsWithIds.put(R.id.cp_msg, 5);
        sViewsWithIds.put(R.id.cp_spinner, 6);
        sViewsWithIds.put(R.id.billing_card_ll, 7);
        sViewsWithIds.put(R.id.cp_billing_card, 8);
        sViewsWithIds.put(R.id.more, 9);
        sViewsWithIds.put(R.id.progressBar, 10);
    }
    
    public FragmentAutoReplenishBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        super(dataBindingComponent, view, 0);
        // All bits are set before mapping, so the binding counts as pending throughout
        // construction.
        this.mDirtyFlags = -1L;
        // Ten table entries plus the root give the array size of 11. The highest slot, 10, holds
        // progressBar.
        final Object[] bindings = mapBindings(dataBindingComponent, view, 11, sIncludes, sViewsWithIds);
        // billingCardLl reads slot 7, the slot that R.id.billing_card_ll received above. A view of
        // another class at that id would make this cast throw.
        this.billingCardLl = (RelativeLayout)bindings[7];
        this.cpBillingCard = (TextView)bindings[8];
        this.cpMsg = (TextView)bindings[5];
        this.cpSpinner = (Spinner)bindings[6];
        this.cpSpinnerLl = (LinearLayout)bindings[4];
        this.cpSwitch = (CustomSwitch)bindings[3];
        this.mainView = (LinearLayout)bindings[2];
        (this.rootLayout = (RelativeLayout)bindings[0]).setTag(null);
        this.more = (ImageView)bindings[9];
        this.progressBar = (ProgressBar)bindings[10];
        this.toolbar = (BaseToolbar)bindings[1];
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Under the lock, the initial all-ones value is replaced by a single set bit.
            this.mDirtyFlags = 1L;
        }
        // Asks for executeBindings to be scheduled. The call is made outside the lock.
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true for any nonzero value, so the binding is pending from construction
            // until executeBindings runs.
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
            // Resetting to 0 is all the rebind does, because this layout evaluates nothing.
            this.mDirtyFlags = 0L;
        }
    }
    
    public static FragmentAutoReplenishBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(layoutInflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    public static FragmentAutoReplenishBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent dataBindingComponent) {
        // DataBindingUtil inflates R.layout.fragment_auto_replenish under the parent and returns
        // this binding type for its root.
        return DataBindingUtil.inflate(layoutInflater, R.layout.fragment_auto_replenish, root, attachToRoot, dataBindingComponent);
    }
    
    public static FragmentAutoReplenishBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    public static FragmentAutoReplenishBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflation without a parent leaves the view detached, and bind checks its tag before
        // construction.
        return bind(layoutInflater.inflate(R.layout.fragment_auto_replenish, null, false), dataBindingComponent);
    }
    
    public static FragmentAutoReplenishBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    public static FragmentAutoReplenishBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // The root's tag must equal this layout's marker. Any other tag, including none, throws a
        // RuntimeException that shows the tag found.
        if (!"layout/fragment_auto_replenish_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAutoReplenishBinding(dataBindingComponent, view);
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // There are no observed fields, so false is always returned and no rebind is requested.
        return false;
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Nothing is stored, and true is returned for every variable id.
        return true;
    }
}
