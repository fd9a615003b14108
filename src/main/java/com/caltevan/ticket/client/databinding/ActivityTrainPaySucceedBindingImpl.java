/*
 * Binds the payment-success layout by mapping four view ids to slots 1 to 4 of a five-slot array,
 * with the root LinearLayout in slot 0. The cast slots are passed to
 * ActivityTrainPaySucceedBinding. No variables exist, so executeBindings only clears the flag that
 * invalidateAll sets.
 */
package com.caltevan.ticket.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.client.R;

public class ActivityTrainPaySucceedBindingImpl extends ActivityTrainPaySucceedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.train_pay_succeed_title, 1);
        sViewsWithIds.put(R.id.train_pay_succeed_back, 2);
        sViewsWithIds.put(R.id.train_pay_order_detail, 3);
        sViewsWithIds.put(R.id.train_pay_finish_banner, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityTrainPaySucceedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 5 is the root plus four ids. Mapping a new id to slot 5 without raising it
        // would index past the array's end.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityTrainPaySucceedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4, filled by R.id.train_pay_finish_banner, becomes trainPayFinishBanner as the
        // first parameter.
        super(bindingComponent, root, 0
            , (com.caltevan.base.widget.banner.InfiniteBanner) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // With the root's layout tag cleared, the binding itself is stored on the root so a lookup
        // from that view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit suffices because no variable has a flag of its own.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, since no observable field is registered.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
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
