/*
 * Concrete binding for the driver card layout: it finds the layout's views and tracks rebinding
 * state, with no variables or expressions to apply. mapBindings walks the inflated tree into a
 * 12-slot array, with the root in slot 0 and the rest placed by sViewsWithIds. The private
 * constructor then hands those slots to the parent by index. mDirtyFlags is the only field that
 * changes after construction: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it, each under the object's lock.
 */
package com.caltevan.car.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public class WidgetCarOrderDriverViewBindingImpl extends WidgetCarOrderDriverViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to array slots. R.id.online_car_type goes to 4, so bindings[4] becomes
        // onlineCarType. Slots 1 to 11, plus slot 0 for the root, give the 12 passed to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.online_driver_layout, 1);
        sViewsWithIds.put(R.id.online_driver_num, 2);
        sViewsWithIds.put(R.id.online_driver_type, 3);
        sViewsWithIds.put(R.id.online_car_type, 4);
        sViewsWithIds.put(R.id.online_driver_start_bar, 5);
        sViewsWithIds.put(R.id.online_driver_start_value, 6);
        sViewsWithIds.put(R.id.online_driver_orders, 7);
        sViewsWithIds.put(R.id.online_driver_info_layout, 8);
        sViewsWithIds.put(R.id.online_driver_car_img, 9);
        sViewsWithIds.put(R.id.online_driver_head_img, 10);
        sViewsWithIds.put(R.id.online_driver_name, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public WidgetCarOrderDriverViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Slots reach the parent in its parameter order, not slot order: bindings[4] comes first, then
     * 9, 10 and 8.
     */
    private WidgetCarOrderDriverViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // The root RelativeLayout in slot 0 has no field in the parent, so it is kept here.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings read from the root; setRootTag then records this binding
        // on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with the single bit 0x1. Any non-zero value
                // means a rebind is pending.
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
            // Only clears the dirty flag, since there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
