/*
 * Connects the train shift detail layout's views to the typed fields of its abstract parent
 * binding, using view ids rather than variables. The static table gives each view id a slot in the
 * array that mapBindings fills from the inflated tree. The private constructor casts each slot
 * into the parent's constructor in the parent's parameter order, keeps the root RelativeLayout
 * from slot 0, and then schedules a first rebind. A single dirty flag is the only state:
 * invalidateAll sets it, hasPendingBindings reports it, and executeBindings clears it without
 * writing to any view.
 */
package com.caltevan.ticket.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caltevan.ticket.client.R;

public class ActivityTrainShiftDetailBindingImpl extends ActivityTrainShiftDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.train_shift_detail_title, 1);
        sViewsWithIds.put(R.id.train_shift_detail_submit_layout, 2);
        sViewsWithIds.put(R.id.train_shift_detail_submit_price, 3);
        sViewsWithIds.put(R.id.train_shift_detail_submit_change, 4);
        sViewsWithIds.put(R.id.train_shift_detail_info, 5);
        sViewsWithIds.put(R.id.train_shift_detail_sits, 6);
        sViewsWithIds.put(R.id.train_shift_detail_other_account, 7);
        sViewsWithIds.put(R.id.train_shift_detail_add_passenger, 8);
        sViewsWithIds.put(R.id.train_shift_detail_add_phone, 9);
        sViewsWithIds.put(R.id.train_shift_detail_choice_seat, 10);
        sViewsWithIds.put(R.id.train_shift_detail_coupon, 11);
        sViewsWithIds.put(R.id.train_shift_detail_insurance, 12);
        sViewsWithIds.put(R.id.train_shift_detail_protocol_layout, 13);
        sViewsWithIds.put(R.id.train_shift_detail_protocol_check, 14);
        sViewsWithIds.put(R.id.train_shift_detail_check, 15);
        sViewsWithIds.put(R.id.train_shift_detail_pre_protocol, 16);
        sViewsWithIds.put(R.id.train_shift_detail_and, 17);
        sViewsWithIds.put(R.id.train_shift_detail_insurance_protocol, 18);
        sViewsWithIds.put(R.id.train_shift_detail_change_tip, 19);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityTrainShiftDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 20 is the highest slot (19) plus one; giving a new view id slot 20
        // would also require raising this count, or mapBindings would have no place to store it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityTrainShiftDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order: the first
        // view passed is slot 8 (add passenger) and the last is slot 1 (title). The 0 is the
        // number of observed local fields, since nothing here is observed.
        super(bindingComponent, root, 0
            , (com.caltevan.ticket.expand.train.widget.TrainDetailAddPassenger) bindings[8]
            , (com.caltevan.ticket.expand.bus.widget.TicketAddPhone) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[15]
            , (com.caltevan.ticket.expand.train.widget.TrainDetailChoiceSeat) bindings[10]
            , (com.caltevan.lib.widget.TextLabel) bindings[11]
            , (com.caltevan.ticket.expand.train.widget.TrainDetailShiftInfo) bindings[5]
            , (com.caltevan.lib.widget.TextLabel) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (com.caltevan.ticket.expand.train.widget.TrainDetailMobile) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (com.caltevan.lib.model.PriceView) bindings[3]
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root tag is cleared before setRootTag attaches this binding to the root view, so the
        // view can be mapped back to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a first pass, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is ever set here; hasPendingBindings treats any nonzero value as a
                // pending rebind.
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
