/*
 * Fills the shift list binding by mapping five view ids to slots 1 through 5 of the array that
 * mapBindings builds, with the LinearLayout root in slot 0. The cast views are handed to the
 * parent constructor in its parameter order. A single dirty flag records whether a rebind is
 * pending, and executeBindings only clears it because no variable feeds any view.
 */
package com.caltevan.ticket.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caltevan.ticket.client.R;

public class ActivityTrainShiftListBindingImpl extends ActivityTrainShiftListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers index the bindings array; slot 0 is kept for the root.
        sViewsWithIds.put(R.id.train_shift_list_title, 1);
        sViewsWithIds.put(R.id.train_shift_list_calendar, 2);
        sViewsWithIds.put(R.id.train_shift_recycler, 3);
        sViewsWithIds.put(R.id.train_shift_no, 4);
        sViewsWithIds.put(R.id.train_shift_sort, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityTrainShiftListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the five id slots plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityTrainShiftListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order: for example, the calendar from slot 2
        // comes before the title from slot 1.
        super(bindingComponent, root, 0
            , (com.caltevan.lib.widget.CalendarBar) bindings[2]
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            , (com.caltevan.lib.widget.DefaultPage) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.caltevan.ticket.expand.train.widget.TrainSort) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag and requests the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used; any nonzero value means a rebind is pending.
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
        // Returns true for any id while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the flag only; no view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
