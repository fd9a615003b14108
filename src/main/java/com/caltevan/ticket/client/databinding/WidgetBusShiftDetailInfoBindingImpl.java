/*
 * Binds the widget_bus_shift_detail_info layout, which has no variables or expressions, so nearly
 * all its work is mapping views in the constructor. sViewsWithIds assigns each view id an array
 * slot for mapBindings, and the private constructor passes those slots to the superclass in its
 * parameter order. Afterwards only the dirty flag changes: invalidateAll sets it and requests a
 * rebind, executeBindings resets it, and hasPendingBindings reports whether it is nonzero.
 */
package com.caltevan.ticket.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.client.R;

public class WidgetBusShiftDetailInfoBindingImpl extends WidgetBusShiftDetailInfoBinding {

    /**
     * This layout includes no other layouts, so the includes table is null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 15 each go to one id. Slot 0 is the top ConstraintLayout read as mboundView0,
        // which gives 16 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_shift_info_tag, 1);
        sViewsWithIds.put(R.id.v_shift_info_top, 2);
        sViewsWithIds.put(R.id.tv_shift_info_time, 3);
        sViewsWithIds.put(R.id.tv_shift_info_count, 4);
        sViewsWithIds.put(R.id.v_shift_show_address, 5);
        sViewsWithIds.put(R.id.iv_shift_show_start, 6);
        sViewsWithIds.put(R.id.tv_shift_show_start, 7);
        sViewsWithIds.put(R.id.iv_shift_start_navi, 8);
        sViewsWithIds.put(R.id.iv_shift_show_end, 9);
        sViewsWithIds.put(R.id.tv_shift_show_end, 10);
        sViewsWithIds.put(R.id.iv_shift_end_navi, 11);
        sViewsWithIds.put(R.id.v_shift_info_line, 12);
        sViewsWithIds.put(R.id.tv_shift_show_pass, 13);
        sViewsWithIds.put(R.id.tv_shift_info_refund, 14);
        sViewsWithIds.put(R.id.tv_shift_info_agreement, 15);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public WidgetBusShiftDetailInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 16 passed to mapBindings is the array size: 15 id slots plus slot 0. It must grow
        // with the table whenever a view id is added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private WidgetBusShiftDetailInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow superclass parameter order, so slots are read out of order. For
        // example, ivShiftEndNavi comes from slot 11, which the table gives to
        // R.id.iv_shift_end_navi. The 0 means no observable fields.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (com.caltevan.lib.widget.TextImage) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find the top view.
        this.mboundView0.setTag(null);
        // This stores the binding on the root view, so a later bind on the same root returns this
        // object.
        setRootTag(root);
        // The all-ones initial flag becomes 1 here, and hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is changed under this object's lock, matching the locked read in
        // hasPendingBindings and the locked reset in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // This runs after the lock is released and schedules a pass that calls executeBindings.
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
        // Nothing is stored; true is returned for any id and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // A pass only resets the flags, because no values are written to the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
