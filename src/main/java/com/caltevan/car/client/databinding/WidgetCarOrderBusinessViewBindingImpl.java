/*
 * Gives the twelve views of the business layout to the parent binding by looking each one up once
 * through an id-to-slot table. The root RelativeLayout sits in slot 0 and is exposed as the
 * parent's onlineOrderRoot field, so no separate root field is kept. After construction,
 * invalidateAll marks the binding dirty and requests a rebind. executeBindings then only clears
 * the flag, since the binding has no variables or observed fields to apply.
 */
package com.caltevan.car.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public class WidgetCarOrderBusinessViewBindingImpl extends WidgetCarOrderBusinessViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven ids take slots 1 to 11, with slot 0 kept for the root, which is why mapBindings
        // below gets 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.online_order_emergency, 1);
        sViewsWithIds.put(R.id.online_order_location, 2);
        sViewsWithIds.put(R.id.online_order_alpha, 3);
        sViewsWithIds.put(R.id.online_order_layout, 4);
        sViewsWithIds.put(R.id.online_order_behavior, 5);
        sViewsWithIds.put(R.id.online_order_scroll, 6);
        sViewsWithIds.put(R.id.online_business_layout, 7);
        sViewsWithIds.put(R.id.online_order_detail, 8);
        sViewsWithIds.put(R.id.online_order_evaluate, 9);
        sViewsWithIds.put(R.id.online_order_back, 10);
        sViewsWithIds.put(R.id.online_order_pay_btn, 11);
    }

    public WidgetCarOrderBusinessViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private WidgetCarOrderBusinessViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order. For example, onlineOrderPayBtn
        // (R.id.online_order_pay_btn, slot 11) is the tenth argument, and onlineOrderRoot takes
        // slot 0.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (com.caltevan.client.car.online.widget.OrderDetailView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (com.caltevan.client.car.online.widget.OrderEvaluateView) bindings[9]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            );
        // The root's tag is cleared, then setRootTag attaches this binding to root before the
        // first rebind is requested.
        this.onlineOrderRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single bit that marks a full rebind. requestRebind then schedules
                // executeBindings, which clears it.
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
        // No variable ids are handled here. The value is not stored, and true is returned for any
        // id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, because the parent was given a local field count of
        // 0, so there is never a change to report.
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
