/*
 * Wraps a layout whose LinearLayout root holds a BaseToolbar and a WebView, and exposes both as
 * final fields. Callers inflate through one of the static overloads or hand an existing root to
 * bind, which checks the root's layout tag. The constructor then maps three slots, records itself
 * on the root and schedules a first rebind. Rebinds only reset the dirty flag, because the layout
 * binds no variables.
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
import android.widget.LinearLayout;

import com.prireto.incognito.R;
import com.prireto.incognito.customviews.BaseToolbar;

public class FragmentTermsPrivacyBinding extends ViewDataBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	@NonNull
	public final WebView documentWebView;
	@NonNull
	private final LinearLayout mboundView0;
	private long mDirtyFlags = -1L;
	@NonNull
	public final BaseToolbar toolbar;

	public FragmentTermsPrivacyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// Slot numbers come from the static id table: the root is at 0, the toolbar at 1 and the
		// WebView at 2. The casts below depend on those view types, so a different view type in
		// the layout throws ClassCastException here.
		Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);

		// Fields are assigned in name order, not slot order; each reads its own slot, so the order
		// has no effect.
		this.documentWebView = ((WebView) bindings[2]);
		this.mboundView0 = ((LinearLayout) bindings[0]);
		this.mboundView0.setTag(null);
		this.toolbar = ((BaseToolbar) bindings[1]);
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

	/**
	 * No observable fields are registered, so no field change ever marks this binding dirty.
	 */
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
	public static FragmentTermsPrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentTermsPrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {

		return DataBindingUtil.inflate( inflater, R.layout.fragment_terms_privacy, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static FragmentTermsPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentTermsPrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		return bind(inflater.inflate( R.layout.fragment_terms_privacy, null, false), bindingComponent);
	}

	@NonNull
	public static FragmentTermsPrivacyBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentTermsPrivacyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// A root inflated from any other layout carries a different tag and fails here; for a view
		// with no tag, the message ends in "null".
		if (!"layout/fragment_terms_privacy_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
		} else {
			return new FragmentTermsPrivacyBinding(bindingComponent, view);
		}
	}

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put( R.id.toolbar, 1);
		sViewsWithIds.put( R.id.documentWebView, 2);
	}
}
