/*
 * Gives typed access to the views of the payment fragment layout. A static table assigns each view
 * id a slot, mapBindings fills a slot array from the inflated view tree, and the constructor
 * copies those slots into final fields. Every inflate overload ends in DataBindingUtil or in bind,
 * and bind checks the root's layout tag before it constructs the binding. A dirty-flag long,
 * guarded by the instance lock, records pending work; no variables or observed fields exist, so a
 * binding pass only clears it.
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prireto.incognito.R;
import com.prireto.incognito.base_classes.BaseRecyclerView;
import com.prireto.incognito.customviews.BaseToolbar;

public class FragmentPaymentBinding extends ViewDataBinding {

	// region variables

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(R.id.toolbar, 1);
		sViewsWithIds.put(R.id.payment_coins_stack, 2);
		sViewsWithIds.put(R.id.payment_youve_selected, 3);
		sViewsWithIds.put(R.id.payment_credits_and_amount, 4);
		sViewsWithIds.put(R.id.paymentMethodsRecyclerView, 5);
		sViewsWithIds.put(R.id.progressBar, 6);
	}

	public final ImageView paymentCoinsStack;
	public final TextView paymentCreditsAndAmount;
	public final BaseRecyclerView paymentMethodsRecyclerView;
	public final TextView paymentYouveSelected;
	public final ProgressBar progressBar;
	public final BaseToolbar toolbar;
	@NonNull
	private final android.widget.RelativeLayout mboundView0;
	/**
	 * Starts at -1 with every bit set, so a new binding reports pending work. invalidateAll then
	 * sets it to 1, and executeBindings sets it to 0.
	 */
	private long mDirtyFlags = -1;

	// endregion

	// region constructors

	public FragmentPaymentBinding(@NonNull DataBindingComponent bindingComponent,
	                              @NonNull View root) {
		super(bindingComponent, root, 0);
		// Seven slots: the root at 0 plus the six ids from the table, so toolbar lands in slot 1
		// and progressBar in slot 6.
		final Object[] bindings = mapBindings(bindingComponent,
				root,
				7,
				sIncludes,
				sViewsWithIds);
		this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
		// Clears the layout tag that bind checked. After this, calling bind again on the same root
		// throws, because its tag is now null.
		this.mboundView0.setTag(null);
		this.paymentCoinsStack = (android.widget.ImageView) bindings[2];
		this.paymentCreditsAndAmount = (TextView) bindings[4];
		this.paymentMethodsRecyclerView = (BaseRecyclerView) bindings[5];
		this.paymentYouveSelected = (TextView) bindings[3];
		this.progressBar = (android.widget.ProgressBar) bindings[6];
		this.toolbar = (BaseToolbar) bindings[1];

		// Stores this binding on the root view so the binding library can find it from that view
		// later.
		setRootTag(root);
		// Marks the binding dirty and schedules a pass, so the first executeBindings runs even
		// though no variable was set.
		invalidateAll();
	}

	// endregion

	// region ViewDataBinding methods

	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 1;
		}
		requestRebind();
	}

	public boolean hasPendingBindings() {
		synchronized (this) {
			return mDirtyFlags != 0;
		}
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			// Reads and resets under one lock, so an invalidateAll arriving between the read and
			// the reset is not lost. Nothing is bound from the flags, so clearing them is the
			// pass's only effect.
			mDirtyFlags = 0;
		}
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// The constructor passes 0 observed fields, so nothing here ever asks for a rebind.
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Reports any variable id as accepted without storing the value.
		return true;
	}

	// endregion

	// region static

	@NonNull
	public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
	                                             @Nullable ViewGroup root,
	                                             boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
	                                             @Nullable ViewGroup root,
	                                             boolean attachToRoot,
	                                             @Nullable DataBindingComponent bindingComponent) {
		return DataBindingUtil.<FragmentPaymentBinding>inflate(inflater,
				R.layout.fragment_payment,
				root,
				attachToRoot,
				bindingComponent);
	}

	@NonNull
	public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
	                                             @Nullable DataBindingComponent bindingComponent) {
		// Inflates with no parent and attachToRoot false, so the root gets no parent layout
		// params. It then goes through the same tag check as bind.
		return bind(inflater.inflate(R.layout.fragment_payment, null, false), bindingComponent);
	}

	@NonNull
	public static FragmentPaymentBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentPaymentBinding bind(@NonNull View view,
	                                           @Nullable DataBindingComponent bindingComponent) {
		// The root must carry exactly this layout tag. Any other view fails here, and so does a
		// view already bound, because the constructor cleared its tag.
		if (!"layout/fragment_payment_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new FragmentPaymentBinding(bindingComponent, view);
	}

	// endregion
}
