/*
 * Concrete binding for the intercity shift list layout. At construction it scans the inflated tree
 * once with mapBindings, which uses sViewsWithIds to drop each known view into a fixed array slot.
 * It then passes those slots to the parent constructor as typed fields. The class has no variables
 * or observed fields, so its dirty-flag cycle sets no view properties: invalidateAll sets a flag
 * and requests a rebind, and executeBindings clears it. As a result, hasPendingBindings is true
 * from construction until the first executeBindings.
 */
package com.caltevan.car.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caltevan.car.client.R;

public class ActivityCarIntercityShiftListBindingImpl extends ActivityCarIntercityShiftListBinding {

    /**
     * Passed to mapBindings as null, so no included layouts are resolved into the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so ids use
     * slots 1 to 21 and the array needs 22 entries.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.intercity_shift_title, 1);
        sViewsWithIds.put(R.id.intercity_title_back, 2);
        sViewsWithIds.put(R.id.intercity_title_start, 3);
        sViewsWithIds.put(R.id.intercity_title_image, 4);
        sViewsWithIds.put(R.id.intercity_title_end, 5);
        sViewsWithIds.put(R.id.intercity_shift_calendar, 6);
        sViewsWithIds.put(R.id.intercity_shift_select, 7);
        sViewsWithIds.put(R.id.v_intercity_filter_default, 8);
        sViewsWithIds.put(R.id.iv_intercity_filter_default, 9);
        sViewsWithIds.put(R.id.tv_intercity_filter_default, 10);
        // group_center gets slot 11 even though it is the first argument of the parent
        // constructor; slots follow this table, not the parameter list.
        sViewsWithIds.put(R.id.group_center, 11);
        sViewsWithIds.put(R.id.v_intercity_filter_dot, 12);
        sViewsWithIds.put(R.id.v_intercity_filter_time, 13);
        sViewsWithIds.put(R.id.iv_intercity_filter_time, 14);
        sViewsWithIds.put(R.id.tv_intercity_filter_time, 15);
        sViewsWithIds.put(R.id.v_intercity_filter_up, 16);
        sViewsWithIds.put(R.id.iv_intercity_filter_up, 17);
        sViewsWithIds.put(R.id.tv_intercity_filter_up, 18);
        sViewsWithIds.put(R.id.v_intercity_filter_down, 19);
        sViewsWithIds.put(R.id.iv_intercity_filter_down, 20);
        sViewsWithIds.put(R.id.tv_intercity_filter_down, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks root and fills a 22-entry array. The count must stay above the largest
     * slot in sViewsWithIds, or a lookup runs past the end of the array.
     */
    public ActivityCarIntercityShiftListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityCarIntercityShiftListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot given in sViewsWithIds for that parameter. For example,
        // bindings[11] is group_center and becomes groupCenter, and bindings[6] is
        // intercity_shift_calendar. A local field count of 0 tells the base there are no
        // observables to track.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (com.caltevan.client.widget.calendar.CarCalendarBar) bindings[6]
            , (com.caltevan.lib.layout.ShadowLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.view.View) bindings[12]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            );
        // Slot 0 holds the root ConstraintLayout, which has no entry in the id table.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to recognise the root; the next line then records this
        // binding on the root so a later lookup from the view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The dirty field starts with all bits set, and this call narrows it to 0x1; either way it
        // is nonzero, so a first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there is nothing separate to track; any nonzero value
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
        // Returns true for any id without storing the value; the class has no variable fields to
        // assign.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no change callback marks anything dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // With no bound expressions, a pass only clears the flags, and hasPendingBindings reports
        // false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
