/*
 * Binds the contact-edit layout. Five view ids map to slots 1 to 5 of a six-slot array, with the
 * root LinearLayout at slot 0. The private constructor passes the slots to
 * ActivityTrainOtherEditBinding in that class's alphabetical parameter order. With no variables,
 * the dirty flag only marks a pending rebind: invalidateAll sets it and executeBindings clears it.
 */
package com.caltevan.ticket.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.client.R;

public class ActivityTrainOtherEditBindingImpl extends ActivityTrainOtherEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.train_other_edit_phone_name, 1);
        sViewsWithIds.put(R.id.train_other_edit_phone, 2);
        sViewsWithIds.put(R.id.train_other_edit_card_name, 3);
        sViewsWithIds.put(R.id.train_other_edit_card, 4);
        sViewsWithIds.put(R.id.train_other_edit_save, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityTrainOtherEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover the root plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityTrainOtherEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and parameter order differ. R.id.train_other_edit_card is slot 4 yet goes
        // first, becoming trainOtherEditCard, while slot 1, the phone label, goes fourth as
        // trainOtherEditPhoneName.
        super(bindingComponent, root, 0
            , (com.caltevan.lib.layout.ClearEditText) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.caltevan.lib.layout.ClearEditText) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag bit and requests a rebind, so hasPendingBindings stays true until the
        // first executeBindings.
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
        // Reads under the same lock that invalidateAll and executeBindings write under.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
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
