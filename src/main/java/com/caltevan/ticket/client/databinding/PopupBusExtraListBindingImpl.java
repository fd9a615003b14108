/*
 * Maps the popup_bus_extra_list views into a five-slot array and hands them to the superclass.
 * With no variables or observed fields, setVariable accepts any id without storing anything, and
 * executeBindings only resets the dirty flag.
 */
package com.caltevan.ticket.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.client.R;

public class PopupBusExtraListBindingImpl extends PopupBusExtraListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These ids fill slots 1 to 4. The outer FrameLayout fills slot 0, which is why the array
        // size passed below is 5.
        sViewsWithIds.put(R.id.popup_bus_extra_layout, 1);
        sViewsWithIds.put(R.id.popup_bus_extra_title, 2);
        sViewsWithIds.put(R.id.popup_bus_extra_delete, 3);
        sViewsWithIds.put(R.id.popup_bus_extra_recycler, 4);
    }

    public PopupBusExtraListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PopupBusExtraListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameters: the delete icon from slot 3 comes first, and
        // the outer FrameLayout from slot 0 comes fourth and becomes popupBusExtraRoot.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the outer view's tag after mapBindings has read it. setRootTag then records this
        // binding on root so the view can be traced back to it.
        this.popupBusExtraRoot.setTag(null);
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
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
