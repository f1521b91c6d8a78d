/*
 * Gives typed access to a layout whose root LinearLayout holds a FrameLayout that is found by its
 * id. Inflation either goes through DataBindingUtil or inflates without a parent and passes the
 * root to bind, which rejects any root lacking this layout's tag before constructing. The
 * constructor maps views into two slots, keeps the root and the container, and marks the binding
 * dirty. executeBindings then only clears that mark, since the binding has no variables or
 * observed fields.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.prireto.incognito.R;

public class FragmentSupportBinding extends ViewDataBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	@NonNull
	private final LinearLayout mboundView0;
	private long mDirtyFlags = -1L;
	@NonNull
	public final FrameLayout supportAnswerContainer;

	public FragmentSupportBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// Two slots: index 0 is the tagged root, and index 1 comes from the id table built in the
		// static block, so the FrameLayout must exist under that id or its slot stays null.
		Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
		this.mboundView0 = ((LinearLayout) bindings[0]);
		this.mboundView0.setTag(null);
		// Its tag is not cleared: the view was matched by its id rather than by a binding tag, so
		// its tag stays as the layout set it.
		this.supportAnswerContainer = ((FrameLayout) bindings[1]);
		this.setRootTag(root);
		this.invalidateAll();
	}

	public void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 1L;
		}

		// requestRebind schedules executeBindings for a later frame instead of running it now, so
		// hasPendingBindings stays true until that pass clears the flag.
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
	public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return DataBindingUtil.inflate( inflater, R.layout.fragment_support, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(R.layout.fragment_support, null, false), bindingComponent);
	}

	@NonNull
	public static FragmentSupportBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentSupportBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		if (!"layout/fragment_support_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
		} else {
			return new FragmentSupportBinding(bindingComponent, view);
		}
	}

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.supportAnswerContainer, 1);
	}
}
