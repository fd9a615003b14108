/*
 * Fills the city binding's eight fields from a nine-slot array built by
 * ViewDataBinding.mapBindings, and keeps slot 0 as the LinearLayout root. The id table is built
 * once per class and shared by every instance. Apart from view lookup, the only state is a dirty
 * flag that invalidateAll sets to 1 and executeBindings resets, because the layout binds no data.
 */
package com.caltevan.car.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.car.client.R;
import com.caltevan.lib.widget.DefaultPage;
import com.caltevan.lib.widget.SearchView;
import com.caltevan.lib.widget.SideBar;
import com.caltevan.lib.widget.TitleView;

public class ActivityCarIntercityCityBindingImpl extends ActivityCarIntercityCityBinding {

    @Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
        private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.intercity_city_title, 1);
        sViewsWithIds.put(R.id.intercity_city_search, 2);
        sViewsWithIds.put(R.id.intercity_city_layout, 3);
        sViewsWithIds.put(R.id.intercity_city_recycler, 4);
        sViewsWithIds.put(R.id.intercity_city_side, 5);
        sViewsWithIds.put(R.id.intercity_city_search_layout, 6);
        sViewsWithIds.put(R.id.intercity_city_search_recycler, 7);
        // Slot 8 is the highest, so the constructor asks mapBindings for 9 entries.
        sViewsWithIds.put(R.id.intercity_city_search_no, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityCarIntercityCityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityCarIntercityCityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout. For example, the search-no view lives
        // in slot 8 and is passed fifth, as a DefaultPage.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[3]
            , (RecyclerView) bindings[4]
            , (SearchView) bindings[2]
            , (FrameLayout) bindings[6]
            , (DefaultPage) bindings[8]
            , (RecyclerView) bindings[7]
            , (SideBar) bindings[5]
            , (TitleView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag with 1 and requests a rebind once the views are in
        // place.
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
            // Accepts and ignores any variable, always reporting success.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resets the flag so hasPendingBindings reads false; there is nothing else to apply.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
