/*
 * Builds the concrete fragment_bus_shift_list binding. A static table gives each child view id a
 * slot, mapBindings fills a five-slot array starting from the root, and the private constructor
 * passes those slots to the parent as typed fields. The layout declares no variables, so a dirty
 * flag is the only state. invalidateAll sets the flag and asks for a rebind, executeBindings
 * clears it, and hasPendingBindings reports whether it is still set. Each access to the flag is
 * synchronized on the binding.
 */
package com.caltevan.ticket.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.caltevan.lib.widget.DefaultPage;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.expand.bus.widget.BusSort;

public class FragmentBusShiftListBindingImpl extends FragmentBusShiftListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root RelativeLayout, so the four ids take slots 1 to 4. That is
        // why mapBindings is given an array size of 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bus_shift_quick_tip, 1);
        sViewsWithIds.put(R.id.bus_shift_recycler, 2);
        sViewsWithIds.put(R.id.bus_shift_no, 3);
        sViewsWithIds.put(R.id.bus_shift_sort, 4);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentBusShiftListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentBusShiftListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the parent's parameters. For example, slot 3, filled from
        // R.id.bus_shift_no, becomes busShiftNo. If a view's type changes in the layout, its cast
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (DefaultPage) bindings[3]
            , (TextView) bindings[1]
            , (EpoxyRecyclerView) bindings[2]
            , (BusSort) bindings[4]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's own tag is cleared, then setRootTag attaches this binding to the root view.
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
    private long mDirtyFlags = 0xffffffffffffffffL;
}
