/*
 * Binds a LinearLayout root holding one TextView to typed fields. bind or inflate yields the root,
 * and the tag check rejects roots that come from other layouts. The constructor maps two slots,
 * clears the root's marker tag and requests a first rebind. The dirty flag is the only state:
 * invalidateAll sets it and executeBindings clears it.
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

public class SpinnerItemBinding extends ViewDataBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	@NonNull
	public final TextView creditAmountTextView;
	@NonNull
	private final LinearLayout mboundView0;
	private long mDirtyFlags = -1L;

	public SpinnerItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// Index 0 is the tagged root, and index 1 is the TextView looked up through the single id
		// entry in the static table.
		Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);

		this.creditAmountTextView = ((TextView) bindings[1]);
		this.mboundView0 = ((LinearLayout) bindings[0]);
		this.mboundView0.setTag(null);
		this.setRootTag(root);
		this.invalidateAll();
	}

	public void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 1L;
		}

		this.requestRebind();
	}

	public boolean hasPendingBindings() {
		synchronized (this) {
			return this.mDirtyFlags != 0L;
		}
	}

	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	protected void executeBindings() {
		synchronized (this) {
			long dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
	}

	/**
	 * Accepts any id and value without storing either, so a caller always sees true.
	 */
	public boolean setVariable(int variableId, @Nullable Object variable) {
		return true;
	}

	@NonNull
	public static SpinnerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static SpinnerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		// With attachToRoot false, the parent only supplies layout parameters; with true, the
		// inflated root is added to it.
		return DataBindingUtil.inflate(inflater, R.layout.spinner_item, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static SpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static SpinnerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(R.layout.spinner_item, null, false), bindingComponent);
	}

	@NonNull
	public static SpinnerItemBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static SpinnerItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		if (!"layout/spinner_item_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
		} else {
			return new SpinnerItemBinding(bindingComponent, view);
		}
	}

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Whichever view carries this raw id is placed in slot 1, which the constructor casts to
		// TextView. The layout must contain a view with this id, or creditAmountTextView stays
		// null.
		sViewsWithIds.put(2131296487, 1);
	}
}
