/*
 * Concrete binding for include_car_intercity_passenger that resolves its views once at
 * construction and carries no data afterwards. mapBindings fills an eight-slot array from the root
 * tree, using sViewsWithIds for slots 1 to 7 and slot 0 for the root. The private constructor
 * casts the slots into the parent's fields and keeps the root LinearLayout privately. The dirty
 * flag is set by invalidateAll, reported by hasPendingBindings and cleared by executeBindings,
 * which sets no view values.
 */
package com.caltevan.car.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public class IncludeCarIntercityPassengerBindingImpl extends IncludeCarIntercityPassengerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each id gets a fixed slot in the array from mapBindings; slot 0 is kept for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.intercity_passenger_layout, 1);
    sViewsWithIds.put(R.id.intercity_passenger_real_title, 2);
    sViewsWithIds.put(R.id.intercity_passenger_real_count, 3);
    sViewsWithIds.put(R.id.intercity_passenger_down, 4);
    sViewsWithIds.put(R.id.intercity_passenger_detail_layout, 5);
    sViewsWithIds.put(R.id.intercity_passenger_line, 6);
    sViewsWithIds.put(R.id.intercity_passenger_recycler, 7);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * -1 sets every bit, so a new binding counts as pending until executeBindings runs.
   */
  private long mDirtyFlags = -1L;

  public IncludeCarIntercityPassengerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 8 = seven id slots plus the root slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private IncludeCarIntercityPassengerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots map to parameters by position. For example, the detail layout is slot 5 and the
    // recycler is slot 7. Slot 0 is not passed up and stays in mboundView0.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.FrameLayout) bindings[1]
        , (android.view.View) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (com.caltevan.lib.layout.MostRecyclerView) bindings[7]
        );
    // initialize
    mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag on the root; setRootTag then ties the root view to this binding.
    mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // mDirtyFlags is read and written only under this lock; requestRebind runs after the lock is
    // released.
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
    // Stores nothing and returns true for any variable id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0 there is nothing to observe, so this always returns false.
    return false;
  }

  @Override
  public void executeBindings() {
    // Clearing the flag ends the pending state; no view is touched.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
