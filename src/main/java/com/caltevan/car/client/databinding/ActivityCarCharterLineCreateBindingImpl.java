/*
 * Fills the charter-line-create handles from a view tree. Twelve ids are given slots 1 to 12, and
 * mapBindings collects them into a thirteen-entry array with the root LinearLayout in slot 0. The
 * private constructor casts each slot to the matching superclass parameter, in that class's order.
 * No expressions are bound, so the single dirty bit only records whether invalidateAll has queued
 * a rebind that executeBindings has not yet cleared.
 */
package com.caltevan.car.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.lib.model.PriceView;
import com.caltevan.lib.widget.TextImage;
import com.caltevan.lib.widget.TextLabel;

public class ActivityCarCharterLineCreateBindingImpl extends ActivityCarCharterLineCreateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.charter_line_create_info_name, 1);
        sViewsWithIds.put(R.id.charter_line_create_info_type, 2);
        sViewsWithIds.put(R.id.charter_line_create_info_time, 3);
        sViewsWithIds.put(R.id.charter_line_create_time, 4);
        sViewsWithIds.put(R.id.charter_line_create_address, 5);
        sViewsWithIds.put(R.id.charter_line_create_passenger_button, 6);
        sViewsWithIds.put(R.id.charter_line_create_passenger_text, 7);
        sViewsWithIds.put(R.id.charter_line_create_passenger_info, 8);
        sViewsWithIds.put(R.id.charter_line_create_passenger_name, 9);
        sViewsWithIds.put(R.id.charter_line_create_passenger_phone, 10);
        sViewsWithIds.put(R.id.charter_line_create_protocol, 11);
        sViewsWithIds.put(R.id.charter_line_create_price_view, 12);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityCarCharterLineCreateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityCarCharterLineCreateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, so slots are read out of sequence:
        // charter_line_create_address was given slot 5 above, hence the first argument is
        // bindings[5], and slot 1, info_name, comes second.
        super(bindingComponent, root, 0
            , (TextLabel) bindings[5]
            , (TextImage) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[7]
            , (PriceView) bindings[12]
            , (TextView) bindings[11]
            , (TextLabel) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root keeps no tag of its own; setRootTag then attaches this binding to root so it
        // can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the all-ones initial flag to 1; requestRebind then schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means invalidateAll ran after the last executeBindings.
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
        // Only resets the flag; there are no view values to write.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
