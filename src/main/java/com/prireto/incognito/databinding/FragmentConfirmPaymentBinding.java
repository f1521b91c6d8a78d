/*
 * Gives typed access to the 23 identified views of the payment-confirmation screen: toolbar,
 * header with coin image and credit texts, an error block, amount and card rows, a progress bar,
 * an auto-replenish switch with a spinner and message, and the purchase button. Callers get an
 * instance from the static inflate or bind methods. Both end with a binding whose fields the
 * constructor cast from the array that mapBindings filled using the static id table. The only
 * state is mDirtyFlags, guarded by the instance lock. It is set by invalidateAll, read by
 * hasPendingBindings and reset by executeBindings, and no method here changes a view's content.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import com.prireto.incognito.R;
import com.prireto.incognito.customviews.BaseToolbar;

public class FragmentConfirmPaymentBinding extends ViewDataBinding {

    /**
     * Null because no included layouts are mapped; mapBindings takes it unchanged.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives each of the 23 view ids its slot in the bindings array. Slot 0 is left for the root,
     * which is why the array is one larger.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout autoReplenishLinearLayout;
    @NonNull
    public final RelativeLayout confirmPaymentHeader;
    @NonNull
    public final TextView cpAmt;
    @NonNull
    public final TextView cpAvailableCredits;
    @NonNull
    public final ImageView cpCard;
    @NonNull
    public final ImageView cpCoins;
    @NonNull
    public final TextView cpCreditCount;
    @NonNull
    public final TextView cpCredits;
    @NonNull
    public final TextView cpDesc;
    @NonNull
    public final View cpDividerTop;
    @NonNull
    public final TextView cpExpires;
    @NonNull
    public final TextView cpMsg;
    @NonNull
    public final Button cpPurchase;
    @NonNull
    public final Spinner cpSpinner;
    @NonNull
    public final LinearLayout cpSpinnerLl;
    @NonNull
    public final Switch cpSwitch;
    @NonNull
    public final LinearLayout cpTitle;
    @NonNull
    public final LinearLayout errorLayout;
    @NonNull
    public final ImageView oopsInfo;
    @NonNull
    public final TextView oopsTitle;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RelativeLayout row;
    @NonNull
    public final BaseToolbar toolbar;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Begins at -1, with all bits set, so hasPendingBindings is true from construction until the
     * first executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the order in which the views are listed, and each must equal the
        // index the constructor casts. For example, cp_purchase is 23 and is read as a Button from
        // bindings[23].
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.confirmPaymentHeader, 2);
        sViewsWithIds.put(R.id.cp_coins, 3);
        sViewsWithIds.put(R.id.cp_title, 4);
        sViewsWithIds.put(R.id.cp_credits, 5);
        sViewsWithIds.put(R.id.cp_available_credits, 6);
        sViewsWithIds.put(R.id.errorLayout, 7);
        sViewsWithIds.put(R.id.oops_info, 8);
        sViewsWithIds.put(R.id.oops_title, 9);
        sViewsWithIds.put(R.id.cp_divider_top, 10);
        sViewsWithIds.put(R.id.cp_credit_count, 11);
        sViewsWithIds.put(R.id.cp_amt, 12);
        sViewsWithIds.put(R.id.row, 13);
        sViewsWithIds.put(R.id.cp_card, 14);
        sViewsWithIds.put(R.id.cp_desc, 15);
        sViewsWithIds.put(R.id.cp_expires, 16);
        sViewsWithIds.put(R.id.progressBar, 17);
        sViewsWithIds.put(R.id.autoReplenishLinearLayout, 18);
        sViewsWithIds.put(R.id.cp_switch, 19);
        sViewsWithIds.put(R.id.cp_spinner_ll, 20);
        sViewsWithIds.put(R.id.cp_msg, 21);
        sViewsWithIds.put(R.id.cp_spinner, 22);
        sViewsWithIds.put(R.id.cp_purchase, 23);
    }

    public FragmentConfirmPaymentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 24 slots are the root at index 0 and ids 1 to 23. A view missing from the inflated
        // tree would leave its slot null and its field null despite the annotation.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.autoReplenishLinearLayout = (LinearLayout) bindings[18];
        this.confirmPaymentHeader = (RelativeLayout) bindings[2];
        this.cpAmt = (TextView) bindings[12];
        this.cpAvailableCredits = (TextView) bindings[6];
        this.cpCard = (ImageView) bindings[14];
        this.cpCoins = (ImageView) bindings[3];
        this.cpCreditCount = (TextView) bindings[11];
        this.cpCredits = (TextView) bindings[5];
        this.cpDesc = (TextView) bindings[15];
        this.cpDividerTop = (View) bindings[10];
        this.cpExpires = (TextView) bindings[16];
        this.cpMsg = (TextView) bindings[21];
        // A wrong slot here would throw ClassCastException at construction, for example if index
        // 22, the Spinner, were read as a Button.
        this.cpPurchase = (Button) bindings[23];
        this.cpSpinner = (Spinner) bindings[22];
        this.cpSpinnerLl = (LinearLayout) bindings[20];
        this.cpSwitch = (Switch) bindings[19];
        this.cpTitle = (LinearLayout) bindings[4];
        this.errorLayout = (LinearLayout) bindings[7];
        this.rootLayout = (LinearLayout) bindings[0];
        // With the root's layout marker tag cleared, a second bind on this view fails the tag
        // check in bind.
        this.rootLayout.setTag(null);
        this.oopsInfo = (ImageView) bindings[8];
        this.oopsTitle = (TextView) bindings[9];
        this.progressBar = (ProgressBar) bindings[17];
        this.row = (RelativeLayout) bindings[13];
        this.toolbar = (BaseToolbar) bindings[1];
        // The root is tagged with this binding before the first rebind is requested.
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single pending bit under the lock that executeBindings also takes, so
                // neither thread loses the other's update.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a pass has been requested and not yet run. It is false only after
            // executeBindings has reset the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is kept: true comes back for every variable id and value, null included.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under one lock keeps a concurrent invalidateAll from being lost. The
        // flags are taken but drive no view update.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this returns false and no change can trigger a
        // rebind.
        return false;
    }

    @NonNull
    public static FragmentConfirmPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentConfirmPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,@Nullable DataBindingComponent bindingComponent) {
        // Passes the layout id to DataBindingUtil, which inflates it into root (attaching it if
        // attachToRoot is set) and returns the binding.
        return DataBindingUtil.<FragmentConfirmPaymentBinding>inflate(inflater, R.layout.fragment_confirm_payment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentConfirmPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentConfirmPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating without a parent gives the root no LayoutParams from its own layout
        // attributes, so a caller adding it to a container must supply them.
        return bind(inflater.inflate(R.layout.fragment_confirm_payment, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentConfirmPaymentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentConfirmPaymentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker, such as a view from another
        // layout or one already bound. The exception text includes the tag found, which may be
        // null.
        if (!"layout/fragment_confirm_payment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentConfirmPaymentBinding(bindingComponent, view);
    }

}
