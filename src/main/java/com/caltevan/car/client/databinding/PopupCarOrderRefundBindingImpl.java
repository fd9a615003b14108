/*
 * Links the refund popup's inflated view tree to its binding. mapBindings fills seven slots, the
 * root at slot 0 and six views keyed by sViewsWithIds, which the private constructor casts into
 * the parent's fields. The outer FrameLayout is kept locally. One synchronized dirty flag tracks
 * whether a rebind is queued: invalidateAll sets it to 0x1 and executeBindings clears it, updating
 * no views because no data is bound.
 */
package com.caltevan.car.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public class PopupCarOrderRefundBindingImpl extends PopupCarOrderRefundBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.popup_online_refund_root, 1);
        sViewsWithIds.put(R.id.popup_online_refund_close, 2);
        sViewsWithIds.put(R.id.online_pay_all_price, 3);
        sViewsWithIds.put(R.id.online_refund_all_price, 4);
        sViewsWithIds.put(R.id.online_refund_dis_dec, 5);
        sViewsWithIds.put(R.id.online_refund_recycler, 6);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    public PopupCarOrderRefundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven is one root slot plus the six ids mapped above; a smaller count would leave index
        // 6 out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PopupCarOrderRefundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, the recycler comes from slot 6, matching online_refund_recycler's entry,
        // and the root LinearLayout from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.caltevan.lib.layout.MostRecyclerView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a first binding pass is scheduled.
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
        // Resets the flag so hasPendingBindings turns false; no views need updating.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
