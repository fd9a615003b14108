/*
 * Concrete binding for include_car_intercity_number that looks its views up once and then has no
 * values to keep in sync. At construction, mapBindings walks the root view and puts each view
 * whose id is listed in sViewsWithIds at the slot given there, with the root at slot 0. The
 * private constructor then casts those slots into the parent's fields. The dirty-flag methods form
 * a cycle: invalidateAll marks work and asks for a rebind, and executeBindings clears the mark
 * without setting any view values.
 */
package com.caltevan.car.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public class IncludeCarIntercityNumberBindingImpl extends IncludeCarIntercityNumberBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 1 to 10 are indices into the array that mapBindings fills. Slot 0 is kept for the
    // root, so the array size is 11.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.intercity_number_title, 1);
    sViewsWithIds.put(R.id.intercity_number_layout, 2);
    sViewsWithIds.put(R.id.intercity_order_name, 3);
    sViewsWithIds.put(R.id.intercity_order_number, 4);
    sViewsWithIds.put(R.id.intercity_order_copy, 5);
    sViewsWithIds.put(R.id.intercity_order_time_layout, 6);
    sViewsWithIds.put(R.id.intercity_order_time, 7);
    sViewsWithIds.put(R.id.intercity_order_notes_layout, 8);
    sViewsWithIds.put(R.id.intercity_order_notes_title, 9);
    sViewsWithIds.put(R.id.intercity_order_notes, 10);
  }

  /**
   * Starts at -1 (all bits set), so the binding counts as pending from creation; invalidateAll
   * narrows it to 0x1.
   */
  private long mDirtyFlags = -1L;

  public IncludeCarIntercityNumberBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 11 = ten id slots plus the root slot; a smaller count would put slots 10 and up out of
    // range.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private IncludeCarIntercityNumberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot order. For example,
    // intercityNumberLayout takes slot 2 and the root layout takes slot 0. A local field count of
    // 0 means no observables are tracked.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[10]
        , (android.widget.RelativeLayout) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (android.widget.FrameLayout) bindings[6]
        );
    // Clears the tag the root carried after inflation; setRootTag then links the root view back to
    // this binding.
    this.intercityNumberRootLayout.setTag(null);
    // initialize
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock guards mDirtyFlags when invalidate and execute run on different threads;
    // requestRebind runs outside it.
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
    // Only resets the flags, so hasPendingBindings stays false until the next invalidateAll; no
    // view is updated.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
