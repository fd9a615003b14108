/*
 * Builds the binding for the revenue popup layout by placing its eight identified child views into
 * the parent class's typed fields, and it keeps a single dirty flag. The public constructor has
 * the library walk the inflated tree into a nine-slot array. The private constructor then casts
 * each slot into the parent's fields and marks the binding dirty. No variables or observed fields
 * exist, so the binding callbacks never touch a view and only move the flag between set and
 * cleared.
 */
package com.caltevan.ticket.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.client.R;

public class PopupBusRevenueBindingImpl extends PopupBusRevenueBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each value is a slot index in the bindings array. Slot 0 holds the root, so the ids take
        // slots 1 through 8, which is why mapBindings is asked for 9 slots.
        sViewsWithIds.put(R.id.popup_revenue_bg, 1);
        sViewsWithIds.put(R.id.popup_revenue_close, 2);
        sViewsWithIds.put(R.id.popup_revenue_title, 3);
        sViewsWithIds.put(R.id.popup_revenue_rapid, 4);
        sViewsWithIds.put(R.id.popup_revenue_service, 5);
        sViewsWithIds.put(R.id.popup_revenue_insure, 6);
        sViewsWithIds.put(R.id.popup_revenue_cancel, 7);
        sViewsWithIds.put(R.id.popup_revenue_ensure, 8);
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll call narrows it to bit 0
     * before any pass runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public PopupBusRevenueBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PopupBusRevenueBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. For example,
        // popup_revenue_cancel sits in slot 7 and is passed second. The 0 declares no observed
        // fields.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (com.caltevan.lib.widget.TextImage) bindings[6]
            , (com.caltevan.lib.widget.TextImage) bindings[4]
            , (com.caltevan.lib.widget.TextImage) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that a later lookup from that view returns this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules a binding pass, and that pass clears the flag set just above.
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
        // Reports every id as accepted but stores nothing, so any value passed in is dropped.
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
            // Clearing the flag is the whole pass: hasPendingBindings returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
