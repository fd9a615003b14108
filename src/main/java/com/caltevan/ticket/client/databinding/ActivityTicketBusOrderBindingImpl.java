/*
 * Concrete binding for the bus-order layout. One tree walk finds the LinearLayout root and six
 * views that have ids, and those views are passed up in the parent's parameter order. A dirty flag
 * tracks a pending rebind. Because no data is bound, a rebind only clears the flag.
 */
package com.caltevan.ticket.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.client.R;

public class ActivityTicketBusOrderBindingImpl extends ActivityTicketBusOrderBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 1 to 6 are used by ids and slot 0 by the root, which is why mapBindings is given 7.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.bus_ticket_order_title, 1);
    sViewsWithIds.put(R.id.order_refresh, 2);
    sViewsWithIds.put(R.id.order_refresh_hint, 3);
    sViewsWithIds.put(R.id.bus_ticket_order_recycler, 4);
    sViewsWithIds.put(R.id.bus_ticket_order_no_data, 5);
    sViewsWithIds.put(R.id.bus_ticket_order_contact_service, 6);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * invalidateAll in the constructor resets this to 1 before use. Any nonzero value means a rebind
   * is pending.
   */
  private long mDirtyFlags = -1;

  public ActivityTicketBusOrderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // A single walk fills each slot. For example, bus_ticket_order_contact_service is placed at 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivityTicketBusOrderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are passed as 6, 5, 4, 1, 2, 3 so that each view reaches the parameter for its own
    // field.
    super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatImageView) bindings[6], (com.caltevan.lib.widget.DefaultPage) bindings[5], (androidx.recyclerview.widget.RecyclerView) bindings[4], (com.caltevan.lib.widget.TitleView) bindings[1], (com.caltevan.lib.layout.SwipeRefreshLayout) bindings[2], (android.widget.TextView) bindings[3]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's plain tag. setRootTag then records this binding on the root for
    // DataBindingUtil.getBinding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Written under the shared lock, then a rebind is requested.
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
      // No value is kept, and any id returns true.
      return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // The rebind consists only of clearing the flag, since nothing is evaluated.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing observable is registered, so no change ever triggers a rebind.
    return false;
  }
}
