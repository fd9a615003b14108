/*
 * Builds the station item binding in two steps. The public constructor maps a five-slot array from
 * the root view, and the private one casts slots 1 to 4 into the parent's fields. The root
 * LinearLayout at slot 0 stays in a private field instead of going to the parent. One dirty bit,
 * set by invalidation and cleared by a rebind, is the only state, and no view is ever written.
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

public class ItemBusStationBindingImpl extends ItemBusStationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids start at slot 1 because slot 0 is the root. For example, item_station_line is slot 4
        // and becomes the parent's second view argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_station_layout, 1);
        sViewsWithIds.put(R.id.item_station_mark, 2);
        sViewsWithIds.put(R.id.item_station_name, 3);
        sViewsWithIds.put(R.id.item_station_line, 4);
    }
    /**
     * The layout root, a different view from itemStationLayout at slot 1.
     */
    @NonNull
    private final LinearLayout mboundView0;

    public ItemBusStationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the root slot plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemBusStationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding pending, so hasPendingBindings is true until the first
        // executeBindings clears the bit.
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

    /**
     * The 0 passed to the parent registers no observable fields, so a field change never calls for
     * a rebind.
     */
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
