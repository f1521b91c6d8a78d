/*
 * Gives typed access to the views of the fragment_legacy_login layout: a PIN entry, a login
 * button, a forgot-login text, a progress bar and a toolbar. bind checks the root's layout tag.
 * The constructor maps the tree once into a nine-slot array and casts each slot into a field. The
 * dirty flag only records whether executeBindings still has to run, since nothing is bound to
 * data.
 */
package com.prireto.incognito.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prireto.incognito.R;

@SuppressWarnings("unchecked")
public class FragmentLegacyLoginBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Assigns each view id a slot in the mapBindings array, with slot 0 kept for the root. For
   * example, R.id.pin_entry maps to 5, and bindings[5] becomes the pinEntry EditText. Eight ids
   * plus the root give the size 9 used in the constructor.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.login_screen, 2);
    sViewsWithIds.put(R.id.login_entry, 3);
    sViewsWithIds.put(R.id.pin_lable, 4);
    sViewsWithIds.put(R.id.pin_entry, 5);
    sViewsWithIds.put(R.id.button_login, 6);
    sViewsWithIds.put(R.id.forgot_login, 7);
    sViewsWithIds.put(R.id.progressBar, 8);
  }
  // views
  @NonNull
  public final android.widget.Button buttonLogin;
  @NonNull
  public final android.widget.TextView forgotLogin;
  @NonNull
  public final android.widget.LinearLayout loginEntry;
  @NonNull
  public final android.widget.LinearLayout loginScreen;
  @NonNull
  public final android.widget.EditText pinEntry;
  @NonNull
  public final android.widget.TextView pinLable;
  @NonNull
  public final android.widget.ProgressBar progressBar;
  /**
   * The view under R.id.toolbar must be a BaseToolbar, or the constructor's cast throws.
   */
  @NonNull
  public final com.prireto.incognito.customviews.BaseToolbar toolbar;

  @NonNull
  private final android.widget.RelativeLayout mRootLayout;

  /**
   * Starts at -1 so a fresh binding counts as pending. invalidateAll sets it to 0x1 and
   * executeBindings clears it, always under the binding's lock.
   */
  private long mDirtyFlags = -1L;

  public FragmentLegacyLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Slots whose number does not match the layout would come back null or as the wrong type, so
    // the counts and casts below must agree with sViewsWithIds.
    final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
    this.buttonLogin = (android.widget.Button) bindings[6];
    this.forgotLogin = (android.widget.TextView) bindings[7];
    this.loginEntry = (android.widget.LinearLayout) bindings[3];
    this.loginScreen = (android.widget.LinearLayout) bindings[2];
    this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
    // The RelativeLayout at slot 0 is the root. Its layout tag is removed here, so the view cannot
    // pass bind's check a second time.
    this.mRootLayout.setTag(null);
    this.pinEntry = (android.widget.EditText) bindings[5];
    this.pinLable = (android.widget.TextView) bindings[4];
    this.progressBar = (android.widget.ProgressBar) bindings[8];
    this.toolbar = (com.prireto.incognito.customviews.BaseToolbar) bindings[1];
    // Links the root view back to this binding for the data binding utilities.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Returns true without storing anything, whatever the id or value. No variables exist to set.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, there is nothing to match and every change returns false.
        switch (localFieldId) {
        }
        return false;
    }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }

  public static FragmentLegacyLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)    {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentLegacyLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent)    {
    return DataBindingUtil.<FragmentLegacyLoginBinding>inflate(inflater, R.layout.fragment_legacy_login, root, attachToRoot, bindingComponent);
  }

  public static FragmentLegacyLoginBinding inflate(LayoutInflater inflater)    {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentLegacyLoginBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent)    {
    // Inflates without a parent or attachment, then goes through bind and its tag check.
    return bind(inflater.inflate(R.layout.fragment_legacy_login, null, false), bindingComponent);
  }

  public static FragmentLegacyLoginBinding bind(View view)    {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentLegacyLoginBinding bind(View view, DataBindingComponent bindingComponent)    {
    // A null tag or another layout's tag fails the check and raises a RuntimeException that
    // includes the tag found.
    if (!"layout/fragment_legacy_login_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentLegacyLoginBinding(bindingComponent, view);
  }
}
