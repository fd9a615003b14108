/*
 * Concrete binding for the bus start city layout. The public constructor gathers eleven views
 * through mapBindings, the private one casts them into the parent's fields and keeps the root
 * LinearLayout itself. Afterwards only mDirtyFlags changes, locked on this: invalidateAll sets it,
 * hasPendingBindings reads it, and executeBindings clears it without touching any view.
 */
package com.caltevan.ticket.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.client.R;

public class ActivityBusStartCityBindingImpl extends ActivityBusStartCityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids take slots 1 to 10 in this order; slot 0 is reserved for the root view.
        sViewsWithIds.put(R.id.bus_city_title, 1);
        sViewsWithIds.put(R.id.bus_city_search, 2);
        sViewsWithIds.put(R.id.bus_city_layout, 3);
        sViewsWithIds.put(R.id.bus_city_recycler, 4);
        sViewsWithIds.put(R.id.bus_city_side, 5);
        sViewsWithIds.put(R.id.bus_city_no_data, 6);
        sViewsWithIds.put(R.id.bus_city_search_layout, 7);
        sViewsWithIds.put(R.id.bus_city_search_recycler, 8);
        sViewsWithIds.put(R.id.bus_city_search_no_data, 9);
        sViewsWithIds.put(R.id.bus_city_side_text, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityBusStartCityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: ten id views plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityBusStartCityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the slot from sViewsWithIds; for example, slot 4 holds
        // bus_city_recycler and slot 8 holds bus_city_search_recycler, both cast to
        // EpoxyRecyclerView.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (com.caltevan.lib.widget.DefaultPage) bindings[6]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[4]
            , (com.caltevan.lib.widget.SearchView) bindings[2]
            , (android.widget.FrameLayout) bindings[7]
            , (com.caltevan.lib.widget.DefaultPage) bindings[9]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[8]
            , (com.caltevan.lib.widget.SideBar) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            );
        // The root LinearLayout has no field in the parent class, so it is kept here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapping.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Nonzero means a rebind is pending, which requestRebind schedules.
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
        // There are no layout variables; any id reports success and nothing is kept.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so changes never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag ends the pending state; no views are written.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits set at first; the constructor's invalidateAll narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
