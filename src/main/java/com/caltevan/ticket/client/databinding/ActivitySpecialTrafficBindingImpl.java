/*
 * Concrete binding for the special-traffic layout. One tree walk fills an array with the root and
 * six views that have ids, and those views are passed to the parent constructor in its parameter
 * order. A dirty flag marks a rebind as pending. Because nothing is bound to data, the rebind only
 * clears that flag.
 */
package com.caltevan.ticket.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.client.R;

public class ActivitySpecialTrafficBindingImpl extends ActivitySpecialTrafficBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each id to a slot. Slot 0 is taken by the root, so ids use slots 1 to 6 and the array
   * size passed to mapBindings is 7.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.special_traffic_title, 1);
    sViewsWithIds.put(R.id.special_traffic_pay_layout, 2);
    sViewsWithIds.put(R.id.special_traffic_pay, 3);
    sViewsWithIds.put(R.id.special_traffic_tip, 4);
    sViewsWithIds.put(R.id.special_traffic_start_recycler, 5);
    sViewsWithIds.put(R.id.special_traffic_end_recycler, 6);
  }

  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  /**
   * Every bit is set at first, but invalidateAll in the constructor sets the value to 1 at once.
   * Nonzero means a rebind is pending.
   */
  private long mDirtyFlags = -1;

  public ActivitySpecialTrafficBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Walks the tree once. Each found view is placed at its mapped slot, so
    // special_traffic_end_recycler is placed at index 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivitySpecialTrafficBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Reordered to match the parent's parameters. bindings[6] (end recycler) comes first, then 3,
    // 2, 5, 4, and bindings[1] (title) comes last.
    super(bindingComponent, root, 0, (com.caltevan.lib.layout.MostRecyclerView) bindings[6], (com.caltevan.lib.model.PriceView) bindings[3], (android.widget.FrameLayout) bindings[2], (com.caltevan.lib.layout.MostRecyclerView) bindings[5], (android.widget.TextView) bindings[4], (com.caltevan.lib.widget.TitleView) bindings[1]);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the root's plain tag. setRootTag then attaches this binding to the root under the
    // library's key, so DataBindingUtil.getBinding can find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Written under the lock shared with hasPendingBindings and executeBindings, and only then
        // is a rebind requested.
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
      // No variable is kept. Any id still gets true.
      return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // No expressions exist, so running the bindings only resets the flag, and hasPendingBindings
      // returns false afterwards.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Zero local fields were registered, so there is never a change that calls for a rebind.
    return false;
  }
}
