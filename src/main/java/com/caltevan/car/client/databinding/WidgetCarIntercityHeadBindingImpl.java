/*
 * Connects an inflated intercity head view tree to typed view references. The public constructor
 * has mapBindings walk the root and fill an eight-slot array, using the id-to-slot table built in
 * the static block. The private constructor casts those slots and passes them to the parent. Slot
 * 0 is the root LinearLayout, which this class keeps itself. invalidateAll, hasPendingBindings and
 * executeBindings share one dirty flag under a lock on this object. Because there are no
 * variables, a rebind only clears that flag.
 */
package com.caltevan.car.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.car.client.R;

public class WidgetCarIntercityHeadBindingImpl extends WidgetCarIntercityHeadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array. Slot 0 is reserved for the
        // root, so numbering starts at 1 and has to stay below the array size given to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.car_city_location_layout, 1);
        sViewsWithIds.put(R.id.car_city_location_name_layout, 2);
        sViewsWithIds.put(R.id.car_city_location_name, 3);
        sViewsWithIds.put(R.id.car_city_location_state, 4);
        sViewsWithIds.put(R.id.car_city_history_layout, 5);
        sViewsWithIds.put(R.id.car_city_history_clear, 6);
        sViewsWithIds.put(R.id.car_city_history_recycler, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public WidgetCarIntercityHeadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root slot plus the seven ids in the table. Adding an id without raising this
        // count would put its slot past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private WidgetCarIntercityHeadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must agree with the table. For example, car_city_history_clear maps to slot 6,
        // so that view must be an ImageView or the cast throws ClassCastException. The 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[5]
            , (RecyclerView) bindings[7]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's tag removes the layout marker used during mapping. setRootTag then
        // records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules a first rebind, so hasPendingBindings reports true until executeBindings runs.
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
        boolean variableSet = true;
            // Returns true for every id without storing the value, because this binding holds no
            // variables.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so executing bindings only marks the binding
            // clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
