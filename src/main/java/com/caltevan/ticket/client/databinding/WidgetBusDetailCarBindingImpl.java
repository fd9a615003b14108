/*
 * Fills the detail widget binding's ten fields from an inflated tree and keeps a one-bit dirty
 * state. The public constructor has the library map the tree into an eleven-slot array, using
 * sViewsWithIds to assign each id a slot. The private constructor casts those slots into the
 * parent's fields in parameter order, then marks the binding dirty. The layout has no variables or
 * observed fields, so a binding pass only clears the flag.
 */
package com.caltevan.ticket.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.client.R;

public class WidgetBusDetailCarBindingImpl extends WidgetBusDetailCarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers run 1 through 10 in the order the ids are listed. Slot 0 is the root
        // ConstraintLayout, so mapBindings needs 11 slots.
        sViewsWithIds.put(R.id.tv_detail_car_title, 1);
        sViewsWithIds.put(R.id.tv_detail_car_waiting, 2);
        sViewsWithIds.put(R.id.v_detail_car_layout, 3);
        sViewsWithIds.put(R.id.iv_detail_driver_head, 4);
        sViewsWithIds.put(R.id.tv_detail_car_number, 5);
        sViewsWithIds.put(R.id.tv_detail_car_color, 6);
        sViewsWithIds.put(R.id.tv_detail_driver_name, 7);
        sViewsWithIds.put(R.id.tv_detail_car_seat, 8);
        sViewsWithIds.put(R.id.iv_detail_car_tel, 9);
        sViewsWithIds.put(R.id.v_detail_driver_location, 10);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    public WidgetBusDetailCarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private WidgetBusDetailCarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not slot order. For example,
        // iv_detail_car_tel maps to slot 9, so bindings[9] is passed first, and
        // tv_detail_car_title in slot 1 is passed sixth.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            );
        // The root is also a ConstraintLayout but is a different view from v_detail_car_layout in
        // slot 3.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so a later lookup from that view returns this instance.
        // invalidateAll then schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Requests a pass, and executeBindings will then reset the flag to 0.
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
        // Accepts any id and value, but nothing is stored or shown.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so no change in an observed object ever marks the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The only effect of a pass is that hasPendingBindings reports false afterward.
            mDirtyFlags = 0;
        }
    }
}
