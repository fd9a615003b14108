/*
 * Gives the hailing search screen's layout typed view fields. A static table assigns each view id
 * a slot number. The constructor walks the inflated tree into an array indexed by those slots,
 * passes each slot to the matching superclass field, and then marks the binding dirty. The layout
 * has no variables and no observed fields, so a rebind only clears the single dirty flag.
 * invalidateAll, hasPendingBindings and executeBindings all share that flag under the object's
 * lock.
 */
package com.caltevan.car.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public class ActivityCarHailingSearchBindingImpl extends ActivityCarHailingSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers are array indices for mapBindings. Index 0 is reserved for the root view,
        // so the seven ids take slots 1 through 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hailing_search_title, 1);
        sViewsWithIds.put(R.id.hailing_search_default, 2);
        sViewsWithIds.put(R.id.hailing_search_address, 3);
        sViewsWithIds.put(R.id.hailing_search_map_layout, 4);
        sViewsWithIds.put(R.id.hailing_search_map, 5);
        sViewsWithIds.put(R.id.hailing_search_point, 6);
        sViewsWithIds.put(R.id.hailing_search_choice, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityCarHailingSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 is one past the highest slot (7): it covers the root at 0 plus the seven
        // ids. Adding an id at slot 8 would need this count raised to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityCarHailingSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A field count of 0 means nothing is observed. Each cast must match its id's slot:
        // hailing_search_address was put at 3, so bindings[3] becomes the SearchAddressView.
        super(bindingComponent, root, 0
            , (com.caltevan.client.car.online.search.widget.SearchAddressView) bindings[3]
            , (com.caltevan.client.car.online.search.widget.SearchChoiceView) bindings[7]
            , (com.caltevan.client.car.online.search.widget.SearchDefaultView) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (com.caltevan.client.car.online.search.widget.SearchMapView) bindings[6]
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared here, and setRootTag then stores this binding on the root so
        // it can be looked up from the view later.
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
