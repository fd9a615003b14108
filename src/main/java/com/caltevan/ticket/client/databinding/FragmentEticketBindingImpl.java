/*
 * Builds the concrete fragment_eticket binding. A static id-to-slot table drives mapBindings,
 * which fills a 28-slot array from the root. The private constructor then casts each slot to the
 * parent's declared type and passes them up in parameter order. No variables or observable fields
 * exist, so the work after construction is limited to the dirty flag. invalidateAll marks the
 * binding as pending and requests a rebind, and executeBindings simply clears the flag, which
 * hasPendingBindings then reports as false.
 */
package com.caltevan.ticket.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.client.R;

public class FragmentEticketBindingImpl extends FragmentEticketBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The 27 child ids take slots 1 to 27 and slot 0 holds the root FrameLayout, which gives
        // the array size of 28 passed to mapBindings. Adding a view here requires a new slot
        // number and a larger size.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_eticket_no, 1);
        sViewsWithIds.put(R.id.iv_eticket_barcode, 2);
        sViewsWithIds.put(R.id.tv_eticket_notice, 3);
        sViewsWithIds.put(R.id.iv_eticket_qrcode, 4);
        sViewsWithIds.put(R.id.tv_station, 5);
        sViewsWithIds.put(R.id.v_ticket_schedule, 6);
        sViewsWithIds.put(R.id.tv_ticket_schedule, 7);
        sViewsWithIds.put(R.id.tv_destination, 8);
        sViewsWithIds.put(R.id.tv_start_station, 9);
        sViewsWithIds.put(R.id.tv_dest_station, 10);
        sViewsWithIds.put(R.id.v_passenger_info_head, 11);
        sViewsWithIds.put(R.id.tv_passenger_hint, 12);
        sViewsWithIds.put(R.id.tv_passenger_hint_desc, 13);
        sViewsWithIds.put(R.id.iv_passenger_hint_arrow, 14);
        sViewsWithIds.put(R.id.v_passenger_info, 15);
        sViewsWithIds.put(R.id.v_passenger_info_line, 16);
        sViewsWithIds.put(R.id.widget_eticket_passenger_info, 17);
        sViewsWithIds.put(R.id.v_rules_info_head, 18);
        sViewsWithIds.put(R.id.tv_rules_hint, 19);
        sViewsWithIds.put(R.id.tv_rules_hint_desc, 20);
        sViewsWithIds.put(R.id.iv_rules_hint_arrow, 21);
        sViewsWithIds.put(R.id.v_rules_info, 22);
        sViewsWithIds.put(R.id.v_rules_info_line, 23);
        sViewsWithIds.put(R.id.tv_rules, 24);
        sViewsWithIds.put(R.id.v_invoice_code, 25);
        sViewsWithIds.put(R.id.tv_invoice_code_hint, 26);
        sViewsWithIds.put(R.id.iv_invoice_qrcode, 27);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public FragmentEticketBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentEticketBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument picks its slot by position. For example, slot 1 (R.id.tv_eticket_no)
        // becomes tvEticketNo, the eighth parameter, and slot 27 (R.id.iv_invoice_qrcode) becomes
        // ivInvoiceQrcode, the third. A mismatched view type fails at the cast with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (ImageView) bindings[27]
            , (ImageView) bindings[14]
            , (ImageView) bindings[21]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[26]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[24]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (ConstraintLayout) bindings[25]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[11]
            , (View) bindings[16]
            , (ConstraintLayout) bindings[22]
            , (LinearLayout) bindings[18]
            , (View) bindings[23]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[17]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // The root's tag is reset and setRootTag then attaches this binding to the root, so the
        // root view leads back to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones flag is replaced by 0x1 and a rebind
        // is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit in use, since no variables exist to mark individually.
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
    private long mDirtyFlags = 0xffffffffffffffffL;
}
