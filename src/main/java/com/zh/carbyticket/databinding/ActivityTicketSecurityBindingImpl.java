/*
 * Binds the account-security screen. Its four view ids map to slots 1 to 4 of the mapBindings
 * array, and slot 0 is the root LinearLayout. The typed views go to the superclass in that class's
 * parameter order. A single dirty flag, guarded by this object's lock, is set by invalidateAll and
 * cleared by executeBindings; no view values are written.
 */
package com.zh.carbyticket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caltevan.gz.ticket.R;

public class ActivityTicketSecurityBindingImpl extends ActivityTicketSecurityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 4 here must stay below the size 5 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.security_ticket_title, 1);
        sViewsWithIds.put(R.id.security_ticket_change_password, 2);
        sViewsWithIds.put(R.id.security_ticket_change_phone, 3);
        sViewsWithIds.put(R.id.security_ticket_off, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityTicketSecurityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 5 is root slot 0 plus the four mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityTicketSecurityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order is change password, change phone, off, then title. That is why
        // slots 2, 3 and 4 come before slot 1.
        super(bindingComponent, root, 0
            , (com.caltevan.lib.widget.TextLabel) bindings[2]
            , (com.caltevan.lib.widget.TextLabel) bindings[3]
            , (com.caltevan.lib.widget.TextLabel) bindings[4]
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then stores this binding on the root so the
        // binding can be found from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The dirty flag goes from its initial value to 1, and a rebind is requested.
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
            // This returns true from construction until executeBindings sets the flag to 0.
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
        // With 0 local fields registered, there is no observable whose change could call for a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing under the lock keeps hasPendingBindings consistent with a concurrent
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
