/*
 * Concrete binding for activity_car_cost_detail that looks up all thirty-five id'd views once and
 * has no variables, observed fields or expressions to refresh. The public constructor runs
 * mapBindings over the root into a 36-slot array, with sViewsWithIds deciding which slot each view
 * fills. The private constructor casts each slot to its declared type and passes it to the base
 * constructor in that class's parameter order. The remaining overrides only track a pending-rebind
 * flag.
 */
package com.caltevan.car.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.client.car.online.widget.OrderAmountView;
import com.caltevan.client.car.online.widget.OrderDriverView;
import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.widget.DraggableButton;
import com.caltevan.lib.widget.TitleView;

public class ActivityCarCostDetailBindingImpl extends ActivityCarCostDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers run from 1 to 35, one per field of the base class. Slot 0 holds the
        // FrameLayout root, so it has no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.online_cost_title, 1);
        sViewsWithIds.put(R.id.online_cost_state, 2);
        sViewsWithIds.put(R.id.online_cost_click_layout, 3);
        sViewsWithIds.put(R.id.online_cost_order_click, 4);
        sViewsWithIds.put(R.id.online_cost_driver_click, 5);
        sViewsWithIds.put(R.id.online_cost_trip_click, 6);
        sViewsWithIds.put(R.id.online_cost_amount_click_gap, 7);
        sViewsWithIds.put(R.id.online_cost_amount_click, 8);
        sViewsWithIds.put(R.id.online_cost_scroll, 9);
        sViewsWithIds.put(R.id.online_cost_car_layout, 10);
        sViewsWithIds.put(R.id.online_cost_driver_recycler, 11);
        sViewsWithIds.put(R.id.online_cost_driver_layout, 12);
        sViewsWithIds.put(R.id.online_cost_driver_title, 13);
        sViewsWithIds.put(R.id.online_cost_trip_type, 14);
        sViewsWithIds.put(R.id.online_cost_provider_logo, 15);
        sViewsWithIds.put(R.id.online_cost_provider, 16);
        sViewsWithIds.put(R.id.online_cost_driver_line, 17);
        sViewsWithIds.put(R.id.online_cost_driver_view, 18);
        sViewsWithIds.put(R.id.online_cost_trip_dec, 19);
        sViewsWithIds.put(R.id.online_cost_trip_map, 20);
        sViewsWithIds.put(R.id.online_cost_real_trip, 21);
        sViewsWithIds.put(R.id.online_cost_pre_trip, 22);
        sViewsWithIds.put(R.id.online_cost_zoom, 23);
        sViewsWithIds.put(R.id.online_cost_price_layout, 24);
        sViewsWithIds.put(R.id.online_cost_price_offline, 25);
        sViewsWithIds.put(R.id.online_order_offline_tip, 26);
        sViewsWithIds.put(R.id.online_cost_price_online, 27);
        sViewsWithIds.put(R.id.online_cost_price_title, 28);
        sViewsWithIds.put(R.id.online_cost_price_rule, 29);
        sViewsWithIds.put(R.id.online_cost_price_view, 30);
        sViewsWithIds.put(R.id.online_cost_price_dec, 31);
        sViewsWithIds.put(R.id.online_cost_price_amount, 32);
        sViewsWithIds.put(R.id.online_cost_price_unit, 33);
        sViewsWithIds.put(R.id.online_cost_price_refund, 34);
        sViewsWithIds.put(R.id.online_cost_dragging, 35);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public ActivityCarCostDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 36 is the array size, one more than the highest slot 35, so indexes 0 to 35 are
        // valid. A new id with slot 36 would need this raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ActivityCarCostDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's alphabetical parameter order, so the slot
        // numbers jump around. For example, the first argument, onlineCostAmountClick, is slot 8
        // because R.id.online_cost_amount_click maps to 8, and the second, the gap View, is slot
        // 7. A cast throws ClassCastException if the view at that id has another type.
        super(bindingComponent, root, 0
            , (TextView) bindings[8]
            , (View) bindings[7]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[3]
            , (DraggableButton) bindings[35]
            , (TextView) bindings[5]
            , (ConstraintLayout) bindings[12]
            , (View) bindings[17]
            , (MostRecyclerView) bindings[11]
            , (TextView) bindings[13]
            , (OrderDriverView) bindings[18]
            , (TextView) bindings[4]
            , (TextView) bindings[22]
            , (TextView) bindings[32]
            , (TextView) bindings[31]
            , (LinearLayout) bindings[24]
            , (LinearLayout) bindings[25]
            , (ConstraintLayout) bindings[27]
            , (TextView) bindings[34]
            , (TextView) bindings[29]
            , (TextView) bindings[28]
            , (TextView) bindings[33]
            , (OrderAmountView) bindings[30]
            , (TextView) bindings[16]
            , (ImageView) bindings[15]
            , (TextView) bindings[21]
            , (ScrollView) bindings[9]
            , (TextView) bindings[2]
            , (TitleView) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[19]
            , (FrameLayout) bindings[20]
            , (TextView) bindings[14]
            , (ImageView) bindings[23]
            , (TextView) bindings[26]
            );
        // The root FrameLayout is kept in a private field rather than exposed. Its tag is cleared,
        // and setRootTag then stores this binding on the root view.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // By now the field initializer has set mDirtyFlags to all ones. This call narrows the
        // flags to 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit set here. Since executeBindings only clears the flags,
                // hasPendingBindings depends only on whether the value is nonzero.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings use for their
        // writes.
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
        // Clearing the flags is the whole rebind, since no view here takes a bound value. For
        // example, after invalidateAll sets 0x1, this brings it back to 0 and hasPendingBindings
        // to false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
