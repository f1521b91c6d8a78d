/*
 * Provides typed fields for a LinearLayout root that holds a toolbar, three labelled EditText rows
 * for the current, new and confirmed PIN, two divider views and a button. A static table maps
 * fifteen view ids to slots 1 to 15. mapBindings fills a sixteen-slot array from that table, and
 * the constructor casts each slot to its field. bind makes sure the root carries this layout's
 * tag. The dirty flag only records that a rebind is due, since there are no variables or observed
 * fields.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prireto.incognito.R;
import com.prireto.incognito.customviews.BaseToolbar;

public class FragmentUpdatePinBinding extends ViewDataBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	@NonNull
	public final EditText confirmPinEntry;
	@NonNull
	public final TextView confirmPinLable;
	@NonNull
	public final View currentPinDividerBottom;
	@NonNull
	public final EditText currentPinEntry;
	@NonNull
	public final TextView currentPinLable;
	@NonNull
	public final LinearLayout currentPinLl;
	@NonNull
	public final LinearLayout currentPinSection;
	@NonNull
	public final LinearLayout loginEntrySection;
	@NonNull
	public final LinearLayout loginScreen;
	@NonNull
	private final LinearLayout mboundView0;
	private long mDirtyFlags = -1L;
	@NonNull
	public final View newConfirmDividerBottom;
	@NonNull
	public final EditText newPinEntry;
	@NonNull
	public final TextView newPinLable;
	@NonNull
	public final LinearLayout newPinLl;
	@NonNull
	public final BaseToolbar toolbar;
	@NonNull
	public final Button updatePinCodeButton;


	public FragmentUpdatePinBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);

		// Sixteen slots: index 0 holds the tagged root and indices 1 to 15 come from the id table,
		// so this count must stay one above the table's largest index.
		Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);

		// Each cast must match the view's type in the layout; for example, the view mapped to slot
		// 13 must be an EditText, or construction throws ClassCastException.
		this.confirmPinEntry = (EditText) bindings[13];
		this.confirmPinLable = (TextView) bindings[12];
		// Declared as a plain View, so the layout may use any view type for this divider.
		this.currentPinDividerBottom = (View) bindings[7];
		this.currentPinEntry = (EditText) bindings[6];
		this.currentPinLable = (TextView) bindings[5];
		this.currentPinLl = (LinearLayout) bindings[4];
		this.currentPinSection = (LinearLayout) bindings[3];
		this.loginEntrySection = (LinearLayout) bindings[8];
		this.loginScreen = (LinearLayout) bindings[2];
		this.mboundView0 = (LinearLayout) bindings[0];
		// Only the root's tag is cleared: the root is the one view matched by its layout tag,
		// while every other slot was matched by id.
		this.mboundView0.setTag(null);
		this.newConfirmDividerBottom = (View) bindings[14];
		this.newPinEntry = (EditText) bindings[11];
		this.newPinLable = (TextView) bindings[10];
		this.newPinLl = (LinearLayout) bindings[9];
		this.toolbar = (BaseToolbar) bindings[1];
		this.updatePinCodeButton = (Button) bindings[15];
		this.setRootTag(root);
		this.invalidateAll();
	}

	public void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 1L;
		}

		// invalidateAll may be called from any thread; the lock above makes the flag write visible
		// to the read-and-clear in executeBindings.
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
			// The read and the reset happen under one lock. An invalidateAll that races with this
			// call is either cleared here or leaves the flag set, with its own requestRebind, for
			// the next pass.
			long dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
	}

	public boolean setVariable(int variableId, @Nullable Object variable) {
		return true;
	}

	@NonNull
	public static FragmentUpdatePinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentUpdatePinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {

		return DataBindingUtil.inflate( inflater, R.layout.fragment_update_pin, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static FragmentUpdatePinBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentUpdatePinBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(R.layout.fragment_update_pin, null, false), bindingComponent);
	}

	@NonNull
	public static FragmentUpdatePinBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentUpdatePinBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// For example, passing the root of the spinner item layout throws here, because its tag
		// names that layout instead.
		if (!"layout/fragment_update_pin_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
		} else {
			return new FragmentUpdatePinBinding(bindingComponent, view);
		}
	}

	static {
		sIncludes = null;
		// Each put gives one id its slot. Adding a view means adding an entry here, raising the
		// slot count in the constructor and assigning the new field from its slot.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put( R.id.toolbar, 1);
		sViewsWithIds.put( R.id.login_screen, 2);
		sViewsWithIds.put( R.id.current_pin_section, 3);
		sViewsWithIds.put( R.id.current_pin_ll, 4);
		sViewsWithIds.put( R.id.current_pin_lable, 5);
		sViewsWithIds.put( R.id.current_pin_entry, 6);
		sViewsWithIds.put( R.id.current_pin_divider_bottom, 7);
		sViewsWithIds.put( R.id.login_entry_section, 8);
		sViewsWithIds.put( R.id.new_pin_ll, 9);
		sViewsWithIds.put( R.id.new_pin_lable, 10);
		sViewsWithIds.put( R.id.new_pin_entry, 11);
		sViewsWithIds.put( R.id.confirm_pin_lable, 12);
		sViewsWithIds.put( R.id.confirm_pin_entry, 13);
		sViewsWithIds.put( R.id.new_confirm_divider_bottom, 14);
		sViewsWithIds.put( R.id.update_pin_code_button, 15);
	}
}
