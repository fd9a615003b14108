/*
 * Concrete binding for activity_car_online_price_carpool. A static table assigns each of six view
 * ids a slot, mapBindings fills a seven-slot array from the inflated tree, and the private
 * constructor casts the slots into the superclass fields. Slot 0, the LinearLayout root, is kept
 * as mboundView0. With no variables and no observed fields, the rebind cycle only sets and clears
 * a dirty flag under the instance lock.
 */
package com.caltevan.car.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public class ActivityCarOnlinePriceCarpoolBindingImpl extends ActivityCarOnlinePriceCarpoolBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    static {
        // No included layouts are mapped, so only the id table guides mapBindings.
        sIncludes = null;
        // Slots 1 to 6 must line up with the casts in the private constructor; for example,
        // price_carpool_tab_widget at slot 3 is read as bindings[3] for priceCarpoolTabWidget.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.price_carpool_title, 1);
        sViewsWithIds.put(R.id.price_carpool_name, 2);
        sViewsWithIds.put(R.id.price_carpool_tab_widget, 3);
        sViewsWithIds.put(R.id.v_qa_box, 4);
        sViewsWithIds.put(R.id.tv_qa_title, 5);
        sViewsWithIds.put(R.id.rv_qa_content, 6);
    }

    public ActivityCarOnlinePriceCarpoolBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                                    @NonNull View root) {
        // The count of 7 is root slot 0 plus the six table slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityCarOnlinePriceCarpoolBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                                     Object[] bindings) {
        // Order follows the superclass parameters, not the slots: bindings[2] becomes
        // priceCarpoolName and bindings[1] becomes priceCarpoolTitle.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[2], (com.caltevan.lib.widget.TabWidget) bindings[3],
              (com.caltevan.lib.widget.TitleView) bindings[1], (com.caltevan.lib.layout.MostRecyclerView) bindings[6], (android.widget.TextView) bindings[5],
              (com.caltevan.lib.layout.ShadowLayout) bindings[4]);
        // Root slot 0 keeps its own field, and its plain tag is cleared after mapping.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so one pass follows construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Written under the same lock that hasPendingBindings and executeBindings take.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag value means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing anything, since the binding has no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields, a change never leads to a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The pass only resets the flag and writes nothing to any view.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
