/*
 * Binds the inflated driver-location screen to its views. The static table gives the title, map,
 * up and down views slots 1 to 4, and mapBindings collects them from the view tree into a
 * five-entry array. The private constructor passes them to the parent and keeps slot 0, the root
 * RelativeLayout. Nothing is bound from data, so one dirty-flag word is the only state: the
 * constructor sets it through invalidateAll and requests a rebind, and executeBindings later
 * clears it under the same lock.
 */
package com.caltevan.car.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caltevan.car.client.R;

public class ActivityCarDriverLocationBindingImpl extends ActivityCarDriverLocationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.intercity_driver_title, 1);
        sViewsWithIds.put(R.id.intercity_driver_a_map, 2);
        sViewsWithIds.put(R.id.intercity_driver_up, 3);
        sViewsWithIds.put(R.id.intercity_driver_down, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityCarDriverLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityCarDriverLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the map, down, title and up views in that order, so slots 2, 4, 1 and 3
        // are read in that sequence. Changing the static table without updating these indexes
        // would cast the wrong view.
        super(bindingComponent, root, 0
            , (com.caltevan.client.widget.tmap.TxIntercityMap) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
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
