/*
 * Holds direct references to the views of the fragment_legacy_account layout, so callers reach
 * them without repeated lookups. A static inflate or bind method produces an instance. bind first
 * checks the root view's layout tag. The constructor then lets the data binding base class walk
 * the view tree once, fill an array whose slots are numbered by sViewsWithIds, and cast each slot
 * into a public final field. The dirty-flag methods only track whether a rebind is pending,
 * because no variables or observable fields are bound.
 */
package com.prireto.incognito.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prireto.incognito.R;

@SuppressWarnings("unchecked")
public class FragmentLegacyAccountBinding extends ViewDataBinding {

  /**
   * No layouts are included here, so mapBindings receives null for them.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps each view id to its slot in the array from mapBindings. Slot 0 belongs to the root
   * layout, so these numbers run from 1 to 21 and the constructor asks for 22 slots. For example,
   * R.id.email maps to 13, and the constructor casts bindings[13] to the email TextView. If a
   * number changes here without the matching cast, the wrong view lands in a field or the cast
   * throws ClassCastException.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.la_space_1, 2);
    sViewsWithIds.put(R.id.la_title, 3);
    sViewsWithIds.put(R.id.la_space_2, 4);
    sViewsWithIds.put(R.id.la_subtitle, 5);
    sViewsWithIds.put(R.id.la_space_3, 6);
    sViewsWithIds.put(R.id.add_a_login_method, 7);
    sViewsWithIds.put(R.id.la_space_4, 8);
    sViewsWithIds.put(R.id.header_bottom_account, 9);
    sViewsWithIds.put(R.id.la_space_5, 10);
    sViewsWithIds.put(R.id.email_ll, 11);
    sViewsWithIds.put(R.id.email_img, 12);
    sViewsWithIds.put(R.id.email, 13);
    sViewsWithIds.put(R.id.email_more, 14);
    sViewsWithIds.put(R.id.pin_ll, 15);
    sViewsWithIds.put(R.id.pin_img, 16);
    sViewsWithIds.put(R.id.pin, 17);
    sViewsWithIds.put(R.id.pin_more, 18);
    sViewsWithIds.put(R.id.divider_bottom_account, 19);
    sViewsWithIds.put(R.id.login_methods, 20);
    sViewsWithIds.put(R.id.loginmethod_list, 21);
  }
  // views
  @NonNull
  public final android.widget.Button addALoginMethod;
  @NonNull
  public final android.view.View dividerBottomAccount;
  @NonNull
  public final android.widget.TextView email;
  @NonNull
  public final android.widget.ImageView emailImg;
  @NonNull
  public final android.widget.LinearLayout emailLl;
  @NonNull
  public final android.widget.ImageView emailMore;
  @NonNull
  public final android.view.View headerBottomAccount;
  @NonNull
  public final android.view.View laSpace1;
  @NonNull
  public final android.view.View laSpace2;
  @NonNull
  public final android.view.View laSpace3;
  @NonNull
  public final android.view.View laSpace4;
  @NonNull
  public final android.view.View laSpace5;
  @NonNull
  public final android.widget.TextView laSubtitle;
  @NonNull
  public final android.widget.TextView laTitle;
  @NonNull
  public final android.widget.TextView loginMethods;
  @NonNull
  public final com.prireto.incognito.base_classes.BaseRecyclerView loginmethodList;
  @NonNull
  public final android.widget.TextView pin;
  @NonNull
  public final android.widget.ImageView pinImg;
  @NonNull
  public final android.widget.LinearLayout pinLl;
  @NonNull
  public final android.widget.ImageView pinMore;
  /**
   * Typed as the support library Toolbar, so the view under R.id.toolbar must be that widget or
   * the constructor's cast fails.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  private final android.widget.LinearLayout mRootLayout;

  /**
   * Nonzero means a rebind is pending. It starts as -1 with every bit set, invalidateAll sets it
   * to 0x1, and executeBindings resets it to 0. Every read and write holds this binding's own
   * lock.
   */
  private long mDirtyFlags = -1L;

  /**
   * Expects a root view whose tag has already been checked by bind. The 0 passed to super means
   * there are no observable fields to watch.
   */
  public FragmentLegacyAccountBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Walks the tree under root once and returns one slot per sViewsWithIds entry, plus the root
    // at index 0.
    final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
    this.addALoginMethod = (android.widget.Button) bindings[7];
    this.dividerBottomAccount = (android.view.View) bindings[19];
    this.email = (android.widget.TextView) bindings[13];
    this.emailImg = (android.widget.ImageView) bindings[12];
    this.emailLl = (android.widget.LinearLayout) bindings[11];
    this.emailMore = (android.widget.ImageView) bindings[14];
    this.headerBottomAccount = (android.view.View) bindings[9];
    this.laSpace1 = (android.view.View) bindings[2];
    this.laSpace2 = (android.view.View) bindings[4];
    this.laSpace3 = (android.view.View) bindings[6];
    this.laSpace4 = (android.view.View) bindings[8];
    this.laSpace5 = (android.view.View) bindings[10];
    this.laSubtitle = (android.widget.TextView) bindings[5];
    this.laTitle = (android.widget.TextView) bindings[3];
    this.loginMethods = (android.widget.TextView) bindings[20];
    this.loginmethodList = (com.prireto.incognito.base_classes.BaseRecyclerView) bindings[21];
    this.mRootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the layout tag after mapBindings has read it. Calling bind again on this view then
    // fails the tag check, because getTag no longer returns the layout string.
    this.mRootLayout.setTag(null);
    this.pin = (android.widget.TextView) bindings[17];
    this.pinImg = (android.widget.ImageView) bindings[16];
    this.pinLl = (android.widget.LinearLayout) bindings[15];
    this.pinMore = (android.widget.ImageView) bindings[18];
    this.toolbar = (Toolbar) bindings[1];
    // Records this binding on the root view, so the data binding utilities can find it from the
    // view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The flag is set under the lock before requestRebind, so the scheduled executeBindings finds
    // work to clear.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Uses the same lock as the writers, so the answer reflects the latest invalidateAll or
    // executeBindings.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Stores nothing and returns true for any id and value. The class has no variable fields to
   * assign.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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

  public static FragmentLegacyAccountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)    {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentLegacyAccountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent)    {
    // DataBindingUtil inflates the layout and attaches it to root when attachToRoot is true.
    return DataBindingUtil.<FragmentLegacyAccountBinding>inflate(inflater, R.layout.fragment_legacy_account, root, attachToRoot, bindingComponent);
  }

  public static FragmentLegacyAccountBinding inflate(LayoutInflater inflater)    {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentLegacyAccountBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent)    {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container. The same tag check as bind then follows.
    return bind(inflater.inflate(R.layout.fragment_legacy_account, null, false), bindingComponent);
  }

  public static FragmentLegacyAccountBinding bind(View view)    {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentLegacyAccountBinding bind(View view, DataBindingComponent bindingComponent)    {
    // A view from another layout, or one whose tag is null, fails this equals test and raises a
    // RuntimeException that shows the tag it found.
    if (!"layout/fragment_legacy_account_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentLegacyAccountBinding(bindingComponent, view);
  }
}
