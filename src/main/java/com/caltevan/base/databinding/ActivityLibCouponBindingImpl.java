/*
 * Builds the coupon binding from an inflated tree. The constructor collects the root
 * ConstraintLayout and sixteen id-tagged views in one pass and reorders them into the parent's
 * parameter order. It then requests a first rebind. With no variables and no observed fields, the
 * only state is a dirty flag. The constructor and invalidateAll set it, hasPendingBindings reads
 * it and executeBindings clears it.
 */
package com.caltevan.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caltevan.base.R;

public class ActivityLibCouponBindingImpl extends ActivityLibCouponBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The ids take slots 1 to 16 in the order listed here, and slot 0 is the root.
        sViewsWithIds.put(R.id.ticket_coupon_member_top, 1);
        sViewsWithIds.put(R.id.ticket_coupon_member_title, 2);
        sViewsWithIds.put(R.id.ticket_coupon_member_layout, 3);
        sViewsWithIds.put(R.id.ticket_coupon_member_tip_layout, 4);
        sViewsWithIds.put(R.id.ticket_coupon_member_dec, 5);
        sViewsWithIds.put(R.id.ticket_coupon_member_button_layout, 6);
        sViewsWithIds.put(R.id.ticket_coupon_member_button, 7);
        sViewsWithIds.put(R.id.lib_coupon_recommend_when_has_data, 8);
        sViewsWithIds.put(R.id.lib_coupon_recommend_title_top, 9);
        sViewsWithIds.put(R.id.lib_coupon_recommend_buy_top, 10);
        sViewsWithIds.put(R.id.lib_coupon_rule, 11);
        sViewsWithIds.put(R.id.lib_coupon_recycle, 12);
        sViewsWithIds.put(R.id.lib_coupon_no_data, 13);
        sViewsWithIds.put(R.id.lib_coupon_recommend_when_no_data, 14);
        sViewsWithIds.put(R.id.lib_coupon_recommend_title_bottom, 15);
        sViewsWithIds.put(R.id.lib_coupon_recommend_buy_bottom, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityLibCouponBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 17 is the root plus the sixteen ids. A null sIncludes means no included
        // layouts are resolved.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityLibCouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is picked by slot to match the parent's alphabetical parameter order.
        // lib_coupon_no_data in slot 13 comes first and ticket_coupon_member_top in slot 1 comes
        // last. The buy texts come from slots 16 and 10, bottom before top, and the title texts
        // come from slots 15 and 9.
        super(bindingComponent, root, 0
            , (com.caltevan.lib.widget.DefaultPage) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.caltevan.lib.widget.TextImage) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (com.caltevan.lib.widget.TitleView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's own tag before setRootTag ties this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 so a rebind is pending right after construction.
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
            // Returns true whenever the flag is non-zero, meaning from construction or
            // invalidateAll until the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and true is returned for any variableId.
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
            // Only clears the flag under the lock. No view is written, so after this
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
