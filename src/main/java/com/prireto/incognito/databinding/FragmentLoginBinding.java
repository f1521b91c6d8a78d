/*
 * Exposes the views of the fragment_login layout as typed fields: a phone entry with a flag image,
 * a PIN entry, a login button, an old-PIN text, a forgot-login text, a progress bar and a toolbar.
 * A static inflate or bind call checks the root's layout tag and builds the binding. The
 * constructor has the data binding base class map the tree once into a thirteen-slot array, and
 * then casts each slot. mDirtyFlags and its locked accessors only report whether a rebind is still
 * scheduled.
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
public class FragmentLoginBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Gives every view id its slot in the array from mapBindings, with slot 0 reserved for the root.
   * Twelve ids plus the root make the 13 passed in the constructor. For example, R.id.old_pin maps
   * to 10, so bindings[10] becomes the oldPin TextView. The field types below must match the
   * widgets in the layout, or the casts fail.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.login_screen, 2);
    sViewsWithIds.put(R.id.login_entry, 3);
    sViewsWithIds.put(R.id.phone_lable, 4);
    sViewsWithIds.put(R.id.flagImage, 5);
    sViewsWithIds.put(R.id.phone_entry, 6);
    sViewsWithIds.put(R.id.pin_lable, 7);
    sViewsWithIds.put(R.id.pin_entry, 8);
    sViewsWithIds.put(R.id.button_login, 9);
    sViewsWithIds.put(R.id.old_pin, 10);
    sViewsWithIds.put(R.id.forgot_login, 11);
    sViewsWithIds.put(R.id.progressBar, 12);
  }
  // views
  @NonNull
  public final android.widget.Button buttonLogin;
  @NonNull
  public final android.widget.ImageView flagImage;
  @NonNull
  public final android.widget.TextView forgotLogin;
  @NonNull
  public final android.widget.LinearLayout loginEntry;
  @NonNull
  public final android.widget.LinearLayout loginScreen;
  @NonNull
  public final android.widget.TextView oldPin;
  @NonNull
  public final android.widget.EditText phoneEntry;
  @NonNull
  public final android.widget.TextView phoneLable;
  @NonNull
  public final android.widget.EditText pinEntry;
  @NonNull
  public final android.widget.TextView pinLable;
  @NonNull
  public final android.widget.ProgressBar progressBar;
  @NonNull
  public final com.prireto.incognito.customviews.BaseToolbar toolbar;

  @NonNull
  private final android.widget.RelativeLayout mRootLayout;

  /**
   * Nonzero means work is pending. It starts at -1, invalidateAll sets it to 0x1, and
   * executeBindings sets it to 0.
   */
  private long mDirtyFlags = -1L;

  /**
   * Called from bind after the tag check. The 0 given to super declares that no observable fields
   * are tracked.
   */
  public FragmentLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Reads the whole view tree once and returns the views at the slot numbers from sViewsWithIds.
    final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
    this.buttonLogin = (android.widget.Button) bindings[9];
    this.flagImage = (android.widget.ImageView) bindings[5];
    this.forgotLogin = (android.widget.TextView) bindings[11];
    this.loginEntry = (android.widget.LinearLayout) bindings[3];
    this.loginScreen = (android.widget.LinearLayout) bindings[2];
    this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
    // Removes the layout tag from the root RelativeLayout after mapping. A later bind on the same
    // view then throws instead of building a second binding.
    this.mRootLayout.setTag(null);
    this.oldPin = (android.widget.TextView) bindings[10];
    this.phoneEntry = (android.widget.EditText) bindings[6];
    this.phoneLable = (android.widget.TextView) bindings[4];
    this.pinEntry = (android.widget.EditText) bindings[8];
    this.pinLable = (android.widget.TextView) bindings[7];
    this.progressBar = (android.widget.ProgressBar) bindings[12];
    this.toolbar = (com.prireto.incognito.customviews.BaseToolbar) bindings[1];
    // Stores this binding on the root view so it can be looked up from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The flag is written under the lock before requestRebind, so the scheduled pass sees it.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads under the same lock as invalidateAll and executeBindings.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Accepts any id and value and returns true, storing nothing, because the class has no variable
   * fields.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no case exists and false is returned every time.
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

  public static FragmentLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)    {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent)    {
    return DataBindingUtil.<FragmentLoginBinding>inflate(inflater, R.layout.fragment_login, root, attachToRoot, bindingComponent);
  }

  public static FragmentLoginBinding inflate(LayoutInflater inflater)    {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentLoginBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent)    {
    // The view is inflated with a null parent and not attached, then passed to bind for the same
    // tag check.
    return bind(inflater.inflate(R.layout.fragment_login, null, false), bindingComponent);
  }

  public static FragmentLoginBinding bind(View view)    {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentLoginBinding bind(View view, DataBindingComponent bindingComponent)    {
    // If the tag is null or names another layout, equals returns false and a RuntimeException
    // reports the tag found.
    if (!"layout/fragment_login_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentLoginBinding(bindingComponent, view);
  }
}
