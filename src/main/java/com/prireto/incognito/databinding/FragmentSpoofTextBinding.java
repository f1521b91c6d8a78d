/*
 * Binds a layout whose root is a single WebView to a typed handle. The inflate or bind calls
 * produce the view tree, bind checks the root's layout tag, and the constructor takes the WebView
 * from the mapped slots. A dirty flag, guarded by the instance lock, is set by invalidateAll,
 * cleared by executeBindings and read by hasPendingBindings. The layout has no variables or bound
 * expressions, so a rebind only clears that flag.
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
import android.webkit.WebView;

import com.prireto.incognito.R;

public class FragmentSpoofTextBinding extends ViewDataBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	/**
	 * Starts with every bit set; the constructor's invalidateAll then narrows it to the single bit
	 * this layout uses, and any nonzero value counts as pending.
	 */
	private long mDirtyFlags = -1L;
	@NonNull
	public final WebView webView;

	public FragmentSpoofTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// One slot only: the root is found by its layout tag and lands at index 0, and with no id
		// table or includes nothing else is collected, so the WebView is the root view itself.
		Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
		this.webView = ((WebView) bindings[0]);
		// Clears the plain layout tag now that mapping is done; setRootTag then records this
		// binding on the root so DataBindingUtil.getBinding can find it later.
		this.webView.setTag(null);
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

	public boolean setVariable(int variableId, @Nullable Object variable) {
		return true;
	}

	@NonNull
	public static FragmentSpoofTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentSpoofTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return DataBindingUtil.inflate(inflater, R.layout.fragment_spoof_text, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static FragmentSpoofTextBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentSpoofTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(R.layout.fragment_spoof_text, null, false), bindingComponent);
	}

	@NonNull
	public static FragmentSpoofTextBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentSpoofTextBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		if (!"layout/fragment_spoof_text_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		} else {
			return new FragmentSpoofTextBinding(bindingComponent, view);
		}
	}

	static {
		sIncludes = null;
		sViewsWithIds = null;
	}
}
