/*
 * Resolves the views of activity_handy_site_detail into the parent's fields in one pass. A static
 * table gives each view id a slot, mapBindings walks the inflated tree and fills an array by slot,
 * and the private constructor casts each slot to its field. The layout declares no variables or
 * observed fields, so the dirty flag only records that a rebind was requested, and executeBindings
 * clears it without changing any view.
 */
package com.caltevan.car.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caltevan.car.client.R;

public class ActivityHandySiteDetailBindingImpl extends ActivityHandySiteDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is kept for the root view, which has no entry here, and ids take slots 1 to 9.
        // The private constructor reads bindings at these same indices: R.id.v_site_detail_map
        // maps to 2, so bindings[2] becomes vSiteDetailMap.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_site_detail_title, 1);
        sViewsWithIds.put(R.id.v_site_detail_map, 2);
        sViewsWithIds.put(R.id.v_site_detail_buy, 3);
        sViewsWithIds.put(R.id.tv_site_detail_buy, 4);
        sViewsWithIds.put(R.id.v_site_detail, 5);
        sViewsWithIds.put(R.id.tv_site_detail_alia, 6);
        sViewsWithIds.put(R.id.tv_site_detail_address, 7);
        sViewsWithIds.put(R.id.iv_site_detail_photo, 8);
        sViewsWithIds.put(R.id.v_site_map_bottom, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityHandySiteDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size: the root in slot 0 plus the nine id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityHandySiteDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[3]
            , (com.caltevan.client.widget.tmap.TxIntercityMap) bindings[2]
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            , (android.view.View) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root so it can later be fetched from the view. The
        // following invalidateAll marks the binding dirty and schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the single flag bit, as there are no variables to track separately.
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
        // With zero observable fields registered, a field change never triggers a rebind.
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
