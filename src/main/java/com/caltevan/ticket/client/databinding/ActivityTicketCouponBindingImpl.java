/*
 * Concrete binding for activity_ticket_coupon. mapBindings fills a nine-slot array: the root
 * LinearLayout goes to slot 0 and the eight views with ids go to slots 1 through 8 as listed in
 * sViewsWithIds. The private constructor casts each slot into the parent's field order. A single
 * long flag, read and written under the instance lock, records whether a rebind is pending.
 * executeBindings only clears it.
 */
package com.caltevan.ticket.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.client.R;

public class ActivityTicketCouponBindingImpl extends ActivityTicketCouponBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the order of the views in the layout. ticket_coupon_member_layout is
        // 1 and lib_coupon_no_data is 8, so the highest slot is 8 and the array needs 9 entries.
        sViewsWithIds.put(R.id.ticket_coupon_member_layout, 1);
        sViewsWithIds.put(R.id.ticket_coupon_member_tip_layout, 2);
        sViewsWithIds.put(R.id.ticket_coupon_member_dec, 3);
        sViewsWithIds.put(R.id.ticket_coupon_member_button_layout, 4);
        sViewsWithIds.put(R.id.ticket_coupon_member_button, 5);
        sViewsWithIds.put(R.id.lib_coupon_rule, 6);
        sViewsWithIds.put(R.id.lib_coupon_recycle, 7);
        sViewsWithIds.put(R.id.lib_coupon_no_data, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityTicketCouponBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 9 is root slot 0 plus the eight views with ids. A smaller count would leave
        // slot 8 out of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityTicketCouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's alphabetical parameters, not the slot numbers. For
        // example, bindings[8] comes first as libCouponNoData and bindings[1] comes seventh as
        // ticketCouponMemberLayout.
        super(bindingComponent, root, 0
            , (com.caltevan.lib.widget.DefaultPage) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.caltevan.lib.widget.TextImage) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Slot 0 is the root view itself. It has no id, so it stays private.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0, the only flag this binding uses, so the rebind it requests reaches
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the lock, so a write by executeBindings on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is kept. Every id and value is reported as accepted.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a change never calls for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the flag under the lock, so hasPendingBindings returns false until the next
        // invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
