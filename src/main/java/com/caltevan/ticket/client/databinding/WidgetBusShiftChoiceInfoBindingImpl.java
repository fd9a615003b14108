/*
 * Binds the widget_bus_shift_choice_info layout without any variables or expressions, so its real
 * work happens once, in the constructor. The static sViewsWithIds table gives each view id a slot
 * in the array that mapBindings fills, and the private constructor reads those slots back in the
 * superclass's parameter order. After that, only the dirty flag changes: invalidateAll sets it and
 * asks for a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * nonzero.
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

public class WidgetBusShiftChoiceInfoBindingImpl extends WidgetBusShiftChoiceInfoBinding {

    /**
     * No other layouts are included here, so mapBindings receives null for included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers run from 1 to 20 with none repeated. Slot 0 holds the top ConstraintLayout,
        // read as mboundView0, so the array needs 21 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_shift_choice_tag, 1);
        sViewsWithIds.put(R.id.v_shift_choice_top, 2);
        sViewsWithIds.put(R.id.v_shift_choice_start, 3);
        sViewsWithIds.put(R.id.iv_shift_choice_start, 4);
        sViewsWithIds.put(R.id.tv_shift_choice_start, 5);
        sViewsWithIds.put(R.id.iv_choice_start_next, 6);
        sViewsWithIds.put(R.id.v_shift_choice_end, 7);
        sViewsWithIds.put(R.id.iv_shift_choice_end, 8);
        sViewsWithIds.put(R.id.tv_shift_choice_end, 9);
        sViewsWithIds.put(R.id.iv_choice_end_next, 10);
        sViewsWithIds.put(R.id.v_shift_choice_time, 11);
        sViewsWithIds.put(R.id.iv_shift_choice_time, 12);
        sViewsWithIds.put(R.id.tv_shift_choice_time, 13);
        sViewsWithIds.put(R.id.tv_shift_choice_time_dec, 14);
        sViewsWithIds.put(R.id.tv_shift_choice_count, 15);
        sViewsWithIds.put(R.id.v_shift_choice_down, 16);
        sViewsWithIds.put(R.id.v_shift_choice_line, 17);
        sViewsWithIds.put(R.id.tv_shift_choice_pass, 18);
        sViewsWithIds.put(R.id.tv_shift_choice_refund, 19);
        sViewsWithIds.put(R.id.tv_shift_choice_agreement, 20);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public WidgetBusShiftChoiceInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 21 passed to mapBindings is the array length: 20 id slots plus slot 0. Adding a view
        // id means adding a table entry and raising this count to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private WidgetBusShiftChoiceInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, the first
        // parameter, ivChoiceEndNext, comes from slot 10, which the table assigns to
        // R.id.iv_choice_end_next. The leading 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (com.caltevan.lib.widget.TextImage) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.Barrier) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.view.View) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        // This records the binding on the root view, so a later bind on the same root can find it
        // instead of building another.
        setRootTag(root);
        // This replaces the all-ones starting value of mDirtyFlags with 1, so hasPendingBindings
        // reports true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is written under this object's lock here; it is read under the same lock in
        // hasPendingBindings and reset under it in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind is called outside the lock and schedules a later pass that runs
        // executeBindings.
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
        // No value is stored for any id; the method returns true whatever id or value is passed.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no fields are observed, so a change never triggers a
        // rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        // No values are bound to views, so a pass only clears the flags; the views keep whatever
        // state callers give them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
