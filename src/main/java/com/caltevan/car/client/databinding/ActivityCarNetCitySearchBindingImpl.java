/*
 * Connects the views of the city-search layout to typed fields. A static table gives each of three
 * view ids a slot number, and mapBindings collects the inflated views into an array by those
 * slots. The private constructor passes the numbered slots to the parent class and keeps slot 0 as
 * the root LinearLayout. The only state that changes is a dirty flag: invalidateAll sets it and
 * executeBindings clears it.
 */
package com.caltevan.car.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public class ActivityCarNetCitySearchBindingImpl extends ActivityCarNetCitySearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to the array slot where mapBindings stores that view. Slot 0 is kept for
        // the root, so the numbers start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.car_net_search_title, 1);
        sViewsWithIds.put(R.id.car_net_search_choice, 2);
        sViewsWithIds.put(R.id.car_net_search_map, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCarNetCitySearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 4 is slot 0 plus the three numbered ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityCarNetCitySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. For example,
        // slot 2 (car_net_search_choice) becomes the CarMapChoice argument and slot 1 becomes the
        // TitleView. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.caltevan.client.car.netcity.widget.CarMapChoice) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared first, then setRootTag records this binding on the root view
        // so the library can find it again.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts out dirty, so a rebind is requested as soon as the binding exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value is enough for hasPendingBindings to report pending work.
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
            // No expressions are bound, so the only work is clearing the flag. hasPendingBindings
            // then returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
