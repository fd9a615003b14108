/*
 * Fills the verify account binding by mapping five view ids to slots 1 through 5 and passing the
 * root LinearLayout from slot 0 to the parent as trainVerifyAccountRoot. Because of that, it keeps
 * no separate root field. A single dirty flag records pending work, and executeBindings only
 * clears it because no variable reaches any view.
 */
package com.caltevan.ticket.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caltevan.ticket.client.R;

public class ActivityTrainVerifyAccountBindingImpl extends ActivityTrainVerifyAccountBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers index the bindings array, and slot 0 is kept for the root.
        sViewsWithIds.put(R.id.train_verify_account_title, 1);
        sViewsWithIds.put(R.id.train_verify_account_name, 2);
        sViewsWithIds.put(R.id.train_verify_account_tip, 3);
        sViewsWithIds.put(R.id.train_verify_account_edit, 4);
        sViewsWithIds.put(R.id.train_verify_account_submit, 5);
    }

    public ActivityTrainVerifyAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the five id slots plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityTrainVerifyAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent order: edit from slot 4, name from slot 2, root from slot 0, submit from slot 5,
        // tip from slot 3, title from slot 1.
        super(bindingComponent, root, 0
            , (com.caltevan.lib.layout.ClearEditText) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            );
        // The root is reached through the parent's field, which the super call has just set, and
        // its tag is cleared before setRootTag tags it with this binding.
        this.trainVerifyAccountRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is set here, so nonzero means a rebind is pending.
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
        // Returns true for any id but keeps nothing.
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
            // Clears the flag only, so a binding pass changes no view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
