/*
 * Gives typed access to the views of the recordings fragment layout: an empty-state layout with an
 * image, two texts and a make-a-call button, a swipe-refresh container holding a recycler view,
 * and a progress bar. A static id table fixes slot indices, mapBindings fills the slots, and the
 * constructor casts them into fields, including the root itself as parentLayout. Every inflate
 * overload ends in DataBindingUtil or bind, and bind checks the root's tag first. A dirty-flag
 * long under the instance lock tracks pending passes, which only clear it.
 */
package com.prireto.incognito.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.prireto.incognito.R;
import com.prireto.incognito.base_classes.BaseRecyclerView;
import com.prireto.incognito.customviews.CustomTextView;

public class FragmentRecordingsBinding extends ViewDataBinding {

	// region variables

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(R.id.noRecordingsLayout, 1);
		sViewsWithIds.put(R.id.recordingsBlankImage, 2);
		sViewsWithIds.put(R.id.recordYourCalls, 3);
		sViewsWithIds.put(R.id.recordingsEmptyText, 4);
		sViewsWithIds.put(R.id.makeACallButton, 5);
		sViewsWithIds.put(R.id.refreshLayout, 6);
		sViewsWithIds.put(R.id.recordings_recyclerview, 7);
		sViewsWithIds.put(R.id.progressBar, 8);
	}

	@NonNull
	public final Button makeACallButton;
	@NonNull
	public final RelativeLayout noRecordingsLayout;
	/**
	 * This field is the root view from slot 0, and here it is public, so callers can reach the
	 * container directly.
	 */
	@NonNull
	public final RelativeLayout parentLayout;
	@NonNull
	public final ProgressBar progressBar;
	@NonNull
	public final CustomTextView recordYourCalls;
	@NonNull
	public final ImageView recordingsBlankImage;
	@NonNull
	public final CustomTextView recordingsEmptyText;
	@NonNull
	public final BaseRecyclerView recordingsRecyclerview;
	@NonNull
	public final SwipeRefreshLayout refreshLayout;
	/**
	 * Begins at -1 so hasPendingBindings is true from construction onward.
	 */
	private long mDirtyFlags = -1;

	// endregion

	// region constructors

	public FragmentRecordingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// Nine slots: the root at 0 plus eight ids. For example, refreshLayout comes from slot 6
		// and recordingsRecyclerview from slot 7.
		Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
		this.makeACallButton = (Button) bindings[5];
		this.noRecordingsLayout = (RelativeLayout) bindings[1];
		this.parentLayout = (RelativeLayout) bindings[0];
		// Clears the layout tag that bind verified, so a later bind on this same root fails.
		this.parentLayout.setTag(null);
		this.progressBar = (ProgressBar) bindings[8];
		this.recordYourCalls = (CustomTextView) bindings[3];
		this.recordingsBlankImage = (ImageView) bindings[2];
		this.recordingsEmptyText = (CustomTextView) bindings[4];
		this.recordingsRecyclerview = (BaseRecyclerView) bindings[7];
		this.refreshLayout = (SwipeRefreshLayout) bindings[6];

		// Saves this binding on the root so the binding library can retrieve it from the view.
		setRootTag(root);
		invalidateAll();
	}
	// endregion

	// region ViewDataBinding methods

	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 1;
		}
		// Runs after the lock is released, once the flag has been set to 1.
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
			// The snapshot and reset happen in one locked step, so an invalidation is never lost.
			// No view is updated from the snapshot.
			mDirtyFlags = 0;
		}
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable fields exist (the constructor passes 0), so every change is ignored.
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Answers true for any variable id without storing the value.
		return true;
	}

	// endregion

	// region static

	@NonNull
	public static FragmentRecordingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentRecordingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		// Delegates to DataBindingUtil with the caller's parent and attach choice, then returns
		// the binding for the inflated root.
		return DataBindingUtil.<FragmentRecordingsBinding>inflate(inflater, R.layout.fragment_recordings, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static FragmentRecordingsBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentRecordingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// Inflates with no parent and attachToRoot false, then validates the tag and constructs
		// through bind.
		return bind(inflater.inflate(R.layout.fragment_recordings, null, false), bindingComponent);
	}

	@NonNull
	public static FragmentRecordingsBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentRecordingsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// The tag must match exactly. An untagged view, including one already bound, makes the
		// message end in null.
		if (!"layout/fragment_recordings_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new FragmentRecordingsBinding(bindingComponent, view);
	}

	// endregion
}
