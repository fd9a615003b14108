/*
 * Concrete binding for the map layout. mapBindings places the root NestedScrollView in slot 0 and
 * the map view, found by its id, in slot 1. The map view goes to the parent constructor, while the
 * root is kept in a private field. With no variables, the only state after the constructor's
 * invalidateAll is the dirty word, which executeBindings clears.
 */
package com.caltevan.car.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.tencent.tencentmap.mapsdk.maps.MapView;

public class FragmentCarMapBindingImpl extends FragmentCarMapBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the map view is mapped by id; the root reaches slot 0 without an entry.
        sViewsWithIds.put(R.id.map_view, 1);
    }
    @NonNull
    private final NestedScrollView mboundView0;

    /**
     * All bits set at first, 1 after invalidateAll, 0 once executeBindings has run.
     */
    private long mDirtyFlags = -1L;
    public FragmentCarMapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, index 0 for the root and index 1 for the map view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentCarMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MapView) bindings[1]
            );
        // The root's tag was used to find it during mapping and is cleared here; setRootTag then
        // records this binding on that root.
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called only after both views are stored, so the scheduled rebind sees a complete
        // binding.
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
        // Returns true for any id and keeps nothing.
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
            // Clearing the word is all a rebind does here; the map view is not touched.
            mDirtyFlags = 0;
        }
    }
}
