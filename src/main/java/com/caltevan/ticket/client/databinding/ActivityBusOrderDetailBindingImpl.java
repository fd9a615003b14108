/*
 * Connects the bus order detail layout to typed view fields. The public constructor runs
 * mapBindings over the inflated tree, which fills a 15-slot array using the id-to-slot table from
 * the static block, and the private constructor passes those slots to the parent. No variables or
 * observable fields exist here, so the remaining methods only track whether a rebind is pending.
 */
package com.caltevan.ticket.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.widget.banner.InfiniteBanner;
import com.caltevan.lib.layout.SwipeRefreshLayout;
import com.caltevan.lib.widget.DraggableButton;
import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.expand.bus.widget.BusOrderTipView;

public class ActivityBusOrderDetailBindingImpl extends ActivityBusOrderDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, and the constructor's invalidateAll then narrows it to 0x1. Any
     * nonzero value means a rebind is pending, and all access holds the lock on this.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout mboundView0;

    static {
        // Slots 1 to 14 hold views with ids and slot 0 holds the root, which is why 15 slots are
        // mapped.
        sViewsWithIds.put(R.id.bus_order_detail_title, 1);
        sViewsWithIds.put(R.id.bus_order_detail_refresh, 2);
        sViewsWithIds.put(R.id.bus_order_detail_refresh_hint, 3);
        sViewsWithIds.put(R.id.bus_Order_tip, 4);
        sViewsWithIds.put(R.id.bus_order_detail_layout, 5);
        sViewsWithIds.put(R.id.bus_order_banner, 6);
        sViewsWithIds.put(R.id.bus_order_submit_layout, 7);
        sViewsWithIds.put(R.id.bus_order_cancel, 8);
        sViewsWithIds.put(R.id.bus_order_again, 9);
        sViewsWithIds.put(R.id.bus_order_detail_pay_layout, 10);
        sViewsWithIds.put(R.id.bus_order_detail_pay_price, 11);
        sViewsWithIds.put(R.id.bus_order_detail_pay_cancel, 12);
        sViewsWithIds.put(R.id.bus_order_detail_pay_submit, 13);
        sViewsWithIds.put(R.id.bus_order_detail_dragging, 14);
    }

    public ActivityBusOrderDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityBusOrderDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: bindings[9], which the
        // table fills with bus_order_again, is the first view passed.
        super(bindingComponent, root, 0
            , (TextView) bindings[9]
            , (com.caltevan.base.widget.banner.InfiniteBanner) bindings[6]
            , (TextView) bindings[8]
            , (DraggableButton) bindings[14]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[12]
            , (FrameLayout) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[13]
            , (SwipeRefreshLayout) bindings[2]
            , (TextView) bindings[3]
            , (TitleView) bindings[1]
            , (LinearLayout) bindings[7]
            , (BusOrderTipView) bindings[4]
            );
        // Slot 0 is the root FrameLayout. Clearing its tag and then calling setRootTag stores this
        // binding on root for later lookup.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
            }
        // requestRebind schedules executeBindings only after the flag is already set.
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
            // There is nothing to apply, so clearing the flag is the whole rebind, and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
}
