/*
 * Binds an inflated layout whose root is a LinearLayout to its WidgetCarOrderAmountViewBinding
 * parent. It finds nine child views by resource id and passes them to the parent constructor. The
 * static id-to-slot table drives mapBindings, which fills a ten-slot array with the root at slot
 * 0. One dirty-flag word, read and written only while synchronized on the binding, tracks pending
 * work: invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it. The
 * binding has no variables or observed fields, so a rebind changes no view.
 */
package com.caltevan.car.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public class WidgetCarOrderAmountViewBindingImpl extends WidgetCarOrderAmountViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id maps to an array slot. Slot 0 is kept for the root, so the nine ids take slots 1
        // to 9 and mapBindings is asked for 10 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.online_order_amount_layout, 1);
        sViewsWithIds.put(R.id.online_order_pay_amount, 2);
        sViewsWithIds.put(R.id.online_order_price_unit, 3);
        sViewsWithIds.put(R.id.online_order_discount, 4);
        sViewsWithIds.put(R.id.online_order_refund_amount, 5);
        sViewsWithIds.put(R.id.online_order_show, 6);
        sViewsWithIds.put(R.id.online_order_show_text, 7);
        sViewsWithIds.put(R.id.online_order_show_icon, 8);
        sViewsWithIds.put(R.id.online_order_recycler, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public WidgetCarOrderAmountViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private WidgetCarOrderAmountViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not slot order. For example, the first
        // argument is slot 1, the ConstraintLayout, but the second is slot 4. If the table
        // changes, the matching index here must change with it.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.caltevan.lib.layout.MostRecyclerView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared, setRootTag then attaches this binding to root, and
        // invalidateAll schedules the first executeBindings.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
