/*
 * Fills the charter day create binding from an inflated tree and tracks pending rebinds. The
 * public constructor lets mapBindings place the root and sixteen id-tagged views in a
 * seventeen-slot array. It then reorders the slots to match the superclass's alphabetical
 * parameter list and keeps slot 0 as the root LinearLayout. mDirtyFlags is shared by
 * invalidateAll, hasPendingBindings and executeBindings under this object's lock. No variable or
 * observed field drives a view, so executeBindings only resets it.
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
import com.caltevan.lib.model.PriceView;
import com.caltevan.lib.widget.TextLabel;
import com.caltevan.lib.widget.TitleView;

public class ActivityCarCharterDayCreateBindingImpl extends ActivityCarCharterDayCreateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 16 follow the order of the views in the layout, from the title down to the
        // price view; each number here is the index the constructor later casts.
        sViewsWithIds.put(R.id.charter_day_create_title, 1);
        sViewsWithIds.put(R.id.charter_day_create_info_icon, 2);
        sViewsWithIds.put(R.id.charter_day_create_info_name, 3);
        sViewsWithIds.put(R.id.charter_day_create_info_label, 4);
        sViewsWithIds.put(R.id.charter_day_create_info_dec, 5);
        sViewsWithIds.put(R.id.charter_day_create_info_time, 6);
        sViewsWithIds.put(R.id.charter_day_create_seat, 7);
        sViewsWithIds.put(R.id.charter_day_create_passenger_button, 8);
        sViewsWithIds.put(R.id.charter_day_create_passenger_text, 9);
        sViewsWithIds.put(R.id.charter_day_create_passenger_info, 10);
        sViewsWithIds.put(R.id.charter_day_create_passenger_name, 11);
        sViewsWithIds.put(R.id.charter_day_create_passenger_phone, 12);
        sViewsWithIds.put(R.id.charter_day_create_passenger_delete, 13);
        sViewsWithIds.put(R.id.charter_day_create_tip_layout, 14);
        sViewsWithIds.put(R.id.charter_day_create_cancel_protocol, 15);
        sViewsWithIds.put(R.id.charter_day_create_price, 16);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityCarCharterDayCreateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots are slot 0 for the root plus the sixteen ids above, so the highest index
        // read, 16 for the price view, fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityCarCharterDayCreateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order comes from the superclass, not from slot order: the first argument is
        // slot 15, cast to TextView for the cancel protocol, and the last is slot 1, cast to
        // TitleView.
        super(bindingComponent, root, 0
            , (TextView) bindings[15]
            , (TextView) bindings[5]
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            , (TextLabel) bindings[3]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[8]
            , (ImageView) bindings[13]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[9]
            , (PriceView) bindings[16]
            , (TextLabel) bindings[7]
            , (LinearLayout) bindings[14]
            , (TitleView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so hasPendingBindings is true until
        // executeBindings runs.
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
