/*
 * Fills the parent's ten view fields from one walk of the inflated activity_intercity_handy_site
 * tree. The static id table gives each view a slot, mapBindings returns an array indexed by slot,
 * and the private constructor casts each slot to its field type. Nothing in the layout is bound to
 * data, so invalidateAll, hasPendingBindings and executeBindings only set, read and clear a flag
 * under the instance lock.
 */
package com.caltevan.car.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caltevan.car.client.R;

public class ActivityIntercityHandySiteBindingImpl extends ActivityIntercityHandySiteBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids take slots 1 to 10, and slot 0 is kept for the root. The constructor casts by these
        // indices: R.id.v_handy_no_site at 10 becomes bindings[10], the DefaultPage field
        // vHandyNoSite.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_handy_title, 1);
        sViewsWithIds.put(R.id.v_handy_search, 2);
        sViewsWithIds.put(R.id.tv_handy_city, 3);
        sViewsWithIds.put(R.id.et_handy_search, 4);
        sViewsWithIds.put(R.id.tv_handy_cancel, 5);
        sViewsWithIds.put(R.id.v_handy_area, 6);
        sViewsWithIds.put(R.id.rv_handy_area, 7);
        sViewsWithIds.put(R.id.v_handy_site, 8);
        sViewsWithIds.put(R.id.rv_handy_site, 9);
        sViewsWithIds.put(R.id.v_handy_no_site, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityIntercityHandySiteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 covers the root plus the ten id slots and must exceed the largest slot number in the
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityIntercityHandySiteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.caltevan.lib.layout.ClearEditText) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[6]
            , (com.caltevan.lib.widget.DefaultPage) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[8]
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag attaches this binding to it.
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
            // A nonzero value means invalidateAll has run with no executeBindings since. The read
            // happens inside the lock, so it sees the latest write from another thread.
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
