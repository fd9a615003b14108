/*
 * Concrete binding for the pre-sale layout. One walk of the view tree finds the root and the seven
 * views that have ids, and those views are handed to the parent constructor. A dirty flag records
 * whether a rebind is pending and is cleared when the rebind runs. No variables or observable
 * fields are bound, so a rebind only resets the flag.
 */
package com.caltevan.ticket.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.client.R;

public class ActivityPreSaleBindingImpl extends ActivityPreSaleBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.pre_sale_title, 1);
    sViewsWithIds.put(R.id.pre_sale_title_detail_info, 2);
    sViewsWithIds.put(R.id.pre_sale_notice, 3);
    sViewsWithIds.put(R.id.pre_sale_price_explain, 4);
    sViewsWithIds.put(R.id.pre_shift_time_dec, 5);
    sViewsWithIds.put(R.id.pre_sale_time_explain, 6);
    sViewsWithIds.put(R.id.pre_sale_click, 7);
  }

  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 1 before
   * anything reads it. Any nonzero value means a rebind is pending.
   */
  private long mDirtyFlags = -1;

  public ActivityPreSaleBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Walks the tree once. bindings[i] ends up holding the view whose id maps to i, so
    // pre_sale_click lands at index 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ActivityPreSaleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The indices are reordered to match the parent's name-sorted parameters. bindings[7]
    // (pre_sale_click) goes first and bindings[5] (pre_shift_time_dec) goes last.
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[7], (com.caltevan.ticket.expand.bus.widget.NoticeView) bindings[3], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[6], (com.caltevan.lib.widget.TitleView) bindings[1], (com.caltevan.ticket.expand.grab.widget.GrabTicketOrderInfoView) bindings[2], (android.widget.TextView) bindings[5]);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the root's plain view tag. setRootTag then stores this binding on the root under the
    // library's own key, which is where DataBindingUtil.getBinding looks for it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The flag is written under the same lock that hasPendingBindings and executeBindings use,
        // so the flag stays pending until the requested pass runs.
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
      // There are no expressions to evaluate, so a rebind only clears the flag. After that,
      // hasPendingBindings returns false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count passed up is 0, so no observable is watched and this is never a reason
    // to rebind.
    return false;
  }
}
