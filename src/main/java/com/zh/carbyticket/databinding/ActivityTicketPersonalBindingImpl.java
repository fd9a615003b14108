/*
 * Binds the personal-ticket screen's views. A static table assigns seven view ids to slots 1 to 7
 * of the array that mapBindings fills, and slot 0 holds the root LinearLayout. The constructor
 * casts those slots and hands them to the superclass. No variables or observable fields are held,
 * so the dirty flag only records whether a bind is pending: invalidateAll sets it and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reads it under the same lock.
 */
package com.zh.carbyticket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caltevan.gz.ticket.R;

public class ActivityTicketPersonalBindingImpl extends ActivityTicketPersonalBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number must stay below the array size passed to mapBindings in the public
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.personal_ticket_title, 1);
        sViewsWithIds.put(R.id.personal_ticket_head, 2);
        sViewsWithIds.put(R.id.personal_ticket_next, 3);
        sViewsWithIds.put(R.id.personal_ticket_head_icon, 4);
        sViewsWithIds.put(R.id.personal_ticket_mobile_number, 5);
        sViewsWithIds.put(R.id.personal_ticket_real_name, 6);
        sViewsWithIds.put(R.id.personal_ticket_exit_login, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityTicketPersonalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 is root slot 0 plus the seven mapped slots 1 to 7, so adding an id to the
        // table means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityTicketPersonalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order, not slot order. Slot 7
        // (exit login) goes first and slot 1 (title) goes last. A wrong index can throw
        // ClassCastException or give a field the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (com.caltevan.lib.widget.TextLabel) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (com.caltevan.lib.widget.TextLabel) bindings[6]
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root tag is cleared first, and then setRootTag stores this binding on the root view
        // so it can later be looked up from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This leaves the dirty flag at 1, so hasPendingBindings reports true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which executeBindings and hasPendingBindings also read or
        // write.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is nonzero from the constructor's invalidateAll until executeBindings
            // resets it to 0.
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
        // The superclass was given 0 local fields, so no observable is registered and no change
        // ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view is written, so clearing the flag is the whole bind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
