/*
 * Links the insurance screen's views to its binding. Three ids map to slots 1 to 3, mapBindings
 * collects them into a four-slot array, and each slot is cast into its superclass field. With no
 * variables or observed fields, its rebind cycle only raises and clears one dirty bit.
 */
package com.caltevan.ticket.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.client.R;

public class ActivityInsuranceNetBindingImpl extends ActivityInsuranceNetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Index 0 stays reserved for the root RelativeLayout, so ids start at 1. The slot count of
        // 4 below is the root plus these three.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bus_insurance_title, 1);
        sViewsWithIds.put(R.id.bus_insurance_recycler, 2);
        sViewsWithIds.put(R.id.bus_insurance_btn, 3);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityInsuranceNetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityInsuranceNetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers run opposite to parameter order here: the button is slot 3 and the title is
        // slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            );
        // The root's layout tag is cleared and replaced through setRootTag with this binding, so
        // the binding can be recovered from the root view.
        this.mboundView0 = (RelativeLayout) bindings[0];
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
        // Reads the flags under the same lock that invalidateAll and executeBindings use, so a
        // change made on another thread is visible here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this layout. The id is ignored and true is returned.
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
