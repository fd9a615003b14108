/*
 * Connects the four named views of the cancel-reason layout, plus its RelativeLayout root, to the
 * parent class's fields. Views are located through the slot table, passed to the parent in its
 * parameter order, and the root is tagged with this binding. A single dirty flag tracks whether a
 * rebind is still pending.
 */
package com.caltevan.car.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public class ActivityCarOnlineCancelReasonBindingImpl extends ActivityCarOnlineCancelReasonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers do not follow field order: the submit view is 1, the title 2, the list 3
        // and the edit box 4.
        sViewsWithIds.put(R.id.cancel_reason_submit, 1);
        sViewsWithIds.put(R.id.cancel_reason_title, 2);
        sViewsWithIds.put(R.id.cancel_reason_list, 3);
        sViewsWithIds.put(R.id.cancel_reason_edit, 4);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityCarOnlineCancelReasonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityCarOnlineCancelReasonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, bindings[4] holds the cancel_reason_edit view. It is cast to EditText and
        // becomes the first view argument, cancelReasonEdit.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (com.caltevan.client.widget.MostExpandableListView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (com.caltevan.lib.widget.TitleView) bindings[2]
            );
        // Slot 0 is the layout root. The cast requires that root to be a RelativeLayout, or a
        // ClassCastException is thrown here.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the flag before requestRebind means hasPendingBindings is already true
                // while the rebind waits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock that writes it, so the check sees the latest
            // value from another thread.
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
            // With nothing to bind, clearing the flag is all a rebind does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
