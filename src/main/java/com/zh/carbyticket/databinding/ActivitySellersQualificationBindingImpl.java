/*
 * Concrete binding for the seller qualification layout. It locates the twenty-one views that have
 * ids, plus the root, and hands them to the abstract parent. Its rebinding cycle has no view
 * updates to apply. A static id-to-index table drives ViewDataBinding.mapBindings, and the private
 * constructor unpacks the resulting array by index. The only mutable state is mDirtyFlags, guarded
 * by this object's monitor: invalidateAll sets it, hasPendingBindings reads it and executeBindings
 * clears it.
 */
package com.zh.carbyticket.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.gz.ticket.R;

public class ActivitySellersQualificationBindingImpl extends ActivitySellersQualificationBinding {
    /**
     * Null tells mapBindings there are no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // Maps each view id to its slot in the bindings array; slot 0 is left for the root, so the
        // indices run from 1 to 21 and the array needs 22 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sellers_qualification_title, 1);
        sViewsWithIds.put(R.id.sellers_qualification_license, 2);
        sViewsWithIds.put(R.id.sellers_qualification_license_camera, 3);
        sViewsWithIds.put(R.id.sellers_qualification_name, 4);
        sViewsWithIds.put(R.id.sellers_qualification_credit_code, 5);
        sViewsWithIds.put(R.id.sellers_qualification_address, 6);
        sViewsWithIds.put(R.id.sellers_qualification_legal, 7);
        sViewsWithIds.put(R.id.sellers_qualification_legal_Id_Card, 8);
        sViewsWithIds.put(R.id.sellers_qualification_bank_name, 9);
        sViewsWithIds.put(R.id.sellers_qualification_bank_account, 10);
        sViewsWithIds.put(R.id.sellers_qualification_bank_address, 11);
        sViewsWithIds.put(R.id.sellers_qualification_taxpayer, 12);
        sViewsWithIds.put(R.id.sellers_qualification_business_logo, 13);
        sViewsWithIds.put(R.id.sellers_qualification_business_camera, 14);
        sViewsWithIds.put(R.id.sellers_qualification_business_name, 15);
        sViewsWithIds.put(R.id.sellers_qualification_business_nickname, 16);
        sViewsWithIds.put(R.id.sellers_qualification_business_tel, 17);
        sViewsWithIds.put(R.id.sellers_qualification_business_city, 18);
        sViewsWithIds.put(R.id.sellers_qualification_city_name, 19);
        sViewsWithIds.put(R.id.sellers_qualification_next, 20);
        sViewsWithIds.put(R.id.sellers_qualification_submit, 21);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivitySellersQualificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 22 must cover the root's slot 0 and the highest index in sViewsWithIds, which
        // is 21.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivitySellersQualificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are watched. Each slot is cast to the
        // parent's parameter type in alphabetical field order. For example,
        // R.id.sellers_qualification_address maps to 6, so bindings[6] becomes the first argument,
        // sellersQualificationAddress.
        super(bindingComponent, root, 0
            , (com.caltevan.lib.widget.TextEdit) bindings[6]
            , (com.caltevan.lib.widget.TextEdit) bindings[10]
            , (com.caltevan.lib.widget.TextEdit) bindings[11]
            , (com.caltevan.lib.widget.TextEdit) bindings[9]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[18]
            , (com.caltevan.lib.layout.RoundImageView) bindings[13]
            , (com.caltevan.lib.widget.TextEdit) bindings[15]
            , (com.caltevan.lib.widget.TextEdit) bindings[16]
            , (com.caltevan.lib.widget.TextEdit) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (com.caltevan.lib.widget.TextEdit) bindings[5]
            , (com.caltevan.lib.widget.TextEdit) bindings[7]
            , (com.caltevan.lib.widget.TextEdit) bindings[8]
            , (com.caltevan.lib.layout.RoundImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (com.caltevan.lib.widget.TextEdit) bindings[4]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (com.caltevan.lib.widget.TextEdit) bindings[12]
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            );
        // Slot 0 holds the root LinearLayout. Its tag is cleared after mapping, and setRootTag
        // records this binding on the root view so the binding can be looked up from that view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers run once super returns, so mDirtyFlags is all ones here until
        // invalidateAll replaces it with 1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because a single pass covers the whole layout.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, so both the initial all-ones value and 1 report pending
            // work.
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
        // Clearing under the same lock that invalidateAll uses keeps hasPendingBindings
        // consistent; there are no view updates to apply.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
