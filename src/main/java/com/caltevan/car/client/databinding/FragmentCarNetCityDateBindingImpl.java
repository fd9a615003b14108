/*
 * Concrete binding for the net-city date layout, whose root is the RecyclerView. mapBindings fills
 * a single slot with that root, which the parent stores as netCityDateRecycle. Pending rebinds are
 * kept in one dirty word. Since the layout has no variables or observed fields, executeBindings
 * only clears it.
 */
package com.caltevan.car.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentCarNetCityDateBindingImpl extends FragmentCarNetCityDateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * All bits set at first; invalidateAll sets it to 1 and executeBindings to 0, which
     * hasPendingBindings tests.
     */
    private long mDirtyFlags = -1L;

    public FragmentCarNetCityDateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot suffices because the root, at index 0, is the only view collected; there is no
        // id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentCarNetCityDateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[0]
            );
        // The root was found by its tag, so the tag is cleared once mapping is done.
        this.netCityDateRecycle.setTag(null);
        setRootTag(root);
        // Last step, so the first rebind is requested only after the recycler reference is stored.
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
        // Reports true for any id and stores nothing.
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
}
