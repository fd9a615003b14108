/*
 * Builds the concrete ActivityTrainCheckPhoneBinding by collecting the root LinearLayout and eight
 * id-bearing views in one tree walk and passing them to the base class. A single bit in
 * mDirtyFlags tracks pending work: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it. There are no variables or observed fields, so a rebind does nothing
 * beyond clearing that bit.
 */
package com.caltevan.ticket.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;

public class ActivityTrainCheckPhoneBindingImpl extends ActivityTrainCheckPhoneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags;

    static {
        // Assigns each view id a slot from 1 to 8, leaving slot 0 for the root. Adding a view
        // needs both a new entry here and a larger count in mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.train_check_phone_title, 1);
        sViewsWithIds.put(R.id.train_check_phone_tip_top, 2);
        sViewsWithIds.put(R.id.train_check_phone_captcha, 3);
        sViewsWithIds.put(R.id.train_check_phone_copy, 4);
        sViewsWithIds.put(R.id.train_check_phone_tip_bottom, 5);
        sViewsWithIds.put(R.id.train_check_state_title, 6);
        sViewsWithIds.put(R.id.train_check_phone_state, 7);
        sViewsWithIds.put(R.id.train_check_state_refresh, 8);
    }

    public ActivityTrainCheckPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 9 slots: the root plus the eight ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityTrainCheckPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. For example,
        // trainCheckPhoneCaptcha comes from slot 3 and trainCheckPhoneTipTop from slot 2.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TitleView) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            );
        this.mDirtyFlags = -1;

        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        // Overwrites the -1 set above with the single dirty bit and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true from construction until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored, and true is returned for every variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag under the same lock as invalidateAll keeps a concurrent reset from
        // being lost halfway.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
