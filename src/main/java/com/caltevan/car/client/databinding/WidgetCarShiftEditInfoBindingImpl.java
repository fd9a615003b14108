/*
 * Fills the abstract shift-edit binding with concrete views and runs a binding cycle that has
 * nothing to evaluate. A static table gives each view id a slot, and the constructor has
 * mapBindings walk the root's view tree into a 33-slot array. It then casts each slot to the type
 * of the parent field it feeds. Slot 0 holds the root LinearLayout, which keeps its own private
 * field. With no variables or expressions, executeBindings only clears the single dirty bit that
 * invalidateAll sets.
 */
package com.caltevan.car.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public class WidgetCarShiftEditInfoBindingImpl extends WidgetCarShiftEditInfoBinding {

  /**
   * Null because the layout has no included layouts for mapBindings to wire.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view id to slot index; its 32 entries plus the root in slot 0 give the array size of 33
   * passed to mapBindings.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // Binding slot index of each view id in the layout
  static {
    // Slots run from 1 to 32 with no gaps or repeats. Each slot number here must match the index
    // the private constructor reads: for example, v_shift_start goes to slot 1, and bindings[1]
    // becomes vShiftStart.
    sViewsWithIds.put(R.id.v_shift_start, 1);
    sViewsWithIds.put(R.id.iv_shift_start, 2);
    sViewsWithIds.put(R.id.tv_shift_start, 3);
    sViewsWithIds.put(R.id.iv_shift_start_navi, 4);
    sViewsWithIds.put(R.id.iv_shift_start_next, 5);
    sViewsWithIds.put(R.id.v_shift_start_tip, 6);
    sViewsWithIds.put(R.id.v_shift_handy_start, 7);
    sViewsWithIds.put(R.id.iv_shift_handy_start, 8);
    sViewsWithIds.put(R.id.tv_shift_handy_start, 9);
    sViewsWithIds.put(R.id.iv_shift_start_handy_navi, 10);
    sViewsWithIds.put(R.id.v_shift_end, 11);
    sViewsWithIds.put(R.id.iv_shift_end, 12);
    sViewsWithIds.put(R.id.tv_shift_end, 13);
    sViewsWithIds.put(R.id.iv_shift_end_navi, 14);
    sViewsWithIds.put(R.id.iv_shift_end_next, 15);
    sViewsWithIds.put(R.id.v_shift_end_tip, 16);
    sViewsWithIds.put(R.id.v_shift_handy_end, 17);
    sViewsWithIds.put(R.id.iv_shift_handy_end, 18);
    sViewsWithIds.put(R.id.tv_shift_handy_end, 19);
    sViewsWithIds.put(R.id.iv_shift_end_handy_navi, 20);
    sViewsWithIds.put(R.id.v_shift_time, 21);
    sViewsWithIds.put(R.id.iv_shift_time, 22);
    sViewsWithIds.put(R.id.tv_shift_time, 23);
    sViewsWithIds.put(R.id.tv_shift_time_dec, 24);
    sViewsWithIds.put(R.id.tv_shift_count, 25);
    sViewsWithIds.put(R.id.v_shift_line, 26);
    sViewsWithIds.put(R.id.v_shift_dec, 27);
    sViewsWithIds.put(R.id.tv_shift_dec, 28);
    sViewsWithIds.put(R.id.tv_shift_change, 29);
    sViewsWithIds.put(R.id.v_shift_invoice, 30);
    sViewsWithIds.put(R.id.tv_shift_rule, 31);
    sViewsWithIds.put(R.id.tv_shift_candidate_time, 32);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * -1 sets all 64 bits until the constructor's invalidateAll narrows the value to 1; every read
   * and write happens under synchronized(this).
   */
  private long mDirtyFlags = -1L;

  public WidgetCarShiftEditInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills the array that the private constructor unpacks, so it runs before any view
    // field exists.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
  }

  private WidgetCarShiftEditInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observable fields are passed, which is why onFieldChange has nothing to handle.
    // Arguments follow the parent's parameter order, so bindings[12] (iv_shift_end) arrives as
    // ivShiftEnd and bindings[20] (iv_shift_end_handy_navi) arrives as ivShiftEndHandyNavi.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
        , (android.widget.TextView) bindings[32]
        , (android.widget.TextView) bindings[29]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[28]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[31]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[24]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (com.caltevan.client.car.intercity.widget.AddressTip) bindings[16]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (android.widget.TextView) bindings[30]
        , (android.view.View) bindings[26]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (com.caltevan.client.car.intercity.widget.AddressTip) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
    );
    // The root comes from slot 0 rather than from sViewsWithIds and is cast to LinearLayout, so
    // the layout's root must be that type.
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Records this binding on the root view so that a later lookup on the same view finds this
    // instance.
    setRootTag(root);
    // Marks the binding dirty and schedules the first pass, which only clears the flag.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Sets the one dirty bit while holding the lock, then calls requestRebind outside it so that
    // scheduling runs without the lock.
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Non-zero from construction or invalidateAll until executeBindings resets it.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any id and value without storing them; the result is true in every case.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning false tells the runtime that no rebind is needed.
    return false;
  }

  @Override
  public void executeBindings() {
    // Clears the dirty flag under the same lock that invalidateAll and hasPendingBindings use;
    // hasPendingBindings then returns false until the next invalidateAll.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
