/*
 * Finds the sixteen named views of the order-detail layout and passes them to the parent class.
 * The library scans the inflated tree into a 17-slot array, guided by the id table below. The
 * constructor then casts each slot to its widget type and keeps slot 0 as the RelativeLayout root.
 * There are no variables or observable fields, so the dirty flag is the only state that changes
 * after construction.
 */
package com.caltevan.car.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public class ActivityCarOnlineDetailBindingImpl extends ActivityCarOnlineDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Numbers run in layout order: the shadow container is 1 and the report icon is 16. They
        // decide where each view lands in the bindings array.
        sViewsWithIds.put(R.id.online_detail_layout, 1);
        sViewsWithIds.put(R.id.online_detail_title, 2);
        sViewsWithIds.put(R.id.online_detail_order_no_layout, 3);
        sViewsWithIds.put(R.id.online_detail_order_no_title, 4);
        sViewsWithIds.put(R.id.online_detail_order_no, 5);
        sViewsWithIds.put(R.id.online_detail_copy, 6);
        sViewsWithIds.put(R.id.online_detail_address, 7);
        sViewsWithIds.put(R.id.online_detail_driver, 8);
        sViewsWithIds.put(R.id.online_detail_state_layout, 9);
        sViewsWithIds.put(R.id.online_detail_member, 10);
        sViewsWithIds.put(R.id.online_detail_evaluate, 11);
        sViewsWithIds.put(R.id.online_detail_button, 12);
        sViewsWithIds.put(R.id.online_detail_pay_other, 13);
        sViewsWithIds.put(R.id.online_detail_advent, 14);
        sViewsWithIds.put(R.id.online_detail_tel, 15);
        sViewsWithIds.put(R.id.online_detail_report, 16);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityCarOnlineDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is slot 0 for the root plus the sixteen ids, with the highest id number being 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityCarOnlineDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, not slot order. For example,
        // the first argument is bindings[7] (online_detail_address, an OrderAddress) and the last
        // is bindings[2] (online_detail_title, a TitleView). A wrong index here would either throw
        // on the cast or silently swap two views of the same type.
        super(bindingComponent, root, 0
            , (com.caltevan.client.car.online.widget.OrderAddress) bindings[7]
            , (com.caltevan.base.widget.advent.TxAdventWidget) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (com.caltevan.client.car.online.widget.OnlineDriver) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (com.caltevan.lib.layout.ShadowLayout) bindings[1]
            , (com.caltevan.base.member.widget.MemberShiftDetailView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (com.caltevan.lib.widget.TextImage) bindings[16]
            , (android.widget.LinearLayout) bindings[9]
            , (com.caltevan.lib.widget.TextImage) bindings[15]
            , (com.caltevan.lib.widget.TitleView) bindings[2]
            );
        // Slot 0 is the root and is not exposed. Its tag is cleared before setRootTag attaches
        // this binding to the root.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the first rebind right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there is nothing separate to invalidate.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from inside the lock, so a concurrent executeBindings cannot clear the
            // flag between the check and the answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for every id and stores nothing. Callers cannot tell from the result
            // whether the id matched anything.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resets the flag set by invalidateAll. Later calls do nothing until the flag is set
            // again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
