/*
 * Concrete binding for the intercity business layout. mapBindings collects the inflated views into
 * an array, and the FrameLayout in slot 0 goes to the abstract parent. Pending rebinds are tracked
 * in one dirty-flag word. The layout has no variables and no observed fields, so a rebind does
 * nothing but clear that word.
 */
package com.caltevan.car.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentCarIntercityBusinessBindingImpl extends FragmentCarIntercityBusinessBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with all bits set. invalidateAll narrows it to 1 and executeBindings resets it to 0.
     * hasPendingBindings tests that value.
     */
    private long mDirtyFlags = -1L;

    public FragmentCarIntercityBusinessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 1 gives a one-slot array; with no id map, the root at index 0 is the only view
        // collected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentCarIntercityBusinessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            );
        // The root is found through its tag during mapping, so the tag is cleared once the view is
        // in the array.
        this.carIntercityBusinessLayout.setTag(null);
        setRootTag(root);
        // Runs last so the dirty flag is set and a rebind is requested only after every view
        // reference is in place.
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
            // Reports true from construction until the first executeBindings, because the
            // constructor's invalidateAll leaves the word at 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing anything.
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
            // Clearing the word is the whole rebind; nothing is written to the views.
            mDirtyFlags = 0;
        }
    }
}
