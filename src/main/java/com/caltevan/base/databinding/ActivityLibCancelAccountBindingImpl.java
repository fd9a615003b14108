/*
 * Finds the cancel-account layout's three id-bearing views and its root LinearLayout in one pass
 * over the view tree, then hands them to the abstract parent. The layout has no variables or
 * observed fields, so the dirty flag only records that a rebind was requested. executeBindings
 * clears that flag without touching any view.
 */
package com.caltevan.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.R;
import com.caltevan.lib.widget.TitleView;

public class ActivityLibCancelAccountBindingImpl extends ActivityLibCancelAccountBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id maps to its slot in the array that mapBindings fills. Slot 0 belongs to the
        // root, so view slots start at 1.
        sViewsWithIds.put(R.id.cancel_account_title, 1);
        sViewsWithIds.put(R.id.cancel_account_phone, 2);
        sViewsWithIds.put(R.id.cancel_account_next, 3);
    }

    /**
     * All bits are set at first (-1), so pending work is reported even before the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1;

@NonNull
    private final LinearLayout mRootLayout;


    public ActivityLibCancelAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 4 is the root slot plus three views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityLibCancelAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes next, phone, title, so slots are read 3, 2, 1, the reverse of the table
        // above. Zero local fields means nothing is observed.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TitleView) bindings[1]
            );
        this.mRootLayout = (LinearLayout) bindings[0];
        // Clears the marker tag that let mapBindings put this view in slot 0.
        this.mRootLayout.setTag(null);
        
        // Stores this binding on the root view, so a later bind on that view returns it and makes
        // no second one.
        setRootTag(root);
        
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is ever set. Any nonzero value counts as pending until
                // executeBindings resets it.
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

    /**
     * Ignores the value and reports success for every id, since there is no variable to store.
     */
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
            mDirtyFlags = 0;
        }
    }
}
