/*
 * Concrete binding for activity_car_online_pay_finish. A single mapBindings pass fills a six-slot
 * array from the inflated tree. Slots 1 to 5 become the parent's view fields, and slot 0, the root
 * FrameLayout, is kept locally. Because the layout binds no variables, the rebind path only sets a
 * synchronized dirty flag, schedules a rebind, and clears the flag again.
 */
package com.caltevan.car.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public class ActivityCarOnlinePayFinishBindingImpl extends ActivityCarOnlinePayFinishBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Gives the array slot for each view id. Slot 0 is taken by the root.
        sViewsWithIds.put(R.id.online_pay_title, 1);
        sViewsWithIds.put(R.id.intercity_pay_icon, 2);
        sViewsWithIds.put(R.id.online_pay_time, 3);
        sViewsWithIds.put(R.id.online_back_to_main, 4);
        sViewsWithIds.put(R.id.online_pay_service_phone, 5);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public ActivityCarOnlinePayFinishBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityCarOnlinePayFinishBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameters are in the parent's order. For example, onlineBackToMain is second, but
        // R.id.online_back_to_main maps to 4, so it is read from bindings[4].
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // After mapping, the root's tag is cleared.
        this.mboundView0.setTag(null);

        // Records this binding on the root view for later lookup from that view.
        setRootTag(root);
        // Kept after setRootTag so the rebind is requested only once the binding is fully built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with 1, the one pending rebind.
                // hasPendingBindings reads this.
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
        // No variables are declared, so every id returns true and the value is dropped.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, in line with the local field count of 0 passed to the parent.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Zeroing the flag completes the rebind; no views are touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
