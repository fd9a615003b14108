/*
 * Fills the abstract travel-order binding with concrete views. mapBindings walks the root's tree
 * into a 25-slot array using the static id-to-slot table, and the private constructor casts each
 * slot into the parent's parameter order. Slot 0, the root ConstraintLayout, becomes vTravelRoot.
 * The dirty flag goes from all bits set, to 1 on invalidateAll, to 0 when executeBindings runs;
 * there are no expressions to evaluate.
 */
package com.caltevan.car.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public class WidgetCarTravelOrderBindingImpl extends WidgetCarTravelOrderBinding {

  /**
   * Null because the layout has no included layouts to wire.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * 24 entries for slots 1 to 24, plus the root in slot 0, give the 25 passed to mapBindings.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // Binding slot index of each view id in the layout
  static {
    // A slot number here must match the index read in the private constructor: iv_travel_icon is
    // slot 1, and bindings[1] becomes ivTravelIcon.
    sViewsWithIds.put(R.id.iv_travel_icon, 1);
    sViewsWithIds.put(R.id.tv_travel_state, 2);
    sViewsWithIds.put(R.id.tv_travel_date, 3);
    sViewsWithIds.put(R.id.v_title_line, 4);
    sViewsWithIds.put(R.id.v_travel_time, 5);
    sViewsWithIds.put(R.id.tv_travel_departure_time, 6);
    sViewsWithIds.put(R.id.v_time_line, 7);
    sViewsWithIds.put(R.id.tv_travel_drv_time, 8);
    sViewsWithIds.put(R.id.tv_travel_time_take, 9);
    sViewsWithIds.put(R.id.iv_travel_start_address, 10);
    sViewsWithIds.put(R.id.tv_travel_start_address, 11);
    sViewsWithIds.put(R.id.v_travel_address_line, 12);
    sViewsWithIds.put(R.id.iv_travel_end_address, 13);
    sViewsWithIds.put(R.id.tv_travel_end_address, 14);
    sViewsWithIds.put(R.id.v_travel_click, 15);
    sViewsWithIds.put(R.id.v_travel_location, 16);
    sViewsWithIds.put(R.id.iv_travel_location, 17);
    sViewsWithIds.put(R.id.tv_travel_location, 18);
    sViewsWithIds.put(R.id.v_travel_code, 19);
    sViewsWithIds.put(R.id.iv_travel_code, 20);
    sViewsWithIds.put(R.id.tv_travel_code, 21);
    sViewsWithIds.put(R.id.v_travel_layout, 22);
    sViewsWithIds.put(R.id.tv_travel_place, 23);
    sViewsWithIds.put(R.id.tv_travel_seat, 24);
  }

  /**
   * All 64 bits are set until the constructor's invalidateAll sets the value to 1; every access
   * happens under synchronized(this).
   */
  private long mDirtyFlags = -1L;

  public WidgetCarTravelOrderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array must exist before the private constructor can pass views to the parent.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }

  private WidgetCarTravelOrderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observable fields means onFieldChange never has work to do. Order matches the parent
    // constructor, so bindings[20] (iv_travel_code) arrives as ivTravelCode and bindings[0]
    // arrives as vTravelRoot.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[20]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[7]
        , (android.view.View) bindings[4]
        , (android.widget.TextView) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
        , (android.widget.LinearLayout) bindings[19]
        , (android.widget.LinearLayout) bindings[22]
        , (android.widget.LinearLayout) bindings[16]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[5]
    );
    // The root is already stored in a parent field, so its tag is cleared through vTravelRoot
    // rather than a separate field.
    this.vTravelRoot.setTag(null);
    // Records this binding on the root view so that later lookups on that view find this instance.
    setRootTag(root);
    // Marks the binding dirty and schedules a pass that only clears the flag.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets the only dirty bit under the lock; requestRebind runs after the lock is released.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True from construction or invalidateAll until executeBindings zeroes the flag.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any id and value without storing them, and returns true in every case.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // False tells the runtime that no rebind follows.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // Nothing to evaluate, so the pass only resets the flag, and hasPendingBindings reports
      // false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
