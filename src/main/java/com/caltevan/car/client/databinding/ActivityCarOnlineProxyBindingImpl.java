/*
 * Concrete binding for activity_car_online_proxy. mapBindings fills a four-slot array using the id
 * table, the private constructor casts slots 1 to 3 into the superclass fields, and slot 0, the
 * LinearLayout root, is kept as mboundView0. The binding has no variables or observed fields, so
 * its rebind cycle only sets and clears a dirty flag.
 */
package com.caltevan.car.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public class ActivityCarOnlineProxyBindingImpl extends ActivityCarOnlineProxyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    static {
        // No included layouts are mapped, so this stays null.
        sIncludes = null;
        // Slot numbers must match the constructor's casts; for example, online_proxy_edit at slot
        // 2 becomes onlineProxyEdit through bindings[2].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.online_proxy_title, 1);
        sViewsWithIds.put(R.id.online_proxy_edit, 2);
        sViewsWithIds.put(R.id.online_proxy_ensure, 3);
    }

    public ActivityCarOnlineProxyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                             @NonNull View root) {
        // The count of 4 covers root slot 0 plus table slots 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityCarOnlineProxyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                              Object[] bindings) {
        // The arguments follow superclass order: bindings[2] for the edit, bindings[3] for the
        // ensure view and bindings[1] for the title.
        super(bindingComponent, root, 0, (com.caltevan.lib.widget.TextEdit) bindings[2], (android.widget.TextView) bindings[3],
              (com.caltevan.lib.widget.TitleView) bindings[1]);
        // The root's plain tag is cleared after it has been used for mapping.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag and requests a rebind, so executeBindings runs once after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only 0x1L is ever written here, and the write happens under the instance lock.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports true for every id without keeping the value, since the binding holds no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The pass clears the flag and touches no view.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
