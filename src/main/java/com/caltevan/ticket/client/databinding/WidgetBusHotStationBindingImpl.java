/*
 * Fills the hot-station binding's two fields from an inflated tree and keeps a one-bit dirty
 * state. The public constructor maps the tree into a three-slot array. The private constructor
 * casts the slots into the parent's fields and marks the binding dirty. The layout has no
 * variables or observed fields, so a binding pass just clears the flag.
 */
package com.caltevan.ticket.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.client.R;

public class WidgetBusHotStationBindingImpl extends WidgetBusHotStationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bus_station_recycler, 1);
        // The recycler takes slot 1 and the TextView takes slot 2. Slot 0 is the root, so the
        // total is 3 slots.
        sViewsWithIds.put(R.id.bus_station_more, 2);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public WidgetBusHotStationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private WidgetBusHotStationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent expects busStationMore first, so bindings[2] is passed before bindings[1].
        // Reversing them would fail the casts.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (com.caltevan.lib.layout.MostRecyclerView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view, and invalidateAll then sets bit 0 and schedules
        // the first pass.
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
            // Any nonzero value means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true whatever the id, yet keeps no value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, so no field change marks the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // After this reset, hasPendingBindings reports false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
