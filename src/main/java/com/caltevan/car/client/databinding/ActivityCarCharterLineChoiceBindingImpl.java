/*
 * Fills the charter line choice binding from an inflated tree and tracks pending rebinds. The
 * public constructor has mapBindings collect the root and eleven id-tagged views into a
 * twelve-slot array. It casts each slot to the type its superclass parameter expects and keeps
 * slot 0 as the root LinearLayout. invalidateAll, hasPendingBindings and executeBindings read or
 * write mDirtyFlags under this object's lock. Since nothing is bound from variables or fields,
 * executeBindings only resets the flag.
 */
package com.caltevan.car.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.client.car.charter.widget.calendar.CalendarHorizontal;
import com.caltevan.lib.model.PriceView;
import com.caltevan.lib.widget.TabFix;

public class ActivityCarCharterLineChoiceBindingImpl extends ActivityCarCharterLineChoiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the layout's order, with the outer layout first at 1 and the price
        // view last at 11. The constructor casts by these numbers, so changing one means changing
        // the matching cast.
        sViewsWithIds.put(R.id.charter_line_choice_layout, 1);
        sViewsWithIds.put(R.id.charter_line_choice_calendar, 2);
        sViewsWithIds.put(R.id.charter_line_choice_tab_alter, 3);
        sViewsWithIds.put(R.id.charter_line_choice_car_icon, 4);
        sViewsWithIds.put(R.id.charter_line_choice_car_brand, 5);
        sViewsWithIds.put(R.id.charter_line_choice_car_type, 6);
        sViewsWithIds.put(R.id.charter_line_choice_car_tip, 7);
        sViewsWithIds.put(R.id.charter_line_choice_car_price, 8);
        sViewsWithIds.put(R.id.charter_line_choice_car_dec, 9);
        sViewsWithIds.put(R.id.charter_line_choice_no_data, 10);
        sViewsWithIds.put(R.id.charter_line_choice_price_view, 11);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityCarCharterLineChoiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root at 0 plus the eleven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityCarCharterLineChoiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CalendarHorizontal) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            , (ImageView) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[10]
            , (PriceView) bindings[11]
            , (TabFix) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This first invalidateAll lowers the all-ones start value to 1 and requests a rebind.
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
            // Accepts any variable id and value without storing them; the result is true in every
            // case.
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
