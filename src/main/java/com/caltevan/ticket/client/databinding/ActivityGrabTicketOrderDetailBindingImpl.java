/*
 * Concrete binding for activity_grab_ticket_order_detail that looks up its views once and carries
 * no bound values. mapBindings fills ten slots from the root: slot 0 is the RelativeLayout root,
 * and slots 1 to 9 are the ids registered in sViewsWithIds. The private constructor casts each
 * slot into the parent's fields. mDirtyFlags records a pending rebind: invalidateAll sets it,
 * hasPendingBindings tests it and executeBindings zeroes it, always under this object's lock.
 */
package com.caltevan.ticket.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.client.R;

public class ActivityGrabTicketOrderDetailBindingImpl extends ActivityGrabTicketOrderDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    private long mDirtyFlags = -1;

    static {
        // Each slot must agree with the bindings index read in the private constructor. For
        // example, grab_ticket_order_detail_info at slot 5 is the only slot cast to
        // GrabTicketOrderInfoView.
        sViewsWithIds.put(R.id.title_grab_ticket_order_detail, 1);
        sViewsWithIds.put(R.id.layout_grab_ticket_order_detail_click, 2);
        sViewsWithIds.put(R.id.grab_ticket_order_detail_cancel, 3);
        sViewsWithIds.put(R.id.grab_ticket_order_detail_click, 4);
        sViewsWithIds.put(R.id.grab_ticket_order_detail_info, 5);
        sViewsWithIds.put(R.id.grab_ticket_order_detail_date, 6);
        sViewsWithIds.put(R.id.grab_ticket_order_detail_passenger, 7);
        sViewsWithIds.put(R.id.grab_ticket_order_detail_shift, 8);
        sViewsWithIds.put(R.id.grab_ticket_order_detail_sit, 9);
    }
    public ActivityGrabTicketOrderDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Ten slots are the root plus the nine ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityGrabTicketOrderDetailBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Arguments follow the parent's parameter order, not the slot order. The first argument,
        // the cancel view, is bindings[3], and the date at bindings[6] comes before the info view
        // at bindings[5].
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (com.caltevan.ticket.expand.grab.widget.GrabTicketOrderInfoView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            );
        // The root is cast to RelativeLayout, so the layout's top-level view must be one.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts the binding dirty so that the first executeBindings run clears the flag.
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
}
