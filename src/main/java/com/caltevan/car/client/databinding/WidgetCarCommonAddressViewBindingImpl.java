/*
 * Concrete binding for the common address layout. mapBindings walks the root and stores each view
 * with a listed id in its slot of a five-element array. The private constructor passes those views
 * to the parent in its parameter order and keeps the root LinearLayout. It then tags the root with
 * this binding and requests a rebind. Nothing is bound from variables, so executeBindings only
 * resets the dirty flag.
 */
package com.caltevan.car.client.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.caltevan.car.client.R;

public class WidgetCarCommonAddressViewBindingImpl extends WidgetCarCommonAddressViewBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.common_address_line, 1);
    sViewsWithIds.put(R.id.common_address_icon, 2);
    sViewsWithIds.put(R.id.common_address_name, 3);
    sViewsWithIds.put(R.id.common_address_dec, 4);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public WidgetCarCommonAddressViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      // The size of 5 covers the root plus the four ids listed above.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private WidgetCarCommonAddressViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Arguments follow the parent's parameter order, not slot order. For example,
      // commonAddressDec comes from slot 4 and commonAddressName comes from slot 3.
      super(bindingComponent, root, 0
          , (TextView) bindings[4]
          , (AppCompatImageView) bindings[2]
          , (View) bindings[1]
          , (TextView) bindings[3]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The flag is written inside the lock so that hasPendingBindings, which reads it under the
        // same lock, sees a consistent value.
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
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
