/*
 * Builds the concrete ActivityTrainContactBinding, whose root is a RelativeLayout. It collects the
 * root and five id-bearing views in one tree walk and hands them to the base class. mDirtyFlags
 * holds one bit: invalidateAll sets it and executeBindings clears it. With no variables or
 * observed fields, executeBindings has no view updates to apply.
 */
package com.caltevan.ticket.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.expand.train.widget.TrainMobile;

public class ActivityTrainContactBindingImpl extends ActivityTrainContactBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final RelativeLayout mboundView0;
    private long mDirtyFlags;

    static {
        // Maps view ids to slots 1 to 5, with slot 0 reserved for the root, and the slots follow
        // the same order as the base constructor's parameters.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.train_contact_next, 1);
        sViewsWithIds.put(R.id.train_contact_title, 2);
        sViewsWithIds.put(R.id.train_other_account, 3);
        sViewsWithIds.put(R.id.train_other_add, 4);
        sViewsWithIds.put(R.id.train_other_recycle_view, 5);
    }

    public ActivityTrainContactBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots are needed for the root plus the five mapped ids. Adding a view requires
        // updating this count and sViewsWithIds together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityTrainContactBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here slot order happens to match parameter order, so trainContactNext comes from slot 1
        // and trainOtherRecycleView from slot 5. Keep the two in step when editing either.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TitleView) bindings[2]
            , (TrainMobile) bindings[3]
            , (TextView) bindings[4]
            , (RecyclerView) bindings[5]
            );
        this.mDirtyFlags = -1;

        // Slot 0 holds the root, which must be a RelativeLayout, or this cast throws.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        // Sets the single dirty bit, replacing the -1 above, and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is stored, yet true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
