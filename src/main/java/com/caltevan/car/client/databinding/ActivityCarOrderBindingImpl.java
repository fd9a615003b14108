/*
 * Concrete binding for the order layout: its constructor wires the seven id-mapped views into the
 * parent fields in one pass and keeps the root LinearLayout itself. Rebind bookkeeping lives in
 * mDirtyFlags, read and written under the object's lock. invalidateAll sets it and requests a
 * rebind, executeBindings clears it, and hasPendingBindings is true while it is non-zero. No
 * variables or observed fields exist, so setVariable stores nothing and onFieldChange never
 * requests work.
 */
package com.caltevan.car.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public class ActivityCarOrderBindingImpl extends ActivityCarOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 7 go to the ids in this order; slot 0 stays for the root, hence the array
        // size of 8 below.
        sViewsWithIds.put(R.id.order_title, 1);
        sViewsWithIds.put(R.id.order_invoice, 2);
        sViewsWithIds.put(R.id.order_refresh, 3);
        sViewsWithIds.put(R.id.order_refresh_hint, 4);
        sViewsWithIds.put(R.id.order_recycler, 5);
        sViewsWithIds.put(R.id.order_no_data, 6);
        sViewsWithIds.put(R.id.order_contact_service, 7);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCarOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityCarOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order: for example order_contact_service, mapped
        // to slot 7, is passed first.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (android.widget.TextView) bindings[2]
                , (com.caltevan.lib.widget.DefaultPage) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (com.caltevan.lib.layout.SwipeRefreshLayout) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (com.caltevan.lib.widget.TitleView) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending from construction, so hasPendingBindings is true until
        // executeBindings has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
