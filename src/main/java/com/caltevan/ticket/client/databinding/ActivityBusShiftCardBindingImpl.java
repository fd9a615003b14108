/*
 * Completes the shift card binding. mapBindings fills a three-slot array: slot 0 is the root
 * FrameLayout, and slots 1 and 2 are the title and recycler from the id table. With no variables
 * bound, the other methods only keep one pending-rebind flag, set by invalidateAll and cleared by
 * executeBindings.
 */
package com.caltevan.ticket.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.client.R;

public class ActivityBusShiftCardBindingImpl extends ActivityBusShiftCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Title takes slot 1 and recycler slot 2; the private constructor reads them back in the
        // parent's order, recycler first.
        sViewsWithIds.put(R.id.bus_shift_card_title, 1);
        sViewsWithIds.put(R.id.bus_shift_card_recycler, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityBusShiftCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the root slot plus two ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityBusShiftCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            );
        // The root's tag is cleared, then setRootTag stores this binding on it.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit suffices, because only the whole layout is ever invalidated.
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
            // No view values are set; clearing the flag ends the pending state.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts all ones before the constructor body runs, and invalidateAll then narrows it to 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
