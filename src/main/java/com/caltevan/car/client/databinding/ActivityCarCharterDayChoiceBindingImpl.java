/*
 * Fills the charter day choice binding from an inflated tree and tracks pending rebinds through
 * mDirtyFlags. The public constructor has mapBindings collect the root and five id-tagged views
 * into a six-slot array. It then passes slots 4, 1, 5, 2 and 3 to the superclass so they match its
 * alphabetically ordered parameters. invalidateAll sets the flag and asks for a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is non-zero, all under this
 * object's lock.
 */
package com.caltevan.car.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.car.client.R;
import com.caltevan.lib.widget.TitleView;

public class ActivityCarCharterDayChoiceBindingImpl extends ActivityCarCharterDayChoiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the layout order: title 1, product list 2, vehicles list 3,
        // capacities list 4 and the linear layout 5. The constructor's casts depend on these
        // numbers.
        sViewsWithIds.put(R.id.charter_day_choice_title, 1);
        sViewsWithIds.put(R.id.charter_day_product_recycler, 2);
        sViewsWithIds.put(R.id.charter_day_vehicles_recycler, 3);
        sViewsWithIds.put(R.id.charter_day_capacities_recycler, 4);
        sViewsWithIds.put(R.id.charter_day_no_vehicles_layout, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityCarCharterDayChoiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityCarCharterDayChoiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's real class in the layout; if, say, slot 5 held something
        // other than a LinearLayout, construction would fail with ClassCastException.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[4]
            , (TitleView) bindings[1]
            , (LinearLayout) bindings[5]
            , (RecyclerView) bindings[2]
            , (RecyclerView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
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
