/*
 * Gives typed access to the views of the record-audio access layout: a mock dialog container with
 * a phone image, a question text, and allow and deny buttons, followed by an explanation text, a
 * when-asked text and a continue button. A static id table fixes each view's slot, mapBindings
 * fills those slots from the view tree, and the constructor casts them into non-null fields. Both
 * bind overloads and the parent-less inflate paths pass through one tag check before the
 * constructor runs. A dirty-flag long held under the instance lock tracks pending passes, and each
 * pass only resets it.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prireto.incognito.R;

public class FragmentRecordaudioAccessBinding extends ViewDataBinding {

	// region variables

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(R.id.dialogMockLayout, 1);
		sViewsWithIds.put(R.id.phoneImage, 2);
		sViewsWithIds.put(R.id.questionText, 3);
		sViewsWithIds.put(R.id.allowButton, 4);
		sViewsWithIds.put(R.id.denyButton, 5);
		sViewsWithIds.put(R.id.explanationTextView, 6);
		sViewsWithIds.put(R.id.when_asked, 7);
		sViewsWithIds.put(R.id.button_continue, 8);
	}

	@NonNull
	public final Button allowButton;
	@NonNull
	public final Button buttonContinue;
	@NonNull
	public final Button denyButton;
	@NonNull
	public final RelativeLayout dialogMockLayout;
	@NonNull
	public final TextView explanationTextView;
	@NonNull
	private final RelativeLayout mboundView0;
	@NonNull
	public final ImageView phoneImage;
	@NonNull
	public final TextView questionText;
	@NonNull
	public final TextView whenAsked;
	/**
	 * -1 sets every bit, so the binding counts as having pending work from the moment it is
	 * created.
	 */
	private long mDirtyFlags = -1L;

	// endregion

	// region constructors

	public FragmentRecordaudioAccessBinding(@NonNull DataBindingComponent bindingComponent,
	                                        @NonNull View root) {
		super(bindingComponent, root, 0);
		// Nine slots: the root at 0 plus the eight table entries. For example, allowButton is read
		// from slot 4 and buttonContinue from slot 8.
		Object[] bindings = mapBindings(bindingComponent,
				root,
				9,
				sIncludes,
				sViewsWithIds);
		this.allowButton = (Button) bindings[4];
		this.buttonContinue = (Button) bindings[8];
		this.denyButton = (Button) bindings[5];
		// The mock dialog container has its own slot, 1, separate from the views listed after it
		// in the table.
		this.dialogMockLayout = (RelativeLayout) bindings[1];
		this.explanationTextView = (TextView) bindings[6];
		this.mboundView0 = (RelativeLayout) bindings[0];
		// Clears the root's layout tag after the check in bind. Binding the same root a second
		// time then throws.
		this.mboundView0.setTag(null);
		this.phoneImage = (ImageView) bindings[2];
		this.questionText = (TextView) bindings[3];
		this.whenAsked = (TextView) bindings[7];


		// Registers this binding on the root view for later lookup by the binding library.
		setRootTag(root);
		// Forces one pending pass right after construction, because no variable will trigger it.
		invalidateAll();
	}
	// endregion

	// region ViewDataBinding methods

	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 1;
		}
		// The rebind is requested outside the synchronized block, after the flag is set.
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
			// Copy-and-reset under the lock keeps a concurrent invalidateAll from being dropped.
			// The copied value is not used to update any view.
			mDirtyFlags = 0;
		}
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// The superclass was given 0 observable fields, so returning false means a change never
		// causes a rebind.
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {

		// Returns true for any id, so callers see every variable as accepted while nothing is
		// kept.
		return true;
	}

	// endregion

	// region static

	@NonNull
	public static FragmentRecordaudioAccessBinding inflate(@NonNull LayoutInflater inflater,
	                                                       @Nullable ViewGroup root,
	                                                       boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentRecordaudioAccessBinding inflate(@NonNull LayoutInflater inflater,
	                                                       @Nullable ViewGroup root,
	                                                       boolean attachToRoot,
	                                                       @Nullable DataBindingComponent
			                                                       bindingComponent) {
		// DataBindingUtil inflates the layout under the given parent and builds this binding for
		// its root.
		return DataBindingUtil.<FragmentRecordaudioAccessBinding>inflate(inflater,
				R.layout.fragment_recordaudio_access,
				root,
				attachToRoot,
				bindingComponent);
	}

	@NonNull
	public static FragmentRecordaudioAccessBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentRecordaudioAccessBinding inflate(@NonNull LayoutInflater inflater,
	                                                       @Nullable DataBindingComponent
			                                                       bindingComponent) {
		// Uses a null parent and attachToRoot false, so the root has no parent layout params, and
		// bind then applies the tag check.
		return bind(inflater.inflate(R.layout.fragment_recordaudio_access, null, false),
				bindingComponent);
	}

	@NonNull
	public static FragmentRecordaudioAccessBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentRecordaudioAccessBinding bind(@NonNull View view,
	                                                    @Nullable DataBindingComponent
			                                                    bindingComponent) {
		// Only the root of this layout, still carrying its original tag, passes. Any other view
		// throws a RuntimeException that names the tag it found.
		if (!"layout/fragment_recordaudio_access_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new FragmentRecordaudioAccessBinding(bindingComponent, view);
	}

	// endregion
}
