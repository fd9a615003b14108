/*
 * Concrete binding for the temp layout. A single tree walk finds the FrameLayout root and three
 * views that have ids, and those views go to the parent constructor. A dirty flag tracks pending
 * rebinds. With nothing bound, a rebind just clears the flag.
 */
package com.caltevan.ticket.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.client.R;

public class ActivityTempBindingImpl extends ActivityTempBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Ids take slots 1 to 3 and the root takes slot 0, which gives the array size of 4 passed to
   * mapBindings.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.temp_test, 1);
    sViewsWithIds.put(R.id.temp_test_1, 2);
    sViewsWithIds.put(R.id.temp_car_tab, 3);
  }

  @NonNull
  private final android.widget.FrameLayout mboundView0;

  /**
   * Set to 1 by the constructor's invalidateAll before any read. Nonzero means a rebind is
   * pending.
   */
  private long mDirtyFlags = -1;

  public ActivityTempBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // bindings[i] holds the view whose id maps to i. For example, temp_car_tab is at 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityTempBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // bindings[3] (the tab) goes first to match the parent's order, followed by slots 1 and 2.
    super(bindingComponent, root, 0, (com.caltevan.lib.widget.TabFullWidget) bindings[3], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2]);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Frees the root's plain tag. setRootTag then stores this binding on the root under the
    // library's key.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The flag is set under the lock before the rebind is requested.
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Nothing is stored, and true is returned for any id.
      return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole rebind, because there are no expressions.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so this always returns false.
    return false;
  }
}
