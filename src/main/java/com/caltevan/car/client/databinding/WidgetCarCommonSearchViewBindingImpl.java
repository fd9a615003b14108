/*
 * Concrete binding for the common search layout. The public constructor maps the view tree into a
 * four-slot array. The private constructor hands the three address views to the parent and keeps
 * the root LinearLayout. It then registers itself on the root and requests a first rebind. There
 * are no variables or observed fields, so a rebind only clears the dirty flag.
 */
package com.caltevan.car.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caltevan.car.client.R;
import com.caltevan.client.car.online.search.widget.CommonAddressView;

public class WidgetCarCommonSearchViewBindingImpl extends WidgetCarCommonSearchViewBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Home, work and map take slots 1, 2 and 3 in that order. The parent constructor receives them
    // as home, map, work, so slot 3 is passed second.
    sViewsWithIds.put(R.id.search_default_home, 1);
    sViewsWithIds.put(R.id.search_default_work, 2);
    sViewsWithIds.put(R.id.search_default_map, 3);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public WidgetCarCommonSearchViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private WidgetCarCommonSearchViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
          , (CommonAddressView) bindings[1]
          , (CommonAddressView) bindings[3]
          , (CommonAddressView) bindings[2]
      );
    // Slot 0 is the root LinearLayout, and its tag is cleared after mapping has located it.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Clearing the flags to zero is the only work done, so hasPendingBindings returns false right
    // after a rebind.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
