/*
 * Fills the detail binding's twenty-six view fields with one lookup pass over the inflated tree. A
 * static table maps each resource id to a slot, mapBindings walks root and collects the matching
 * views into a 27-slot array, and the private constructor casts each slot into the parent's
 * matching parameter. The root ConstraintLayout stays in slot 0 as a private field. Pending work
 * is tracked by a single dirty-flag word, updated only while synchronized on the binding, and a
 * rebind only clears it because there are no variables to apply.
 */
package com.caltevan.car.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public class WidgetCarOrderDetailViewBindingImpl extends WidgetCarOrderDetailViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twenty-six ids take slots 1 to 26, and slot 0 is the root. For example,
        // online_order_state is slot 1 and online_order_cost_questions is slot 26.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.online_order_state, 1);
        sViewsWithIds.put(R.id.online_order_brand, 2);
        sViewsWithIds.put(R.id.online_order_brand_icon, 3);
        sViewsWithIds.put(R.id.online_order_num, 4);
        sViewsWithIds.put(R.id.online_order_copy, 5);
        sViewsWithIds.put(R.id.online_order_price_layout, 6);
        sViewsWithIds.put(R.id.online_order_address, 7);
        sViewsWithIds.put(R.id.online_order_offline, 8);
        sViewsWithIds.put(R.id.online_order_offline_tip, 9);
        sViewsWithIds.put(R.id.online_order_amount, 10);
        sViewsWithIds.put(R.id.online_order_btn_layout, 11);
        sViewsWithIds.put(R.id.online_order_driver_layout, 12);
        sViewsWithIds.put(R.id.online_order_head, 13);
        sViewsWithIds.put(R.id.online_order_name, 14);
        sViewsWithIds.put(R.id.online_order_car_num, 15);
        sViewsWithIds.put(R.id.online_order_car_dec, 16);
        sViewsWithIds.put(R.id.online_order_trip_layout, 17);
        sViewsWithIds.put(R.id.online_order_trip_icon, 18);
        sViewsWithIds.put(R.id.online_order_trip_name, 19);
        sViewsWithIds.put(R.id.online_order_trip_dec, 20);
        sViewsWithIds.put(R.id.online_order_trip_type, 21);
        sViewsWithIds.put(R.id.online_order_invoice, 22);
        sViewsWithIds.put(R.id.online_order_call_driver, 23);
        sViewsWithIds.put(R.id.online_order_call_server, 24);
        sViewsWithIds.put(R.id.online_order_problem_report, 25);
        sViewsWithIds.put(R.id.online_order_cost_questions, 26);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WidgetCarOrderDetailViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the 26 mapped ids plus the root. A new id in the table needs this count raised, or
        // its slot falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private WidgetCarOrderDetailViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's alphabetical parameter order, not slot order. For example,
        // onlineOrderAddress comes first but uses slot 7, and onlineOrderTripType comes last with
        // slot 21.
        super(bindingComponent, root, 0
            , (com.caltevan.client.car.online.widget.OrderAddress) bindings[7]
            , (com.caltevan.client.car.online.widget.OrderAmountView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (com.caltevan.lib.widget.TextTopImage) bindings[23]
            , (com.caltevan.lib.widget.TextTopImage) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (com.caltevan.lib.widget.TextTopImage) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (com.caltevan.lib.widget.TextTopImage) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.caltevan.lib.layout.ShadowLayout) bindings[6]
            , (com.caltevan.lib.widget.TextTopImage) bindings[25]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            );
        // Slot 0 holds the root view. It has no id in the table and is kept here rather than in
        // the parent.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared, setRootTag then attaches this binding to root, and
        // invalidateAll requests the first rebind.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit, and it marks a full rebind. requestRebind schedules
                // executeBindings, which resets the word to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind has been requested but executeBindings has not yet
            // run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids are handled here. The value is dropped, and true is returned for every
        // id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable is registered, so the result is always
        // false.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so running the bindings only marks them done
            // by clearing the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
