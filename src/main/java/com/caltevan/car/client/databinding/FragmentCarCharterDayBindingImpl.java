/*
 * Fills the day-charter binding's twelve view fields from an inflated root. mapBindings walks the
 * tree and places views in a thirteen-slot array using the id table. The private constructor then
 * casts each slot into the matching base constructor parameter. The layout declares no variables
 * or observed fields, so the only state is mDirtyFlags: invalidateAll sets it, executeBindings
 * clears it, and hasPendingBindings reads it, each under the instance lock.
 */
package com.caltevan.car.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.content.widget.GirdAdvertWidget;
import com.caltevan.base.widget.advent.GridMenuView;
import com.caltevan.base.widget.banner.InfiniteBanner;
import com.caltevan.car.client.R;
import com.caltevan.lib.widget.SearchButton;

public class FragmentCarCharterDayBindingImpl extends FragmentCarCharterDayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids are numbered 1 to 12 in this table and slot 0 is the root, so mapBindings is asked
        // for 13 slots. A new id needs its own slot, a larger count and a matching cast below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.charter_day_address_layout, 1);
        sViewsWithIds.put(R.id.charter_day_address, 2);
        sViewsWithIds.put(R.id.charter_day_time_layout, 3);
        sViewsWithIds.put(R.id.charter_day_time, 4);
        sViewsWithIds.put(R.id.charter_day_step_layout, 5);
        sViewsWithIds.put(R.id.charter_day_step_tip, 6);
        sViewsWithIds.put(R.id.charter_day_step, 7);
        sViewsWithIds.put(R.id.charter_day_button, 8);
        sViewsWithIds.put(R.id.charter_grid_menu_view, 9);
        sViewsWithIds.put(R.id.charter_top_banner, 10);
        sViewsWithIds.put(R.id.charter_grid_advert_view, 11);
        sViewsWithIds.put(R.id.charter_bottom_banner, 12);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public FragmentCarCharterDayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentCarCharterDayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base fields' alphabetical order, so slots are out of sequence. For
        // example, charter_bottom_banner is slot 12 but the first argument, and
        // charter_day_address is slot 2 but the second.
        super(bindingComponent, root, 0
            , (InfiniteBanner) bindings[12]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[1]
            , (SearchButton) bindings[8]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[3]
            , (GirdAdvertWidget) bindings[11]
            , (GridMenuView) bindings[9]
            , (InfiniteBanner) bindings[10]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the tag left on the root during mapping; setRootTag then marks the root with
        // this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value means a pass is pending, and 0x1 is the single bit used here.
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
        // This layout has no variables, so nothing is stored and true is reported for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero local fields, so no observed field exists whose change
        // could need handling.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the pending flag, since no view values are bound.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
