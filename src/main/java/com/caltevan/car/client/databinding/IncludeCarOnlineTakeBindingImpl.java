/*
 * Builds the binding for include_car_online_take from the inflated root by mapping the views into
 * an array, indexed by the slots in sViewsWithIds. It casts each slot into the parent's typed
 * fields and then records itself on the root. Its only mutable state is mDirtyFlags: invalidateAll
 * sets it, executeBindings clears it, and hasPendingBindings reads it, each under the instance
 * lock. No variables or observable fields are bound to views.
 */
package com.caltevan.car.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public class IncludeCarOnlineTakeBindingImpl extends IncludeCarOnlineTakeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, from 1 to 11. Slot 0 holds the root
        // LinearLayout, which is cast from bindings[0] below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.online_driver_sos, 1);
        sViewsWithIds.put(R.id.map_take_free_insure, 2);
        sViewsWithIds.put(R.id.online_driver_service, 3);
        sViewsWithIds.put(R.id.online_driver_notify, 4);
        sViewsWithIds.put(R.id.online_driver_view, 5);
        sViewsWithIds.put(R.id.online_take_police, 6);
        sViewsWithIds.put(R.id.online_take_chat, 7);
        sViewsWithIds.put(R.id.online_take_share, 8);
        sViewsWithIds.put(R.id.online_take_change, 9);
        sViewsWithIds.put(R.id.online_take_call_driver, 10);
        sViewsWithIds.put(R.id.online_take_cancel, 11);
    }
    /**
     * Starts with every bit set, so the binding reads as dirty even before the constructor's
     * invalidateAll narrows it to 1. Any nonzero value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout mboundView0;

    public IncludeCarOnlineTakeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array length: the root plus the 11 mapped ids. It must exceed the highest slot
        // number in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private IncludeCarOnlineTakeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class to track no observable fields, which matches onFieldChange
        // ignoring every change. Slots are cast in parameter order, not slot order. For example,
        // onlineTakePolice sits in slot 6 but is the tenth view argument.
        super(bindingComponent, root, 0
            , (com.caltevan.client.car.online.widget.FreeInsureView) bindings[2]
            , (com.caltevan.client.car.online.widget.TakeNotify) bindings[4]
            , (com.caltevan.client.car.online.widget.TakeService) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.caltevan.client.car.online.widget.OrderDriverView) bindings[5]
            , (com.caltevan.lib.widget.TextTopImage) bindings[10]
            , (com.caltevan.lib.widget.TextTopImage) bindings[11]
            , (com.caltevan.lib.widget.TextTopImage) bindings[9]
            , (com.caltevan.lib.widget.TextTopImage) bindings[7]
            , (com.caltevan.lib.widget.TextTopImage) bindings[6]
            , (com.caltevan.lib.widget.TextTopImage) bindings[8]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag, the marker that mapping relied on. setRootTag then stores
        // this binding on the root so the bind methods can find it later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so the first executeBindings pass is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single flag bit is enough because no variable or field has its own bit. The
                // lock keeps this write ordered with the reads in hasPendingBindings and the reset
                // in executeBindings.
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
        // Returns true for any variableId and stores nothing, since there is nowhere to keep a
        // value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With nothing to evaluate, the pass only resets the flags. After it, hasPendingBindings
        // returns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
