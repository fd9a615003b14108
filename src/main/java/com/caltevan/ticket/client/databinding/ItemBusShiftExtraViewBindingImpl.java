/*
 * Wires the shift-extra layout's views into typed fields and tracks one dirty bit. The public
 * constructor has mapBindings fill a 19-slot array from the root view. The private constructor
 * then casts each slot into the parent's field list. The layout declares no variables or observed
 * fields, so a rebind only clears the bit and changes no view.
 */
package com.caltevan.ticket.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.client.R;

public class ItemBusShiftExtraViewBindingImpl extends ItemBusShiftExtraViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 holds the root view, so these ids take slots 1 to 18. A new id needs the next free
     * slot and a larger array size in the public constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shift_extra_tab_layout, 1);
        sViewsWithIds.put(R.id.shift_tab_1, 2);
        sViewsWithIds.put(R.id.shift_tab_2, 3);
        sViewsWithIds.put(R.id.shift_tab_3, 4);
        sViewsWithIds.put(R.id.shift_extra_name_layout, 5);
        sViewsWithIds.put(R.id.shift_extra_change, 6);
        sViewsWithIds.put(R.id.shift_extra_name, 7);
        sViewsWithIds.put(R.id.shift_extra_recycler_layout, 8);
        sViewsWithIds.put(R.id.shift_extra_recycler, 9);
        sViewsWithIds.put(R.id.shift_extra_normal_name, 10);
        sViewsWithIds.put(R.id.shift_extra_submit_click, 11);
        sViewsWithIds.put(R.id.shift_extra_price_dec, 12);
        sViewsWithIds.put(R.id.shift_extra_unit, 13);
        sViewsWithIds.put(R.id.shift_extra_ticket_price, 14);
        sViewsWithIds.put(R.id.shift_extra_price, 15);
        sViewsWithIds.put(R.id.shift_extra_submit, 16);
        sViewsWithIds.put(R.id.shift_extra_right_click, 17);
        sViewsWithIds.put(R.id.shift_extra_change_click, 18);
    }

    public ItemBusShiftExtraViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the root slot plus the 18 id slots; a smaller count would leave the highest slots
        // out of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ItemBusShiftExtraViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. For example,
        // R.id.shift_extra_change is slot 6 and goes first, while the root at slot 0 goes third.
        // The leading 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (com.caltevan.lib.layout.MostRecyclerView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.shiftExtraLayout.setTag(null);
        setRootTag(root);
        // Runs after every field is set. It narrows the all-ones starting flag to the single bit
        // this layout uses and schedules the first rebind.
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
            // Any nonzero value, including the all-ones start, counts as pending; the flag returns
            // to zero only in executeBindings.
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

    /**
     * There are no binding expressions, so clearing the flag under the shared lock is the whole
     * rebind and no view is written.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
