/*
 * Wires the inflated intercity-creation screen to its binding. A static table gives each named
 * child view a slot, and mapBindings fills a five-slot array from the view tree. The private
 * constructor hands slots 1 to 4 to the parent class and keeps slot 0 as the root RelativeLayout.
 * The binding has no variables or observed fields, so its only state is a dirty-flag word:
 * construction marks it dirty and asks for a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero.
 */
package com.caltevan.car.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caltevan.car.client.R;

public class ActivityCarCreateIntercityBindingImpl extends ActivityCarCreateIntercityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.intercity_create_title, 1);
        sViewsWithIds.put(R.id.intercity_create_layout, 2);
        sViewsWithIds.put(R.id.intercity_create_pay, 3);
        sViewsWithIds.put(R.id.intercity_map_widget, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityCarCreateIntercityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityCarCreateIntercityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order, so the layout comes
        // from slot 2 and the map from slot 4.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (com.caltevan.lib.model.PriceView) bindings[3]
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            , (com.caltevan.client.widget.tmap.TxIntercityMap) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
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
