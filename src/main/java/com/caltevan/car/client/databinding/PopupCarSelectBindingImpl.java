/*
 * Builds the popup_car_select binding from an inflated tree. The public constructor collects the
 * views into a 10-slot array. The private one casts the slots into the base class fields, clears
 * the root's tag, stores the binding on the root and schedules a first pass. There are no
 * variables or observed fields, so setVariable, onFieldChange and executeBindings only keep
 * mDirtyFlags consistent with what hasPendingBindings reports.
 */
package com.caltevan.car.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public class PopupCarSelectBindingImpl extends PopupCarSelectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns slots 1 to 9 to the layout's ids. With slot 0 for the FrameLayout root, that makes
     * the 10 passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.v_select_layout, 1);
        sViewsWithIds.put(R.id.tv_select_title, 2);
        sViewsWithIds.put(R.id.iv_select_delete, 3);
        sViewsWithIds.put(R.id.rv_select_tab, 4);
        sViewsWithIds.put(R.id.rv_select_source, 5);
        sViewsWithIds.put(R.id.v_select_click_layout, 6);
        sViewsWithIds.put(R.id.v_select_flow, 7);
        sViewsWithIds.put(R.id.tv_select_clear, 8);
        sViewsWithIds.put(R.id.tv_select_ensure, 9);
    }

    public PopupCarSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PopupCarSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.google.android.material.internal.FlowLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            );
        // Clears the plain view tag on the root, which vSelectRoot holds because bindings[0] was
        // passed for it. setRootTag then records this binding on root so it can be looked up from
        // the view.
        this.vSelectRoot.setTag(null);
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
        // Stores nothing, whatever the id, and returns true for every call.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound to any view, so a rebind only clears the flags. After that,
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}
