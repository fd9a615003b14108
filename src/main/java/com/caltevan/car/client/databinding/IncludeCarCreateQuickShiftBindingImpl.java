/*
 * Binds include_car_create_quick_shift: one mapBindings pass over the tree fills twelve slots,
 * with slot 0 the FrameLayout root and slots 1 to 11 the views with ids. The private constructor
 * casts each slot and passes them up in superclass field order. With no variables, mDirtyFlags is
 * the only state; invalidateAll sets it and executeBindings clears it.
 */
package com.caltevan.car.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public class IncludeCarCreateQuickShiftBindingImpl extends IncludeCarCreateQuickShiftBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to one slot. For example, create_amount is slot 8, so bindings[8] is cast
        // to TextView and becomes createAmount, the second superclass argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.create_shift_time, 1);
        sViewsWithIds.put(R.id.create_start_to_end, 2);
        sViewsWithIds.put(R.id.create_refund_time, 3);
        sViewsWithIds.put(R.id.create_invoice, 4);
        sViewsWithIds.put(R.id.create_agreement, 5);
        sViewsWithIds.put(R.id.create_shift_count_layout, 6);
        sViewsWithIds.put(R.id.create_marking_price, 7);
        sViewsWithIds.put(R.id.create_amount, 8);
        sViewsWithIds.put(R.id.create_hire_shift_time, 9);
        sViewsWithIds.put(R.id.create_count, 10);
        sViewsWithIds.put(R.id.create_block, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public IncludeCarCreateQuickShiftBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 covers slots 0 through 11; adding an id needs a new slot and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private IncludeCarCreateQuickShiftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.caltevan.lib.widget.TextImage) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The root is cast to FrameLayout and its layout tag is cleared before setRootTag links
        // this binding to root.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because nothing is bound; requestRebind then schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is reported as set and nothing is stored, because the layout declares
        // none.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a field change never triggers a rebind.
        boolean result = false;
        return result;
    }

    @Override
    public void executeBindings() {
        // Only clears the flag, since there are no expressions to evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
