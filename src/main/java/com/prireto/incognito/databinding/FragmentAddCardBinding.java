/*
 * Binds the fragment_add_card layout to typed references for a card entry form: a toolbar,
 * labelled text fields, the layouts that group them, an info button and a submit button. No
 * variables or expressions are bound. A static table assigns 17 view ids to array slots 1 to 17.
 * mapBindings fills that array from the inflated tree, with the root in slot 0, and the
 * constructor casts every slot into a field. The inflate and bind overloads all end in the
 * constructor. bind rejects a root whose tag does not name this layout. A single dirty-flag word,
 * guarded by the instance lock, marks pending work, and executeBindings only resets it.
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
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prireto.incognito.R;
import com.prireto.incognito.customviews.BaseToolbar;

public class FragmentAddCardBinding extends ViewDataBinding {
    @NonNull
    public final TextView CreditCardCvvLabel;
    @NonNull
    public final TextView CreditCardExpirationLabel;
    @NonNull
    public final TextView CreditCardNumberLabel;
    @NonNull
    public final TextView CreditCardZipLabel;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @NonNull
    public final RelativeLayout cardCvv;
    @NonNull
    public final LinearLayout cardExpiration;
    @NonNull
    public final LinearLayout cardExpirationAndCvv;
    @NonNull
    public final LinearLayout cardNumber;
    @NonNull
    public final Button cardSubmitButton;
    @NonNull
    public final LinearLayout cardZip;
    @NonNull
    public final LinearLayout ccvLinearLayout;
    @NonNull
    public final ImageButton cvvInfoButton;
    @NonNull
    public final EditText enterCardCVVEditText;
    @NonNull
    public final EditText enterCardExp;
    @NonNull
    public final EditText enterCardNumberEditText;
    @NonNull
    public final EditText enterCardZipEditText;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final BaseToolbar mainToolbar;
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout rootLayout;
    
    static {
        sIncludes = null;
        // Slot numbers are assigned in the order of these puts. Slot 0 is left for the root, so 17
        // ids need an array of 18.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainToolbar, 1);
        sViewsWithIds.put(R.id.cardNumber, 2);
        sViewsWithIds.put(R.id.CreditCardNumberLabel, 3);
        sViewsWithIds.put(R.id.enterCardNumberEditText, 4);
        sViewsWithIds.put(R.id.cardExpirationAndCvv, 5);
        sViewsWithIds.put(R.id.cardExpiration, 6);
        sViewsWithIds.put(R.id.CreditCardExpirationLabel, 7);
        sViewsWithIds.put(R.id.enterCardExp, 8);
        sViewsWithIds.put(R.id.cardCvv, 9);
        sViewsWithIds.put(R.id.ccvLinearLayout, 10);
        sViewsWithIds.put(R.id.CreditCardCvvLabel, 11);
        sViewsWithIds.put(R.id.cvvInfoButton, 12);
        sViewsWithIds.put(R.id.enterCardCVVEditText, 13);
        sViewsWithIds.put(R.id.cardZip, 14);
        sViewsWithIds.put(R.id.CreditCardZipLabel, 15);
        sViewsWithIds.put(R.id.enterCardZipEditText, 16);
        sViewsWithIds.put(R.id.cardSubmitButton, 17);
    }
    
    public FragmentAddCardBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        super(dataBindingComponent, view, 0);
        // Every bit is set before mapping begins, so the binding reports pending bindings while it
        // is being built.
        this.mDirtyFlags = -1L;
        // The size 18 must cover the highest slot in the id table, 17, plus the root. A smaller
        // size would leave later slots out of the array.
        final Object[] bindings = mapBindings(dataBindingComponent, view, 18, sIncludes, sViewsWithIds);
        // Each field reads the slot its id received above, not its position among the
        // declarations. CreditCardCvvLabel is slot 11 and enterCardExp is slot 8. If a view at an
        // id has a different class than its field, the cast throws.
        this.CreditCardCvvLabel = (TextView)bindings[11];
        this.CreditCardExpirationLabel = (TextView)bindings[7];
        this.CreditCardNumberLabel = (TextView)bindings[3];
        this.CreditCardZipLabel = (TextView)bindings[15];
        this.cardCvv = (RelativeLayout)bindings[9];
        this.cardExpiration = (LinearLayout)bindings[6];
        this.cardExpirationAndCvv = (LinearLayout)bindings[5];
        this.cardNumber = (LinearLayout)bindings[2];
        this.cardSubmitButton = (Button)bindings[17];
        this.cardZip = (LinearLayout)bindings[14];
        this.ccvLinearLayout = (LinearLayout)bindings[10];
        this.cvvInfoButton = (ImageButton)bindings[12];
        this.enterCardCVVEditText = (EditText)bindings[13];
        this.enterCardExp = (EditText)bindings[8];
        this.enterCardNumberEditText = (EditText)bindings[4];
        this.enterCardZipEditText = (EditText)bindings[16];
        this.mainToolbar = (BaseToolbar)bindings[1];
        // Slot 0 holds the root, which has no entry in the id table.
        this.rootLayout = (RelativeLayout)bindings[0];
        // Clearing the layout tag here means bind will reject this root if it is passed in again.
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Narrows the all-ones value from construction to a single bit. The result is still
            // nonzero, so the binding stays pending.
            this.mDirtyFlags = 1L;
        }
        // requestRebind schedules executeBindings after the lock has been released.
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The binding is pending for any value other than 0.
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
            // With nothing to evaluate, the whole rebind is this reset to 0.
            this.mDirtyFlags = 0L;
        }
    }
    
    public static FragmentAddCardBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(layoutInflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    public static FragmentAddCardBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent dataBindingComponent) {
        // DataBindingUtil inflates R.layout.fragment_add_card into the given parent and returns
        // the binding for its root.
        return DataBindingUtil.inflate(layoutInflater, R.layout.fragment_add_card, root, attachToRoot, dataBindingComponent);
    }
    
    public static FragmentAddCardBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    public static FragmentAddCardBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // The view is inflated with no parent, so it stays detached, and bind applies the tag
        // check before constructing.
        return bind(layoutInflater.inflate(R.layout.fragment_add_card, null, false), dataBindingComponent);
    }
    
    public static FragmentAddCardBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    public static FragmentAddCardBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // A view inflated from any other layout, or one with no tag, fails this comparison. The
        // exception message includes the tag that was found.
        if (!"layout/fragment_add_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAddCardBinding(dataBindingComponent, view);
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The layout observes no fields, so this reports that no rebind is needed.
        return false;
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // The variable is ignored and true is returned for every id.
        return true;
    }
}
