/*
 * Binds the settings screen. Seven view ids map to slots 1 to 7 of the array filled by
 * mapBindings, and slot 0 holds the root LinearLayout. The constructor casts each slot to its
 * widget type and passes them to the superclass in that class's parameter order. One dirty flag,
 * set by invalidateAll and cleared by executeBindings under this object's lock, tracks whether a
 * bind is pending; no values are written into the views.
 */
package com.zh.carbyticket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caltevan.gz.ticket.R;

public class ActivityTicketSetBindingImpl extends ActivityTicketSetBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers 1 to 7 must stay below the size 8 given to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.set_ticket_title, 1);
        sViewsWithIds.put(R.id.set_ticket_clear, 2);
        sViewsWithIds.put(R.id.set_ticket_account_security, 3);
        sViewsWithIds.put(R.id.set_ticket_account_security_line, 4);
        sViewsWithIds.put(R.id.set_ticket_push, 5);
        sViewsWithIds.put(R.id.set_ticket_push_switch, 6);
        sViewsWithIds.put(R.id.set_ticket_system_permission, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityTicketSetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 is root slot 0 plus the seven mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityTicketSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order takes slots 3, 4, 2, 5, 6, 7, 1. For example, slot 4 (the security
        // divider line) is cast only to View, and slot 6 is cast to SwitchView.
        super(bindingComponent, root, 0
            , (com.caltevan.lib.widget.TextLabel) bindings[3]
            , (android.view.View) bindings[4]
            , (com.caltevan.lib.widget.TextLabel) bindings[2]
            , (com.caltevan.lib.widget.TextLabel) bindings[5]
            , (com.caltevan.lib.widget.SwitchView) bindings[6]
            , (com.caltevan.lib.widget.TextLabel) bindings[7]
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This sets the flag to 1 and requests a rebind, so one bind pass is pending after
        // construction.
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
            // The flag is nonzero from invalidateAll until executeBindings resets it.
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
        // The superclass received 0 local fields, so no observable change triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view values are written, so resetting the flag completes the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
