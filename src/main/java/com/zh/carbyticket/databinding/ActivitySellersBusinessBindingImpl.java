/*
 * Concrete binding for the sellers business layout: it locates seven views, passes six to the
 * abstract base and keeps the root LinearLayout itself. The layout binds no variables or
 * observable fields, so the only state is a dirty flag. invalidateAll sets the flag and schedules
 * a rebind, and executeBindings clears it without changing any view.
 */
package com.zh.carbyticket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caltevan.gz.ticket.R;

public class ActivitySellersBusinessBindingImpl extends ActivitySellersBusinessBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the
        // six ids fill slots 1 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sellers_business_title, 1);
        sViewsWithIds.put(R.id.sellers_business_manager_name, 2);
        sViewsWithIds.put(R.id.sellers_business_manager_email, 3);
        sViewsWithIds.put(R.id.sellers_business_charge_name, 4);
        sViewsWithIds.put(R.id.sellers_business_charge_phone, 5);
        sViewsWithIds.put(R.id.sellers_business_next, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySellersBusinessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the bindings array size: the root plus the six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySellersBusinessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. The casts follow the id table, not
        // argument order: the charge-name field is bindings[4] because its id was put with 4.
        super(bindingComponent, root, 0
            , (com.caltevan.lib.layout.ClearEditText) bindings[4]
            , (com.caltevan.lib.layout.ClearEditText) bindings[5]
            , (com.caltevan.lib.layout.ClearEditText) bindings[3]
            , (com.caltevan.lib.layout.ClearEditText) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, then setRootTag stores this binding on the root so it can be
        // found again from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
