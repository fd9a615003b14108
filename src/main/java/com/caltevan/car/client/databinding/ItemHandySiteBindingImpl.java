/*
 * Builds the item_handy_site binding by mapping the inflated views into a six-slot array and
 * casting them into the parent's fields. Unlike the other bindings here, the root itself is a
 * typed field (vHandySiteLayout at slot 0), so no separate root member is kept. The dirty flag is
 * its only state, and nothing is bound to the views.
 */
package com.caltevan.car.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public class ItemHandySiteBindingImpl extends ItemHandySiteBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 5 are for the child views. The ConstraintLayout root takes slot 0 without an
        // entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_handy_site_photo, 1);
        sViewsWithIds.put(R.id.iv_handy_site_photo, 2);
        sViewsWithIds.put(R.id.tv_handy_site_actual, 3);
        sViewsWithIds.put(R.id.tv_handy_site_name, 4);
        sViewsWithIds.put(R.id.iv_handy_site_select, 5);
    }
    /**
     * All bits set at start, so the binding counts as dirty until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ItemHandySiteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 covers the root plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemHandySiteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 becomes vHandySiteLayout, so that field is the root view passed in.
        super(bindingComponent, root, 0
            , (com.caltevan.lib.layout.RoundImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[1]
        );
        // Clears the root's tag through its typed field, then stores this binding on the root.
        this.vHandySiteLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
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
        // Accepts every id as set without storing a value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the flag, so pending bindings read false afterward.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
