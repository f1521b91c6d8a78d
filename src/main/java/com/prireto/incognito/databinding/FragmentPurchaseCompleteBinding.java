/*
 * Gives typed access to the views of the purchase-complete layout: a toolbar, a tick image, a
 * title, an available-credits text, a done button and five spacer views between them. The static
 * id table and mapBindings decide which slot each view occupies, and the constructor casts those
 * slots into final fields. The inflate overloads reach the constructor through DataBindingUtil or
 * through bind, and bind rejects any root without the expected layout tag. A lock-guarded
 * dirty-flag long tracks pending passes, and with no variables a pass only resets it.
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
import android.widget.TextView;

import com.prireto.incognito.R;
import com.prireto.incognito.customviews.BaseToolbar;

public class FragmentPurchaseCompleteBinding extends ViewDataBinding {

	// region variables

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(R.id.toolbar, 1);
		sViewsWithIds.put(R.id.pc_space_1, 2);
		sViewsWithIds.put(R.id.pc_tick, 3);
		sViewsWithIds.put(R.id.pc_space_2, 4);
		sViewsWithIds.put(R.id.pc_title, 5);
		sViewsWithIds.put(R.id.pc_space_3, 6);
		sViewsWithIds.put(R.id.pc_available_credits, 7);
		sViewsWithIds.put(R.id.pc_space_4, 8);
		sViewsWithIds.put(R.id.pc_done, 9);
		sViewsWithIds.put(R.id.pc_space_5, 10);
	}

	// endregion

	public final TextView pcAvailableCredits;
	public final Button pcDone;
	/**
	 * The five spacers are typed as plain View, so only View methods can be used on them without a
	 * cast.
	 */
	public final View pcSpace1;
	public final View pcSpace2;
	public final View pcSpace3;
	public final View pcSpace4;
	public final View pcSpace5;
	public final ImageView pcTick;
	public final TextView pcTitle;
	public final BaseToolbar toolbar;
	@NonNull
	private final android.widget.LinearLayout mboundView0;
	/**
	 * An initial value of -1 makes hasPendingBindings true before the constructor's invalidateAll
	 * runs.
	 */
	private long mDirtyFlags = -1;

	// region constructors

	public FragmentPurchaseCompleteBinding(@NonNull DataBindingComponent bindingComponent,
	                                       @NonNull View root) {
		super(bindingComponent, root, 0);
		// Eleven slots: the root at 0 and ids 1 to 10. For example, pc_done is at 9 and fills
		// pcDone, and pc_space_5 is at 10.
		final Object[] bindings = mapBindings(bindingComponent,
				root,
				11,
				sIncludes,
				sViewsWithIds);
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		// Removes the layout tag that bind verified. A second bind on this root would therefore
		// fail the tag check.
		this.mboundView0.setTag(null);
		this.pcAvailableCredits = (TextView) bindings[7];
		this.pcDone = (Button) bindings[9];
		this.pcSpace1 = (View) bindings[2];
		this.pcSpace2 = (View) bindings[4];
		this.pcSpace3 = (View) bindings[6];
		this.pcSpace4 = (View) bindings[8];
		this.pcSpace5 = (View) bindings[10];
		this.pcTick = (android.widget.ImageView) bindings[3];
		this.pcTitle = (TextView) bindings[5];
		this.toolbar = (BaseToolbar) bindings[1];

		// Attaches this binding to the root view so the binding library can look it up from the
		// view.
		setRootTag(root);
		invalidateAll();
	}
	// endregion

	// region ViewDataBinding methods

	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 1;
		}
		// Flag updates hold the instance lock, and the rebind request is made only after that lock
		// is released.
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
			// Takes the flags and zeroes them in one locked step, so an invalidation that lands
			// during the pass stays set for the next pass.
			mDirtyFlags = 0;
		}
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observed fields are registered, so field changes are always ignored.
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {

		// Accepts every variable id and keeps nothing, so a setVariable call here has no visible
		// effect.
		return true;
	}

	// endregion

	// region static

	@NonNull
	public static FragmentPurchaseCompleteBinding inflate(@NonNull LayoutInflater inflater,
	                                                      @Nullable ViewGroup root,
	                                                      boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentPurchaseCompleteBinding inflate(@NonNull LayoutInflater inflater,
	                                                      @Nullable ViewGroup root,
	                                                      boolean attachToRoot,
	                                                      @Nullable DataBindingComponent
			                                                      bindingComponent) {
		// Passes the parent and attach flag to DataBindingUtil. Even with attachToRoot false, a
		// non-null parent still supplies layout params to the root.
		return DataBindingUtil.<FragmentPurchaseCompleteBinding>inflate(inflater,
				R.layout.fragment_purchase_complete,
				root,
				attachToRoot,
				bindingComponent);
	}

	@NonNull
	public static FragmentPurchaseCompleteBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentPurchaseCompleteBinding inflate(@NonNull LayoutInflater inflater,
	                                                      @Nullable DataBindingComponent
			                                                      bindingComponent) {
		// Inflates with a null parent and no attaching, then validates and binds through bind.
		return bind(inflater.inflate(R.layout.fragment_purchase_complete, null, false),
				bindingComponent);
	}

	@NonNull
	public static FragmentPurchaseCompleteBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentPurchaseCompleteBinding bind(@NonNull View view,
	                                                   @Nullable DataBindingComponent
			                                                   bindingComponent) {
		// Fails with the tag in the message when the view is not this layout's root, or when its
		// tag was already cleared by an earlier binding.
		if (!"layout/fragment_purchase_complete_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new FragmentPurchaseCompleteBinding(bindingComponent, view);
	}

	// endregion
}
