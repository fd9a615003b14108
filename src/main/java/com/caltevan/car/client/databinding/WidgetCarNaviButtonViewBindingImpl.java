/*
 * Binds the root LinearLayout of a view that has no variables and no tracked fields. The
 * constructors map the tree, clear the root's tag, register this binding on the root and schedule
 * a first pass. One dirty-flag word, guarded by the instance lock, links invalidateAll,
 * hasPendingBindings and executeBindings.
 */
package com.caltevan.car.client.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public class WidgetCarNaviButtonViewBindingImpl extends WidgetCarNaviButtonViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout naviButtonRoot;

    public WidgetCarNaviButtonViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Slot count 1 with no id table means only the root lands in the array, at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private WidgetCarNaviButtonViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.naviButtonRoot = (android.widget.LinearLayout) bindings[0];
        // Drops the layout tag that mapBindings used to find the view; the next line then ties
        // this binding to the root view.
        this.naviButtonRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting one bit is enough to mark the binding dirty until executeBindings clears
                // it.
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
    // all bits set until the first binding pass
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
