/*
 * Builds the payment screen binding from an inflated view tree. mapBindings fills a 10-slot array
 * through the id table in the static block, and the private constructor casts each slot and hands
 * it to the parent. No variables or observable fields exist, so the remaining methods only set,
 * test and clear a pending-rebind flag under the lock on this.
 */
package com.caltevan.ticket.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.model.PriceView;
import com.caltevan.lib.widget.TimeView;
import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;

public class ActivityBusPayBindingImpl extends ActivityBusPayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;

    static {
        // The table maps each id to a fixed slot. mapBindings uses it to fill a 10-slot array,
        // with slot 0 for the root RelativeLayout and pay_call_service in the last slot, 9.
        sViewsWithIds.put(R.id.pay_title, 1);
        sViewsWithIds.put(R.id.layout_pay_bottom, 2);
        sViewsWithIds.put(R.id.pay_time_limit, 3);
        sViewsWithIds.put(R.id.pay_info_dec, 4);
        sViewsWithIds.put(R.id.pay_info_ticket, 5);
        sViewsWithIds.put(R.id.pay_choice_model, 6);
        sViewsWithIds.put(R.id.pay_tip_layout, 7);
        sViewsWithIds.put(R.id.layout_pay_call_service_phone, 8);
        sViewsWithIds.put(R.id.pay_call_service, 9);
    }

    public ActivityBusPayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityBusPayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, layout_pay_bottom lands in slot 2 but is passed first as the PriceView,
        // since arguments follow the parent's parameter order.
        super(bindingComponent, root, 0
            , (PriceView) bindings[2]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[9]
            , (MostRecyclerView) bindings[6]
            , (FrameLayout) bindings[4]
            , (MostRecyclerView) bindings[5]
            , (TimeView) bindings[3]
            , (LinearLayout) bindings[7]
            , (TitleView) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
            }
        // The flag is set inside the lock, and the rebind is requested outside it.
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
            // Nothing is bound from variables, so a rebind only clears the flag.
            mDirtyFlags = 0;
        }
    }
}
