/*
 * Concrete binding for the bus shift detail layout. The public constructor gathers the layout's
 * fifteen views into an array through mapBindings, and the private constructor casts each slot
 * into the matching parent field. After that only a dirty flag is kept, because executeBindings
 * writes nothing to the views. invalidateAll, hasPendingBindings and executeBindings share
 * mDirtyFlags under a lock on this.
 */
package com.caltevan.ticket.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.client.R;

public class ActivityBusShiftDetailBindingImpl extends ActivityBusShiftDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is left for the root view,
        // so the ids use slots 1 to 14.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bus_shift_detail_title, 1);
        sViewsWithIds.put(R.id.bus_shift_detail_price, 2);
        sViewsWithIds.put(R.id.bus_shift_detail_layout, 3);
        sViewsWithIds.put(R.id.bus_shift_important_tip, 4);
        sViewsWithIds.put(R.id.bus_shift_detail_info, 5);
        sViewsWithIds.put(R.id.bus_shift_choice_info, 6);
        sViewsWithIds.put(R.id.bus_shift_other_info, 7);
        sViewsWithIds.put(R.id.bus_shift_detail_passenger, 8);
        sViewsWithIds.put(R.id.bus_shift_detail_member, 9);
        sViewsWithIds.put(R.id.bus_shift_detail_add_phone, 10);
        sViewsWithIds.put(R.id.bus_shift_detail_insurance, 11);
        sViewsWithIds.put(R.id.bus_shift_free_insurance, 12);
        sViewsWithIds.put(R.id.bus_shift_detail_coupon, 13);
        sViewsWithIds.put(R.id.bus_shift_protocol_tip, 14);
    }

    public ActivityBusShiftDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the 14 id slots plus the root slot; the array must be large enough to hold the
        // highest slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityBusShiftDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is registered. Each cast depends on the slot
        // chosen in sViewsWithIds; for example, slot 6 holds the view with id
        // bus_shift_choice_info, which becomes busShiftChoiceInfo.
        super(bindingComponent, root, 0
            , (com.caltevan.ticket.expand.bus.widget.shift.BusShiftChoiceView) bindings[6]
            , (com.caltevan.ticket.expand.bus.widget.TicketAddPhone) bindings[10]
            , (com.caltevan.lib.widget.TextLabel) bindings[13]
            , (com.caltevan.ticket.expand.bus.widget.shift.BusShiftInfoView) bindings[5]
            , (com.caltevan.ticket.expand.bus.widget.BusShiftDetailInsurance) bindings[11]
            , (android.widget.ScrollView) bindings[3]
            , (com.caltevan.base.member.widget.MemberShiftDetailView) bindings[9]
            , (com.caltevan.base.passenger.HorizontalContact) bindings[8]
            , (com.caltevan.lib.model.PriceView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            , (com.caltevan.ticket.expand.bus.widget.BusShiftFreeInsurance) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (com.caltevan.ticket.expand.bus.widget.BusShiftTipView) bindings[14]
            );
        // Clears the root's tag now that the view has been mapped into a field.
        this.busShiftDetailRoot.setTag(null);
        // Stores this binding on the root so it can be found again from the view.
        setRootTag(root);
        // Marks the binding dirty so a rebind is scheduled for the new views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a rebind is pending; a single bit is enough because
                // there is only one thing to refresh.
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
        // The layout declares no variables, so this reports success for any id and stores nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever triggers a rebind, which matches the zero
        // local fields passed to super.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags ends the pending state reported by hasPendingBindings; no view is
            // updated here.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll then narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
