/*
 * Builds the point-shift item binding from an inflated view tree and keeps only minimal rebind
 * bookkeeping, since none of its methods evaluate expressions or hold variables. mapBindings walks
 * the tree once and places the root in slot 0 and each id in the static table in its own slot of a
 * 25-entry array. The private constructor then reorders those slots into the base class's
 * alphabetical parameter list. invalidateAll, hasPendingBindings and executeBindings share the
 * single mDirtyFlags word under this object's lock.
 */
package com.caltevan.ticket.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.client.R;

public class ItemBusPointShiftBindingImpl extends ItemBusPointShiftBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers run from 1 to 24 with slot 0 reserved for the root, so 25 entries are
        // needed. Adding a view means a new id here, a larger count in the mapBindings call, and a
        // new cast at the matching constructor position.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_point_tag_left, 1);
        sViewsWithIds.put(R.id.item_point_tag_right, 2);
        sViewsWithIds.put(R.id.item_point_tag_barrier, 3);
        sViewsWithIds.put(R.id.item_point_shift_top, 4);
        sViewsWithIds.put(R.id.item_point_shift_count, 5);
        sViewsWithIds.put(R.id.item_point_shift_use_time, 6);
        sViewsWithIds.put(R.id.item_point_shift_line, 7);
        sViewsWithIds.put(R.id.item_point_shift_time_layout, 8);
        sViewsWithIds.put(R.id.item_point_shift_start_time, 9);
        sViewsWithIds.put(R.id.item_point_shift_end_time, 10);
        sViewsWithIds.put(R.id.item_point_shift_pass, 11);
        sViewsWithIds.put(R.id.item_point_shift_price_layout, 12);
        sViewsWithIds.put(R.id.item_point_shift_amount, 13);
        sViewsWithIds.put(R.id.item_point_shift_guide, 14);
        sViewsWithIds.put(R.id.item_point_child, 15);
        sViewsWithIds.put(R.id.item_point_shift_address, 16);
        sViewsWithIds.put(R.id.item_point_shift_start_icon, 17);
        sViewsWithIds.put(R.id.item_point_shift_start, 18);
        sViewsWithIds.put(R.id.item_point_shift_points, 19);
        sViewsWithIds.put(R.id.item_point_shift_end_icon, 20);
        sViewsWithIds.put(R.id.item_point_shift_end, 21);
        sViewsWithIds.put(R.id.item_point_shift_dec, 22);
        sViewsWithIds.put(R.id.item_point_shift_icon, 23);
        sViewsWithIds.put(R.id.item_point_shift_type, 24);
    }

    public ItemBusPointShiftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 25 must be one more than the highest slot in sViewsWithIds, or the array is too
        // short to hold slot 24.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ItemBusPointShiftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks the slot of the field at that position. For example, itemPointChild is
        // first alphabetically and item_point_child was put at 15, so bindings[15] goes first,
        // while the root ConstraintLayout in bindings[0] becomes itemPointShiftLayout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.Barrier) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag the layout put on the root. setRootTag then records this binding on the
        // root so it can be found from the view later.
        this.itemPointShiftLayout.setTag(null);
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
        // Stores nothing and reports true for any id, so assigning a variable has no effect on the
        // views.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
