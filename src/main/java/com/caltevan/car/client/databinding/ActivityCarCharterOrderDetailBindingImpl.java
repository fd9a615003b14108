/*
 * Binds the order detail layout. A static table gives each of 28 view ids a slot, and the public
 * constructor walks the inflated hierarchy once with mapBindings to collect the root plus those
 * views into a 29-slot array. The private constructor then passes the slots to the base class by
 * field name and keeps slot 0 as the RelativeLayout root. The layout binds no variables or
 * expressions, so the dirty flag only records that a rebind was requested, and executeBindings has
 * nothing to apply besides clearing it.
 */
package com.caltevan.car.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public class ActivityCarCharterOrderDetailBindingImpl extends ActivityCarCharterOrderDetailBinding {
    /**
     * Null because the layout has no included layouts whose bindings need to be built.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps each R.id to its slot in the bindings array. Slot 0 is reserved for the root, so
     * indexes start at 1, and any new id needs an entry here plus a larger count in the
     * constructor.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.charter_detail_title, 1);
        sViewsWithIds.put(R.id.order_charter_refresh, 2);
        sViewsWithIds.put(R.id.order_charter_refresh_hint, 3);
        sViewsWithIds.put(R.id.charter_detail_tip, 4);
        sViewsWithIds.put(R.id.charter_detail_nested_scroll, 5);
        sViewsWithIds.put(R.id.charter_detail_info_name, 6);
        sViewsWithIds.put(R.id.charter_detail_info_product, 7);
        sViewsWithIds.put(R.id.charter_detail_info_type, 8);
        sViewsWithIds.put(R.id.charter_detail_info_time, 9);
        sViewsWithIds.put(R.id.charter_detail_info_address, 10);
        sViewsWithIds.put(R.id.charter_detail_time, 11);
        sViewsWithIds.put(R.id.charter_detail_address, 12);
        sViewsWithIds.put(R.id.charter_detail_passenger_name, 13);
        sViewsWithIds.put(R.id.charter_detail_passenger_phone, 14);
        sViewsWithIds.put(R.id.charter_detail_price, 15);
        sViewsWithIds.put(R.id.charter_detail_cancel_text, 16);
        sViewsWithIds.put(R.id.charter_advent_banner, 17);
        sViewsWithIds.put(R.id.charter_detail_button_layout, 18);
        sViewsWithIds.put(R.id.charter_detail_button, 19);
        sViewsWithIds.put(R.id.charter_detail_pay_layout, 20);
        sViewsWithIds.put(R.id.charter_detail_pay_tip_layout, 21);
        sViewsWithIds.put(R.id.charter_detail_pay_tip, 22);
        sViewsWithIds.put(R.id.charter_detail_pay_title, 23);
        sViewsWithIds.put(R.id.charter_detail_pay_amount, 24);
        sViewsWithIds.put(R.id.charter_detail_pay_click, 25);
        sViewsWithIds.put(R.id.charter_detail_cancel_click, 26);
        sViewsWithIds.put(R.id.charter_detail_tel_click, 27);
        sViewsWithIds.put(R.id.charter_detail_dragging, 28);
    }

    /**
     * Pending-change bits, read and written only under synchronized(this). Bit 0x1 is the only one
     * used, and it means everything must be rebound.
     */
    private long mDirtyFlags;

    private final RelativeLayout rootView;

    public ActivityCarCharterOrderDetailBindingImpl(DataBindingComponent bindingComponent,
            View root) {
        // 29 is the array size: 28 id slots plus slot 0 for the root, so it must track the table
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes,
                sViewsWithIds));
    }

    private ActivityCarCharterOrderDetailBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // Each cast must match the view type in the layout, or a ClassCastException is thrown
        // here. Indexes come from the id table; for example, charter_detail_title is slot 1 and
        // becomes charterDetailTitle.
        super(bindingComponent, root, 0, (com.caltevan.base.widget.advent.TxAdventWidget) bindings[17], (com.caltevan.lib.widget.TextLabel) bindings[12], (android.widget.TextView) bindings[19], (android.widget.LinearLayout) bindings[18], (android.widget.TextView) bindings[26], (android.widget.TextView) bindings[16], (com.caltevan.lib.widget.DraggableButton) bindings[28], (com.caltevan.lib.widget.TextImage) bindings[10], (com.caltevan.lib.widget.TextImage) bindings[6], (com.caltevan.lib.widget.TextImage) bindings[7], (com.caltevan.lib.widget.TextImage) bindings[9], (com.caltevan.lib.widget.TextImage) bindings[8], (androidx.core.widget.NestedScrollView) bindings[5], (android.widget.TextView) bindings[13], (android.widget.TextView) bindings[14], (android.widget.TextView) bindings[24], (android.widget.TextView) bindings[25], (android.widget.LinearLayout) bindings[20], (android.widget.ImageView) bindings[22], (android.widget.LinearLayout) bindings[21], (android.widget.TextView) bindings[23], (com.caltevan.lib.widget.TextLabel) bindings[15], (android.widget.TextView) bindings[27], (com.caltevan.lib.widget.TextLabel) bindings[11], (android.widget.TextView) bindings[4], (com.caltevan.lib.widget.TitleView) bindings[1], (com.caltevan.lib.layout.SwipeRefreshLayout) bindings[2], (android.widget.TextView) bindings[3]);
        // Starts with every bit set; invalidateAll below then replaces this with 0x1.
        this.mDirtyFlags = -1L;
        // This cast fails if the layout's root element is not a RelativeLayout.
        this.rootView = (android.widget.RelativeLayout) bindings[0];
        // Clears the plain tag on the root once mapBindings has finished reading the hierarchy.
        this.rootView.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding on that view returns
        // it.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are written under the same lock that hasPendingBindings and executeBindings
        // use to read and clear them.
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        // Asks ViewDataBinding to run executeBindings later on the UI thread rather than
        // immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
