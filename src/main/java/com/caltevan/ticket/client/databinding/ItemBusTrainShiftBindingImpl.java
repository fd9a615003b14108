/*
 * Connects the bus/train shift item layout to a binding object. The public constructor walks the
 * inflated view tree once and collects seven views into an array. The private constructor then
 * passes those views to the superclass by slot. No variables or observable fields are bound, so
 * the cycle of invalidateAll, requestRebind and executeBindings only sets and clears a single
 * dirty bit.
 */
package com.caltevan.ticket.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.client.R;

public class ItemBusTrainShiftBindingImpl extends ItemBusTrainShiftBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each id maps to a slot in the array that mapBindings fills. Slot 0 is reserved for the
        // tagged outermost view, so ids start at 1, and the count of 7 passed below must be at
        // least one more than the highest slot.
        sViewsWithIds.put(R.id.item_bus_train_icon, 1);
        sViewsWithIds.put(R.id.item_bus_train_name, 2);
        sViewsWithIds.put(R.id.item_bus_train_start, 3);
        sViewsWithIds.put(R.id.item_bus_train_end, 4);
        sViewsWithIds.put(R.id.item_bus_train_next, 5);
        sViewsWithIds.put(R.id.item_bus_train_amount, 6);
    }

    public ItemBusTrainShiftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemBusTrainShiftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order. Slot 6
        // (item_bus_train_amount) goes first, and the RelativeLayout in slot 0 goes fourth. A view
        // of the wrong type would throw ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.itemBusTrainLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the flag to bit 0, the only bit that ever matters here; requestRebind
                // then schedules executeBindings, which clears it.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
