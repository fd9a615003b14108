/*
 * Concrete binding for the sellers login layout: it finds seven views, passes six to the abstract
 * base and keeps the root LinearLayout. With no bound variables or observable fields, its only
 * state is a dirty flag. invalidateAll sets the flag and schedules a rebind, and executeBindings
 * clears it without updating any view.
 */
package com.zh.carbyticket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caltevan.gz.ticket.R;

public class ActivitySellersLoginBindingImpl extends ActivitySellersLoginBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Assigns each view id a bindings-array slot from 1 to 6; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sellers_merchant_login_title, 1);
        sViewsWithIds.put(R.id.sellers_merchant_input_phone, 2);
        sViewsWithIds.put(R.id.sellers_merchant_input_code, 3);
        sViewsWithIds.put(R.id.sellers_merchant_get_code, 4);
        sViewsWithIds.put(R.id.sellers_merchant_check, 5);
        sViewsWithIds.put(R.id.sellers_merchant_login, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySellersLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 sizes the bindings array for the root plus six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySellersLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the id table: the protocol widget is bindings[5] and the phone input is
        // bindings[2].
        super(bindingComponent, root, 0
            , (com.caltevan.app.sellers.widget.SellersProtocol) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.caltevan.lib.layout.ClearEditText) bindings[3]
            , (com.caltevan.lib.layout.ClearEditText) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the tag used while looking up the views, then setRootTag records this binding on
        // the root.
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
            // Only clears the dirty flag; with no expressions in the layout, there is nothing to
            // push into the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
