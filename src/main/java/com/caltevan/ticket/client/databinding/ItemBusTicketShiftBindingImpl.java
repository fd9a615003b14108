/*
 * Builds the ticket shift item binding. mapBindings places the root and 27 id'd views into a
 * 28-slot array, and each slot is cast into the parent constructor's alphabetical parameter list.
 * The root ConstraintLayout is slot 0 and becomes the parent's itemBusShiftLayout. One dirty bit,
 * guarded by the binding's own lock, records a pending rebind. invalidateAll sets it and
 * executeBindings clears it without touching any view, since the layout has no variables or
 * expressions.
 */
package com.caltevan.ticket.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.client.R;

public class ItemBusTicketShiftBindingImpl extends ItemBusTicketShiftBinding  {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots follow the order of these ids, not field names. For example, item_bus_child is
        // slot 19 yet fills the first parent parameter.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_bus_shift_tag, 1);
        sViewsWithIds.put(R.id.item_bus_shift_top, 2);
        sViewsWithIds.put(R.id.item_bus_shift_count, 3);
        sViewsWithIds.put(R.id.item_bus_shift_use_time, 4);
        sViewsWithIds.put(R.id.item_bus_shift_line, 5);
        sViewsWithIds.put(R.id.item_bus_shift_time_layout, 6);
        sViewsWithIds.put(R.id.item_bus_shift_time, 7);
        sViewsWithIds.put(R.id.item_bus_shift_roll_layout, 8);
        sViewsWithIds.put(R.id.item_bus_shift_start_time, 9);
        sViewsWithIds.put(R.id.item_bus_shift_end_time, 10);
        sViewsWithIds.put(R.id.item_bus_shift_drv_layout, 11);
        sViewsWithIds.put(R.id.item_bus_shift_drv_time, 12);
        sViewsWithIds.put(R.id.item_bus_shift_drv_time_before, 13);
        sViewsWithIds.put(R.id.item_bus_shift_time_roll, 14);
        sViewsWithIds.put(R.id.item_bus_shift_pass, 15);
        sViewsWithIds.put(R.id.item_bus_shift_price_layout, 16);
        sViewsWithIds.put(R.id.item_bus_shift_amount, 17);
        sViewsWithIds.put(R.id.item_bus_shift_guide, 18);
        sViewsWithIds.put(R.id.item_bus_child, 19);
        sViewsWithIds.put(R.id.item_bus_shift_address, 20);
        sViewsWithIds.put(R.id.item_bus_shift_start_icon, 21);
        sViewsWithIds.put(R.id.item_bus_shift_start, 22);
        sViewsWithIds.put(R.id.item_bus_shift_end_icon, 23);
        sViewsWithIds.put(R.id.item_bus_shift_end, 24);
        sViewsWithIds.put(R.id.item_bus_shift_dec, 25);
        sViewsWithIds.put(R.id.item_bus_shift_icon, 26);
        sViewsWithIds.put(R.id.item_bus_shift_type, 27);
    }

    public ItemBusTicketShiftBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 covers slot 0 plus ids 1 to 27; adding an id means raising this count and giving the
        // id slot 28.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ItemBusTicketShiftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's real type in the layout, or construction throws
        // ClassCastException. For example, slot 23 is cast to ImageView and slot 21 to
        // AppCompatImageView.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[4]
            );
        // itemBusShiftLayout is the slot-0 root, so this resets the root's tag after mapping.
        this.itemBusShiftLayout.setTag(null);
        // Links the root view back to this binding, so a later lookup on that view returns this
        // instance.
        setRootTag(root);
        // Called last, once every field is set, so the scheduled rebind sees a fully built
        // binding.
        invalidateAll();
    }

    /**
     * Sets the one bit the layout uses in place of the all-ones start value, then asks for a
     * rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until the first executeBindings, and again after each invalidateAll.
     */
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

    /**
     * Always false, because the 0 passed to the parent registers no observable fields.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the flag under the lock is all a rebind does here; no view property is written.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
