/*
 * Builds the station screen binding. mapBindings walks the inflated tree and files each view into
 * a 9-slot array using the id table from the static block, and the private constructor passes
 * those slots on to the parent fields. No variables or observable fields exist, so rebinding only
 * sets and clears a pending flag.
 */
package com.caltevan.ticket.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.expand.bus.widget.TxBusMap;

public class ActivityBusOrderStationBindingImpl extends ActivityBusOrderStationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;

    static {
        // Slots 1 to 8 are views with ids and slot 0 is the root RelativeLayout, which is why 9
        // slots are mapped.
        sViewsWithIds.put(R.id.bus_order_station_title, 1);
        sViewsWithIds.put(R.id.bus_order_station_map, 2);
        sViewsWithIds.put(R.id.bus_order_station_address_layout, 3);
        sViewsWithIds.put(R.id.bus_order_station_tel, 4);
        sViewsWithIds.put(R.id.bus_order_station_name, 5);
        sViewsWithIds.put(R.id.bus_order_station_time, 6);
        sViewsWithIds.put(R.id.bus_order_station_address, 7);
        sViewsWithIds.put(R.id.bus_order_station_navigation, 8);
    }

    public ActivityBusOrderStationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityBusOrderStationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent order differs from slot order: bus_order_station_address sits in slot 7 but is
        // the first view argument, matching the parent's busOrderStationAddress parameter.
        super(bindingComponent, root, 0
            , (TextView) bindings[7]
            , (LinearLayout) bindings[3]
            , (TxBusMap) bindings[2]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[8]
            , (ImageView) bindings[4]
            , (TextView) bindings[6]
            , (TitleView) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty right away, so the first scheduled pass clears the flag.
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Runs after requestRebind. It has nothing to apply, so it only resets the flag under
            // the same lock that invalidateAll uses.
            mDirtyFlags = 0;
        }
    }
}
