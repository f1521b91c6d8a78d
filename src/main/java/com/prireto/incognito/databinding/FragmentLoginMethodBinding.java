/*
 * Provides typed fields for the views of the fragment_login_method layout: phone and PIN entry
 * rows, a divider, an add-login-method button, a progress bar and a toolbar. Unlike the other
 * screens, the root here is kept as the public loginScreen field rather than a private root. bind
 * checks the root's layout tag. The constructor has the base class map the tree once into twelve
 * slots and casts each into a field. A single dirty flag tracks whether a rebind is still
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
public class FragmentLoginMethodBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps view ids to slots in the array from mapBindings, leaving slot 0 to the root.
   * R.id.addLoginMethodButton maps to 10, so bindings[10] is cast to the addLoginMethodButton
   * Button. Eleven ids plus the root give the 12 used in the constructor.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.login_entry_section, 2);
    sViewsWithIds.put(R.id.login_entry, 3);
    sViewsWithIds.put(R.id.phone_lable, 4);
    sViewsWithIds.put(R.id.flagImage, 5);
    sViewsWithIds.put(R.id.phone_entry, 6);
    sViewsWithIds.put(R.id.pin_lable, 7);
    sViewsWithIds.put(R.id.pin_entry, 8);
    sViewsWithIds.put(R.id.login_method_divider_bottom, 9);
    sViewsWithIds.put(R.id.addLoginMethodButton, 10);
    sViewsWithIds.put(R.id.progressBar, 11);
  }
  // views
  @NonNull
  public final android.widget.Button addLoginMethodButton;
  @NonNull
  public final android.widget.ImageView flagImage;
  @NonNull
  public final android.widget.LinearLayout loginEntry;
  @NonNull
  public final android.widget.LinearLayout loginEntrySection;
  @NonNull
  public final android.view.View loginMethodDividerBottom;
  /**
   * The root of the layout, taken from slot 0. It has no entry in sViewsWithIds.
   */
  @NonNull
  public final android.widget.RelativeLayout loginScreen;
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

  /**
   * Starts at -1 so the new binding reports pending work. invalidateAll sets it to 0x1,
   * executeBindings sets it to 0, and each access holds the binding's lock.
   */
  private long mDirtyFlags = -1L;

  public FragmentLoginMethodBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Walks the tree under root once. The size must cover the highest slot number, 11, plus the
    // root.
    final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
    this.addLoginMethodButton = (android.widget.Button) bindings[10];
    this.flagImage = (android.widget.ImageView) bindings[5];
    this.loginEntry = (android.widget.LinearLayout) bindings[3];
    this.loginEntrySection = (android.widget.LinearLayout) bindings[2];
    this.loginMethodDividerBottom = (android.view.View) bindings[9];
    this.loginScreen = (android.widget.RelativeLayout) bindings[0];
    // Clears the root's layout tag once mapping is done, so passing this view to bind again
    // throws.
    this.loginScreen.setTag(null);
    this.phoneEntry = (android.widget.EditText) bindings[6];
    this.phoneLable = (android.widget.TextView) bindings[4];
    this.pinEntry = (android.widget.EditText) bindings[8];
    this.pinLable = (android.widget.TextView) bindings[7];
    this.progressBar = (android.widget.ProgressBar) bindings[11];
    this.toolbar = (com.prireto.incognito.customviews.BaseToolbar) bindings[1];
    // Attaches this binding to the root view so it can be found from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting the flag under the lock before requestRebind makes sure the scheduled
        // executeBindings has something to clear.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Uses the same lock as every writer of mDirtyFlags.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Returns true for any id and value without storing them. There are no variable fields.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so the switch is empty and every change returns false.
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

  public static FragmentLoginMethodBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)    {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentLoginMethodBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent)    {
    // DataBindingUtil inflates the layout, optionally attaches it to root, and returns this
    // binding type.
    return DataBindingUtil.<FragmentLoginMethodBinding>inflate(inflater, R.layout.fragment_login_method, root, attachToRoot, bindingComponent);
  }

  public static FragmentLoginMethodBinding inflate(LayoutInflater inflater)    {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentLoginMethodBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent)    {
    // Inflates without a parent, so no container's layout parameters apply, then runs bind's tag
    // check.
    return bind(inflater.inflate(R.layout.fragment_login_method, null, false), bindingComponent);
  }

  public static FragmentLoginMethodBinding bind(View view)    {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentLoginMethodBinding bind(View view, DataBindingComponent bindingComponent)    {
    // A view lacking this exact tag, including one with a null tag, raises a RuntimeException that
    // shows the tag it carried.
    if (!"layout/fragment_login_method_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentLoginMethodBinding(bindingComponent, view);
  }
}
