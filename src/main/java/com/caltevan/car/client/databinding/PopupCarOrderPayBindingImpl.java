/*
 * Builds the order-payment popup binding. The public constructor asks mapBindings for seven slots,
 * the root plus six tagged views, and the private one casts them into the parent's fields. Unlike
 * the passing and seat popups, the outer FrameLayout is not a parent field. It is kept here as
 * mboundView0, while the parent's root field holds the inner LinearLayout at slot 1. The dirty
 * flag is the only state and tracks whether a rebind is queued.
 */
package com.caltevan.car.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public class PopupCarOrderPayBindingImpl extends PopupCarOrderPayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.popup_online_pay_root, 1);
        sViewsWithIds.put(R.id.popup_online_pay_close, 2);
        sViewsWithIds.put(R.id.popup_online_pay_amount, 3);
        sViewsWithIds.put(R.id.popup_online_pay_member, 4);
        sViewsWithIds.put(R.id.popup_online_pay_button, 5);
        sViewsWithIds.put(R.id.popup_online_pay_other, 6);
    }
    /**
     * The outer frame, held so its tag can be cleared; nothing else here reads it.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    public PopupCarOrderPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PopupCarOrderPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.caltevan.client.car.online.widget.OrderAmountView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (com.caltevan.base.member.widget.MemberShiftDetailView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            );
        // Slot 0 is the root view passed to mapBindings, so this cast depends on the layout's
        // outer element being a FrameLayout.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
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
        // Accepts any id and reports success while storing nothing, since the class has no
        // variable fields.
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
}
