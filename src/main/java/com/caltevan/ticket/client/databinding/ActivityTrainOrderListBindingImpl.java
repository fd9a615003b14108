/*
 * Concrete binding for the train order list layout. It finds the FrameLayout root and three views
 * with ids in a single pass over the tree and passes them to the parent's fields. No variables or
 * expressions are bound, so the dirty flag only tracks whether a rebind is pending, and
 * executeBindings just clears it.
 */
package com.caltevan.ticket.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.client.R;

public class ActivityTrainOrderListBindingImpl extends ActivityTrainOrderListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 holds the root, and the three ids fill slots 1 to 3. For example,
        // R.id.train_tab_widget goes to bindings[2] and becomes trainTabWidget.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.train_order_list_title, 1);
        sViewsWithIds.put(R.id.train_tab_widget, 2);
        sViewsWithIds.put(R.id.train_order_contact_service, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityTrainOrderListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the root plus three mapped ids. It must grow whenever a slot past 3 is added.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityTrainOrderListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in the parent's parameter order: contact service (slot 3), title (slot 1), then
        // tab widget (slot 2).
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            , (com.caltevan.lib.widget.TabFullWidget) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's inflation tag before setRootTag records this binding on the root for
        // later lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The all-ones initializer has already run, and this lowers the flags to 0x1 and requests
        // a rebind.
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
            // Stays true until executeBindings resets the flags to 0.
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
            // Only resets the flag, since no view value is computed.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
