/*
 * Connects the change-list layout to its superclass fields through a three-slot array. Slot 0 is
 * the LinearLayout root, and slots 1 and 2 hold the title and the calendar, which are found by id.
 * The only binding state is a single dirty flag, set by invalidateAll and cleared by
 * executeBindings, because the layout has no variables or observed fields.
 */
package com.caltevan.car.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.client.widget.calendar.CarCalendarBar;
import com.caltevan.lib.widget.TitleView;

public class ActivityCarIntercityChangeListBindingImpl extends ActivityCarIntercityChangeListBinding {

    @Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
        private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.intercity_change_title, 1);
        // The highest slot here is 2, so with slot 0 for the root, the array passed through
        // mapBindings needs 3 entries.
        sViewsWithIds.put(R.id.intercity_change_calendar, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityCarIntercityChangeListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityCarIntercityChangeListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The calendar is passed first although it sits in slot 2, because the arguments follow
        // the superclass parameter order.
        super(bindingComponent, root, 0
            , (CarCalendarBar) bindings[2]
            , (TitleView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Must stay after the field assignments; it sets the flag to 1 and schedules the first
        // rebind.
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
        // No variable ids are handled; any id is reported as set and the value is dropped.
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
    private long mDirtyFlags = 0xffffffffffffffffL;
}
