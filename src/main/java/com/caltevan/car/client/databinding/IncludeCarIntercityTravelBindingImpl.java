/*
 * Concrete binding for include_car_intercity_travel that looks its views up once and holds no data
 * to bind. mapBindings fills a twelve-slot array from the root tree, with slots 1 to 11 placed by
 * sViewsWithIds and the root in slot 0. The private constructor casts the slots into the parent's
 * fields and keeps the root LinearLayout in a private field. invalidateAll marks the binding dirty
 * and requests a rebind, hasPendingBindings reports the mark, and executeBindings clears it
 * without changing any view.
 */
package com.caltevan.car.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public class IncludeCarIntercityTravelBindingImpl extends IncludeCarIntercityTravelBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot numbers index the array built by mapBindings; slot 0 is kept for the root, so the
    // highest slot, 11, needs an array of 12.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.intercity_travel_title, 1);
    sViewsWithIds.put(R.id.intercity_travel_change, 2);
    sViewsWithIds.put(R.id.intercity_travel_time, 3);
    sViewsWithIds.put(R.id.intercity_travel_time_line, 4);
    sViewsWithIds.put(R.id.intercity_travel_start, 5);
    sViewsWithIds.put(R.id.intercity_travel_start_navi, 6);
    sViewsWithIds.put(R.id.intercity_travel_end, 7);
    sViewsWithIds.put(R.id.intercity_travel_time_layout, 8);
    sViewsWithIds.put(R.id.intercity_travel_time_icon, 9);
    sViewsWithIds.put(R.id.intercity_travel_time_text, 10);
    sViewsWithIds.put(R.id.intercity_travel_time_tip, 11);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * -1 marks the binding pending from creation; invalidateAll narrows it to 0x1 and
   * executeBindings clears it.
   */
  private long mDirtyFlags = -1L;

  public IncludeCarIntercityTravelBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 12 = eleven id slots plus the root slot; a smaller size would leave slot 11 out of range.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private IncludeCarIntercityTravelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the parent's parameter order. For example, intercityTravelChange takes slot 2,
    // intercityTravelEnd slot 7 and intercityTravelTitle slot 1. Slot 0 is kept here as
    // mboundView0 instead.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (com.caltevan.lib.widget.TextImage) bindings[7]
        , (com.caltevan.lib.widget.TextImage) bindings[5]
        , (com.caltevan.client.car.intercity.widget.CarNaviView) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.LinearLayout) bindings[8]
        , (android.view.View) bindings[4]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[1]
        );
    // initialize
    mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag; setRootTag then links the root view back to this binding.
    mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock keeps flag updates consistent across threads; requestRebind runs after the lock is
    // released.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True while any flag bit remains, including the initial -1.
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
    // Resets the flags only; no view receives a value here.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
