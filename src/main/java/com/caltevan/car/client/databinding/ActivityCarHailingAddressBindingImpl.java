/*
 * Binds the hailing-address screen, which has no data variables. Five child ids get slots 1 to 5,
 * and mapBindings fills a six-entry array from the view tree. The private constructor forwards
 * those views to the parent and keeps the root RelativeLayout from slot 0. A single dirty-flag
 * word tracks pending work: the constructor marks it through invalidateAll and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reads it, with each read or write done under
 * the instance lock.
 */
package com.caltevan.car.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caltevan.car.client.R;

public class ActivityCarHailingAddressBindingImpl extends ActivityCarHailingAddressBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.hailing_address_title, 1);
        sViewsWithIds.put(R.id.hailing_address_default, 2);
        sViewsWithIds.put(R.id.hailing_address_address, 3);
        sViewsWithIds.put(R.id.hailing_address_map, 4);
        sViewsWithIds.put(R.id.hailing_address_choice, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityCarHailingAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six entries: slot 0 for the root plus the five ids in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityCarHailingAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read as 3, 5, 2, 4, 1 to fit the parent's address, choice, default, map, title
        // order; slot 4 is cast to FrameLayout to match hailing_address_map.
        super(bindingComponent, root, 0
            , (com.caltevan.client.car.online.search.widget.SearchAddressView) bindings[3]
            , (com.caltevan.client.car.online.search.widget.SearchChoiceView) bindings[5]
            , (com.caltevan.client.car.online.search.widget.SearchDefaultView) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (com.caltevan.lib.widget.TitleView) bindings[1]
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
