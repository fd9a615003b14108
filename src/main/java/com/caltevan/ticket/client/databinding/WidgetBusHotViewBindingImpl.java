/*
 * Binds widget_bus_hot_view by finding its views once by id, then tracks a single dirty flag,
 * because it binds no variables and no observable fields. The public constructor maps the view
 * tree into an eight-slot array. The private constructor casts each slot into the base-class
 * fields and tags the root. invalidateAll, hasPendingBindings and executeBindings only set, test
 * and clear mDirtyFlags under the instance lock.
 */
package com.caltevan.ticket.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.client.R;

public class WidgetBusHotViewBindingImpl extends WidgetBusHotViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Keys are view resource ids and values are slots in the bindings array. Slot 0 is absent
        // because mapBindings fills it with the layout's root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bus_hot_tab_layout, 1);
        sViewsWithIds.put(R.id.bus_station_layout, 2);
        sViewsWithIds.put(R.id.bus_station_recycler, 3);
        sViewsWithIds.put(R.id.bus_station_line, 4);
        sViewsWithIds.put(R.id.bus_station_more, 5);
        sViewsWithIds.put(R.id.bus_line_recycler, 6);
        sViewsWithIds.put(R.id.bus_hot_default_page, 7);
    }

    public WidgetBusHotViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 is the root slot plus the seven ids above. A new id here needs a larger size
        // and a matching cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private WidgetBusHotViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow slot numbers, not field order. For example, busHotDefaultPage comes from
        // slot 7 and busHotRoot from slot 0, the root LinearLayout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (com.caltevan.lib.layout.MostRecyclerView) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.caltevan.lib.layout.MostRecyclerView) bindings[3]
            );
        // Clears the layout tag that mapping read from the root. setRootTag then stores this
        // binding on the root so that later lookups from the view return it.
        this.busHotRoot.setTag(null);
        setRootTag(root);
        // Lowers mDirtyFlags from its all-ones initial value to 1 and schedules a rebind.
        // hasPendingBindings stays true until executeBindings runs.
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
        // Accepts any variable id, ignores the value and reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field is observed and no change can trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to evaluate, so a pass only clears the flag. hasPendingBindings
            // then returns false until invalidateAll sets 1 again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
