/*
 * Connects the intercity layout's eight views to the base binding's fields. mapBindings walks the
 * root and fills a nine-slot array from the id table, and the private constructor casts those
 * slots into the base constructor's parameters. The root RelativeLayout is kept apart in slot 0.
 * No variables are bound, so mDirtyFlags only tracks whether a pass is pending: invalidateAll sets
 * it and executeBindings clears it, both under the instance lock.
 */
package com.caltevan.car.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.content.widget.GirdAdvertWidget;
import com.caltevan.base.widget.advent.GridMenuView;
import com.caltevan.base.widget.banner.InfiniteBanner;
import com.caltevan.car.client.R;
import com.caltevan.client.car.intercity.widget.IntercityMainWidget;
import com.caltevan.client.car.intercity.widget.TravelScrollableView;
import com.caltevan.lib.widget.TitleView;

public class FragmentCarIntercityBindingImpl extends FragmentCarIntercityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Eight ids fill slots 1 to 8, and slot 0 is the root, which gives the count of 9. This
        // includes the mixed-case intercity_more_Layout, which must match the layout's id exactly
        // as written.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.intercity_title, 1);
        sViewsWithIds.put(R.id.intercity_main_widget, 2);
        sViewsWithIds.put(R.id.intercity_top_banner, 3);
        sViewsWithIds.put(R.id.intercity_travel_view, 4);
        sViewsWithIds.put(R.id.intercity_grid_menu_view, 5);
        sViewsWithIds.put(R.id.intercity_grid_advert_view, 6);
        sViewsWithIds.put(R.id.intercity_bottom_banner, 7);
        sViewsWithIds.put(R.id.intercity_more_Layout, 8);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public FragmentCarIntercityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentCarIntercityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are ordered by the base fields' alphabetical names, not by slot:
        // intercity_bottom_banner (slot 7) is first and intercity_more_Layout (slot 8) is fifth.
        super(bindingComponent, root, 0
            , (InfiniteBanner) bindings[7]
            , (GirdAdvertWidget) bindings[6]
            , (GridMenuView) bindings[5]
            , (IntercityMainWidget) bindings[2]
            , (LinearLayout) bindings[8]
            , (TitleView) bindings[1]
            , (InfiniteBanner) bindings[3]
            , (TravelScrollableView) bindings[4]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag used during mapping; setRootTag then links the root RelativeLayout to
        // this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the single pending bit before a rebind
                // is requested.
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
        // This layout has no variables, so nothing is stored and true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were registered in the constructor, so there is no observed field to
        // react to.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the pending flag, since there are no expressions to write into the
            // views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
