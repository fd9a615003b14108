/*
 * Builds the popup_bus_carry binding by finding its ten views in one pass over the inflated tree.
 * It passes nine of them to the superclass and keeps the outermost FrameLayout for itself. Because
 * nothing is bound to data, a rebind only toggles the dirty flag.
 */
package com.caltevan.ticket.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.client.R;

public class PopupBusCarryBindingImpl extends PopupBusCarryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // popup_bus_carry_root is slot 1, not slot 0. Slot 0 belongs to the layout's outermost
        // view, a FrameLayout, so the view named as root sits one level down.
        sViewsWithIds.put(R.id.popup_bus_carry_root, 1);
        sViewsWithIds.put(R.id.popup_bus_carry_close, 2);
        sViewsWithIds.put(R.id.popup_bus_carry_title, 3);
        sViewsWithIds.put(R.id.popup_bus_carry_block, 4);
        sViewsWithIds.put(R.id.popup_bus_carry_contact, 5);
        sViewsWithIds.put(R.id.popup_bus_carry_icon, 6);
        sViewsWithIds.put(R.id.popup_bus_carry_name, 7);
        sViewsWithIds.put(R.id.popup_bus_carry_count, 8);
        sViewsWithIds.put(R.id.popup_bus_carry_ensure, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public PopupBusCarryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PopupBusCarryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in the superclass's alphabetical parameter order. popup_bus_carry_block from
        // slot 4 comes first, and the LinearLayout from slot 1 is eighth.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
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
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
