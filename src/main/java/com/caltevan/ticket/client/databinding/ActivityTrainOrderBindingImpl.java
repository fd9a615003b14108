/*
 * Concrete binding for the train order layout. It walks the inflated view tree once and collects
 * the root plus nine views with ids into an array, then hands them to the parent's fields. No
 * variables or expressions are bound here. The dirty flag only records whether a rebind was
 * requested, and executeBindings clears it without touching any view.
 */
package com.caltevan.ticket.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.client.R;

public class ActivityTrainOrderBindingImpl extends ActivityTrainOrderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 belongs to the root, so the
        // ids start at 1. For example, R.id.train_order_title goes to bindings[1] and becomes
        // trainOrderTitle.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.train_order_title, 1);
        sViewsWithIds.put(R.id.train_order_tip_view, 2);
        sViewsWithIds.put(R.id.train_order_bottom_view, 3);
        sViewsWithIds.put(R.id.train_order_scroll, 4);
        sViewsWithIds.put(R.id.train_order_recycler, 5);
        sViewsWithIds.put(R.id.train_order_other_view, 6);
        sViewsWithIds.put(R.id.train_order_banner, 7);
        sViewsWithIds.put(R.id.train_order_advent, 8);
        sViewsWithIds.put(R.id.train_order_dragging, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityTrainOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the array: the root plus nine mapped ids. A new id added to
        // sViewsWithIds with an index of 10 or more would fall outside the array unless this count
        // is raised.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityTrainOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order, so
        // bindings[8] comes first as trainOrderAdvent. Each cast must match the view type declared
        // in the layout.
        super(bindingComponent, root, 0
            , (com.caltevan.base.widget.advent.TxAdventWidget) bindings[8]
            , (com.caltevan.base.widget.banner.InfiniteBanner) bindings[7]
            , (com.caltevan.ticket.expand.train.widget.TrainOrderBottom) bindings[3]
            , (com.caltevan.lib.widget.DraggableButton) bindings[9]
            , (com.caltevan.ticket.expand.train.widget.TrainOrderOther) bindings[6]
            , (com.caltevan.lib.layout.MostRecyclerView) bindings[5]
            , (android.widget.ScrollView) bindings[4]
            , (com.caltevan.ticket.expand.train.widget.TrainOrderTip) bindings[2]
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag left on the root by inflation. setRootTag then records this binding on
        // the root so it can be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones. This narrows it to 0x1
        // and schedules a rebind.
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
            // Stays true from construction until the first executeBindings call sets the flags to
            // 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing, and reports every id and value as set, null included.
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
