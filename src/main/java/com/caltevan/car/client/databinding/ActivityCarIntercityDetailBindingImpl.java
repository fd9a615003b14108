/*
 * Wires the detail binding's twelve fields from a thirteen-slot array that
 * ViewDataBinding.mapBindings fills by id, keeping slot 0 for the RelativeLayout root. The layout
 * has no variables or observed fields, so after setup the class keeps only a dirty flag.
 * invalidateAll sets that flag to 1 and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reads it under the same lock.
 */
package com.caltevan.car.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.widget.advent.TxAdventWidget;
import com.caltevan.car.client.R;
import com.caltevan.client.car.intercity.widget.OrderPay;
import com.caltevan.client.widget.ArcGradualView;
import com.caltevan.lib.layout.SwipeRefreshLayout;
import com.caltevan.lib.widget.DraggableButton;
import com.caltevan.lib.widget.TitleView;

public class ActivityCarIntercityDetailBindingImpl extends ActivityCarIntercityDetailBinding {

    @Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
        private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.intercity_detail_title, 1);
        sViewsWithIds.put(R.id.intercity_order_detail_refresh, 2);
        sViewsWithIds.put(R.id.intercity_order_detail_refresh_hint, 3);
        sViewsWithIds.put(R.id.intercity_gradual_view, 4);
        sViewsWithIds.put(R.id.intercity_detail_layout, 5);
        sViewsWithIds.put(R.id.intercity_detail_advent, 6);
        sViewsWithIds.put(R.id.intercity_order_refund, 7);
        sViewsWithIds.put(R.id.intercity_order_change, 8);
        sViewsWithIds.put(R.id.intercity_order_edit, 9);
        sViewsWithIds.put(R.id.intercity_order_evaluate, 10);
        sViewsWithIds.put(R.id.intercity_detail_pay, 11);
        // Twelve ids in slots 1 to 12, plus the root, give the count of 13 used in the
        // constructor; a new id would need slot 13 and a larger count.
        sViewsWithIds.put(R.id.intercity_detail_dragging, 12);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityCarIntercityDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityCarIntercityDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameters, not the slots: the refund text in slot 7
        // is passed last, while the change text in slot 8 comes seventh.
        super(bindingComponent, root, 0
            , (TxAdventWidget) bindings[6]
            , (DraggableButton) bindings[12]
            , (LinearLayout) bindings[5]
            , (OrderPay) bindings[11]
            , (TitleView) bindings[1]
            , (ArcGradualView) bindings[4]
            , (TextView) bindings[8]
            , (SwipeRefreshLayout) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs once the fields are set; it turns the all-ones starting flag into 1 and asks for
        // the first rebind.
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
        // Reads the flag under the same lock that invalidateAll and executeBindings take when they
        // write it.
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
        // Nothing is observed, so no field change ever marks the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions exist, so resetting the flag completes the bind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
