/*
 * Completes the run refund binding. mapBindings fills a nineteen-slot array, with the root
 * RelativeLayout at slot 0 and the eighteen ids below at slots 1 to 18. The private constructor
 * feeds every slot except the root to the parent's view fields. No variables or observed fields
 * exist, so the other methods only manage one pending-rebind flag: invalidateAll sets it at the
 * end of construction and executeBindings clears it.
 */
package com.caltevan.ticket.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.client.R;

public class ActivityBusRunRefundBindingImpl extends ActivityBusRunRefundBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the order of these puts, not the field order; run_refund_check_protocol
        // sits at 18 yet is passed fourth to the parent.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.run_refund_title, 1);
        sViewsWithIds.put(R.id.run_refund_pay, 2);
        sViewsWithIds.put(R.id.run_refund_banner_title, 3);
        sViewsWithIds.put(R.id.run_refund_banner_recycler, 4);
        sViewsWithIds.put(R.id.run_refund_ticket_title, 5);
        sViewsWithIds.put(R.id.run_refund_ticket_recycler, 6);
        sViewsWithIds.put(R.id.run_refund_price_detail, 7);
        sViewsWithIds.put(R.id.run_refund_price_title, 8);
        sViewsWithIds.put(R.id.run_refund_price_amount, 9);
        sViewsWithIds.put(R.id.run_refund_price_tip, 10);
        sViewsWithIds.put(R.id.run_refund_price_dec_layout, 11);
        sViewsWithIds.put(R.id.run_refund_price_dec, 12);
        sViewsWithIds.put(R.id.run_refund_price_dec_icon, 13);
        sViewsWithIds.put(R.id.run_refund_price_detail_layout, 14);
        sViewsWithIds.put(R.id.run_refund_price_detail_recycler, 15);
        sViewsWithIds.put(R.id.run_refund_check_img, 16);
        sViewsWithIds.put(R.id.run_refund_check_text, 17);
        sViewsWithIds.put(R.id.run_refund_check_protocol, 18);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityBusRunRefundBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is one root slot plus eighteen ids; adding an id needs both a new put and a larger
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityBusRunRefundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots appear in the parent's parameter order, so they jump around; a wrong index between
        // two TextViews would not fail at the cast.
        super(bindingComponent, root, 0
            , (com.caltevan.lib.layout.MostRecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (com.caltevan.lib.model.PriceView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[14]
            , (com.caltevan.lib.layout.MostRecyclerView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (com.caltevan.lib.layout.MostRecyclerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; hasPendingBindings treats any nonzero value as pending.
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
        // Nothing is stored, and the method reports true for every id.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields nothing can change, so no rebind is requested.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a rebind does here; afterwards hasPendingBindings returns
            // false.
            mDirtyFlags = 0;
        }
    }
    /**
     * Field initializers run before the constructor body, so this all-ones value is replaced by 1
     * through invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
