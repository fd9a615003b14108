/*
 * Finds the views of the item_bus_car_quick_shift layout and hands them to the abstract parent,
 * keeping only the dirty-flag bookkeeping the binding library expects. The static table maps each
 * view id to a slot. mapBindings fills an array of 30 slots by walking the root, and the private
 * constructor casts each slot into the parent constructor. The layout declares no variables or
 * expressions, so a rebind only clears the dirty flag.
 */
package com.caltevan.ticket.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TextImage;
import com.caltevan.ticket.client.R;
import com.google.android.material.internal.FlowLayout;

public class ItemBusCarQuickShiftBindingImpl extends ItemBusCarQuickShiftBinding {
  /**
   * There are no included layouts, so mapBindings resolves every slot from the view-id table
   * alone.
   */
  @Nullable

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 1 to 29 come from this table; slot 0 is not listed and holds the root.
   */
  @Nullable

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Each value is the array index where the found view lands; for example, item_bus_quick_amount
    // maps to 20, and bindings[20] is passed as the parent's itemBusQuickAmount.
    sViewsWithIds.put(R.id.item_bus_quick_layout, 1);
    sViewsWithIds.put(R.id.item_bus_quick_mark, 2);
    sViewsWithIds.put(R.id.item_bus_quick_time_layout, 3);
    sViewsWithIds.put(R.id.item_bus_quick_take_layout, 4);
    sViewsWithIds.put(R.id.item_bus_quick_time_take, 5);
    sViewsWithIds.put(R.id.intercity_shift_driver_layout, 6);
    sViewsWithIds.put(R.id.item_bus_quick_time_driver, 7);
    sViewsWithIds.put(R.id.item_quick_roll_layout, 8);
    sViewsWithIds.put(R.id.item_roll_start_icon, 9);
    sViewsWithIds.put(R.id.item_roll_end_icon, 10);
    sViewsWithIds.put(R.id.item_roll_start_text, 11);
    sViewsWithIds.put(R.id.item_roll_end_text, 12);
    sViewsWithIds.put(R.id.item_bus_quick_start, 13);
    sViewsWithIds.put(R.id.item_bus_quick_start_tip, 14);
    sViewsWithIds.put(R.id.item_bus_quick_end, 15);
    sViewsWithIds.put(R.id.item_bus_quick_dotted, 16);
    sViewsWithIds.put(R.id.item_bus_quick_line, 17);
    sViewsWithIds.put(R.id.item_bus_quick_amount_layout, 18);
    sViewsWithIds.put(R.id.item_bus_quick_amount_unit, 19);
    sViewsWithIds.put(R.id.item_bus_quick_amount, 20);
    sViewsWithIds.put(R.id.item_bus_quick_extra, 21);
    sViewsWithIds.put(R.id.item_bus_quick_marking_amount, 22);
    sViewsWithIds.put(R.id.item_bus_quick_trip_time, 23);
    sViewsWithIds.put(R.id.item_bus_quick_tip, 24);
    sViewsWithIds.put(R.id.iv_shift_tip, 25);
    sViewsWithIds.put(R.id.tv_shift_seat, 26);
    sViewsWithIds.put(R.id.tv_shift_dec, 27);
    sViewsWithIds.put(R.id.v_shift_dec, 28);
    sViewsWithIds.put(R.id.item_bus_quick_count, 29);
  }

  /**
   * The root LinearLayout, kept so its tag can be cleared; it has no public field.
   */
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * A nonzero value means bindings are pending; it starts with all bits set, and invalidateAll
   * narrows it to the single bit 0x1.
   */
  private long mDirtyFlags = -1L;

  public ItemBusCarQuickShiftBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 30 is the slot count: the root at 0 plus the 29 ids in the table, so it must equal the
    // highest table index plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
  }

  private ItemBusCarQuickShiftBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are taken in the parent's parameter order, not in slot order; for example, the first
    // view argument, intercityShiftDriverLayout, is bindings[6].
    super(bindingComponent, root, 0, (LinearLayout) bindings[6], (TextView) bindings[20], (LinearLayout) bindings[18], (TextView) bindings[19], (TextView) bindings[29], (View) bindings[16], (TextImage) bindings[15], (TextView) bindings[21], (ConstraintLayout) bindings[1], (ImageView) bindings[17], (TextView) bindings[2], (TextView) bindings[22], (TextImage) bindings[13], (TextView) bindings[14], (LinearLayout) bindings[4], (TextView) bindings[7], (LinearLayout) bindings[3], (TextView) bindings[5], (LinearLayout) bindings[24], (TextView) bindings[23], (ConstraintLayout) bindings[8], (ImageView) bindings[10], (TextView) bindings[12], (ImageView) bindings[9], (TextView) bindings[11], (AppCompatImageView) bindings[25], (TextView) bindings[27], (TextView) bindings[26], (FlowLayout) bindings[28]);
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears whatever tag the root carried while mapBindings ran, before setRootTag attaches this
    // binding.
    this.mboundView0.setTag(null);
    // Attaches this binding to the root view so a later bind on the same view can return it.
    setRootTag(root);
    // Marks everything dirty and schedules a rebind right after construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The flag is read and written only under this object's lock, here and in hasPendingBindings
    // and executeBindings.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True from construction or invalidateAll until executeBindings runs.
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
    // No observable fields are tracked, so no field change triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
