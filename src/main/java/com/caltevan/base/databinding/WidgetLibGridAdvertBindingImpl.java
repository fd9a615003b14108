/*
 * Concrete binding for the grid advert layout, with two views and no bound variables. mapBindings
 * puts the root in slot 0 and the rv_grid_advert view in slot 1, and the constructor passes them
 * to the parent. A single dirty bit tracks whether a rebind is pending, set by invalidateAll and
 * cleared by executeBindings.
 */
package com.caltevan.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.R;
import com.caltevan.lib.layout.MostRecyclerView;

public class WidgetLibGridAdvertBindingImpl extends WidgetLibGridAdvertBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rv_grid_advert, 1);
    }
    /**
     * Starts as all bits, meaning pending, until invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public WidgetLibGridAdvertBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root plus the one id above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private WidgetLibGridAdvertBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1, the recycler view, goes first because the parent takes it first; slot 0, the
        // root FrameLayout, is second.
        super(bindingComponent, root, 0
            , (MostRecyclerView) bindings[1]
            , (FrameLayout) bindings[0]
            );
        // vGrid is the root, so this clears its inflation tag.
        this.vGrid.setTag(null);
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
        // The lock keeps the flag consistent with invalidateAll and executeBindings.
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
        // Nothing is observed, so there is never a field change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
