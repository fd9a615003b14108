/*
 * Binds the item_bus_city_special layout, whose root is the BusSpecialView itself. With no id
 * table, mapBindings fills a single slot, the root, which becomes citySpecialView. There are no
 * variables, so rebinding only clears the dirty flag.
 */
package com.caltevan.ticket.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.expand.bus.widget.BusSpecialView;

public class ItemBusCitySpecialBindingImpl extends ItemBusCitySpecialBinding {
  @Nullable

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because no child view needs an id lookup; the root alone fills slot 0.
   */
  @Nullable

  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;

  public ItemBusCitySpecialBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // One slot, index 0, for the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ItemBusCitySpecialBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (BusSpecialView) bindings[0]);
    // The root is the field's view, so its tag is cleared through citySpecialView before
    // setRootTag runs.
    this.citySpecialView.setTag(null);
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
        // Nonzero from construction or invalidateAll until executeBindings clears it.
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
    // There are no expressions, so executing only resets the flag to zero.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
