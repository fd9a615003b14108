/*
 * Binds the bus refund layout to the view fields of its parent class. The public constructor has
 * mapBindings fill a six-slot array from the id table below. The private constructor hands slots 1
 * to 5 to the parent and keeps slot 0 as the root LinearLayout. No variables or observed fields
 * are bound, so the remaining methods only track one pending-rebind flag, which invalidateAll sets
 * at the end of construction and executeBindings clears.
 */
package com.caltevan.ticket.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.client.R;

public class ActivityBusRefundBindingImpl extends ActivityBusRefundBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets the slot the private constructor reads back; bus_refund_ensure maps to 5,
        // so bindings[5] becomes busRefundEnsure.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bus_refund_title, 1);
        sViewsWithIds.put(R.id.bus_refund_recycler, 2);
        sViewsWithIds.put(R.id.bus_refund_service_call, 3);
        sViewsWithIds.put(R.id.bus_refund_service_phone, 4);
        sViewsWithIds.put(R.id.bus_refund_ensure, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityBusRefundBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 is the root slot plus the five mapped ids and must grow with the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityBusRefundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (com.caltevan.lib.layout.MostRecyclerView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared first, then setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; any nonzero value reports pending bindings.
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
    /**
     * Instance initializers run before the constructor body, so this all-ones value is narrowed to
     * 1 by invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
