/*
 * Concrete binding for widget_bus_order_shift_info. A static table maps nineteen view ids to array
 * slots, and the public constructor uses it to walk the view tree once into a twenty-slot array.
 * The private constructor then casts each slot into the base-class fields, clears the root's
 * mapping tag and registers this binding on the root. With no variables and no observed fields,
 * the rebind cycle only sets mDirtyFlags to 1 on invalidateAll and clears it to 0 in
 * executeBindings, always under the instance lock.
 */
package com.caltevan.ticket.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.client.R;

public class WidgetBusOrderShiftInfoBindingImpl extends WidgetBusOrderShiftInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Slots 1 to 19 are listed in id order. Slot 0 has no entry because mapBindings fills it
        // with the root ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_order_info_tag, 1);
        sViewsWithIds.put(R.id.v_order_info_top, 2);
        sViewsWithIds.put(R.id.tv_order_info_time, 3);
        sViewsWithIds.put(R.id.tv_order_show_pass, 4);
        sViewsWithIds.put(R.id.tv_order_info_use_time, 5);
        sViewsWithIds.put(R.id.v_order_show_address, 6);
        sViewsWithIds.put(R.id.iv_order_show_start, 7);
        sViewsWithIds.put(R.id.tv_order_show_start, 8);
        sViewsWithIds.put(R.id.v_order_start_nav, 9);
        sViewsWithIds.put(R.id.iv_order_start_nav, 10);
        sViewsWithIds.put(R.id.tv_order_start_nav, 11);
        sViewsWithIds.put(R.id.tv_order_start_dec, 12);
        sViewsWithIds.put(R.id.v_shift_start_bottom, 13);
        sViewsWithIds.put(R.id.iv_order_show_end, 14);
        sViewsWithIds.put(R.id.tv_order_show_end, 15);
        sViewsWithIds.put(R.id.v_order_end_nav, 16);
        sViewsWithIds.put(R.id.iv_order_end_nav, 17);
        sViewsWithIds.put(R.id.tv_order_end_nav, 18);
        sViewsWithIds.put(R.id.tv_order_end_dec, 19);
    }

    public WidgetBusOrderShiftInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the root slot plus the nineteen ids. The size, the table and the casts below must
        // change together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private WidgetBusOrderShiftInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow field order, not slot order. For example, ivOrderEndNav is slot 17,
        // tvOrderInfoLayout is slot 0 and vShiftStartBottom is slot 13.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[16]
            , (android.view.View) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.Barrier) bindings[13]
            );
        // Clears the mapping tag from the root before setRootTag stores this binding there for
        // later lookups.
        this.tvOrderInfoLayout.setTag(null);
        setRootTag(root);
        // At this point mDirtyFlags already holds its all-ones initial value, and this call resets
        // it to 1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any write of the flag is guarded by this lock, so a rebind on another thread
                // sees a consistent value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending: both the initial all-ones value and 1 after
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The value is ignored and the call reports true whatever variableId is.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count given to the base class is 0, so there are no observed fields to react
        // to.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag completes the pass. After it, hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
