/*
 * Builds the activity_temp binding from an inflated tree. mapBindings collects the FrameLayout
 * root into slot 0 and the six views in the id table into slots 1 to 6, and the private
 * constructor passes them to the base class in its parameter order. The layout declares no
 * variables, so after the constructor's invalidateAll the only state is one dirty flag, which
 * executeBindings clears without changing any view.
 */
package com.caltevan.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityTempBindingImpl extends ActivityTempBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers here decide which array element each cast in the private constructor reads,
        // so they must stay in step with those casts.
        sViewsWithIds.put(com.caltevan.base.R.id.test, 1);
        sViewsWithIds.put(com.caltevan.base.R.id.test1, 2);
        sViewsWithIds.put(com.caltevan.base.R.id.test2, 3);
        sViewsWithIds.put(com.caltevan.base.R.id.test_top_banner, 4);
        sViewsWithIds.put(com.caltevan.base.R.id.test_bottom_banner, 5);
        sViewsWithIds.put(com.caltevan.base.R.id.test_menu, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityTempBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six listed ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityTempBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base order differs from slot order: the bottom banner (slot 5) and the menu (slot 6)
        // come before the top banner (slot 4), matching the parameter list of ActivityTempBinding.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.caltevan.base.widget.banner.InfiniteBanner) bindings[5]
            , (com.caltevan.base.widget.advent.GridMenuView) bindings[6]
            , (com.caltevan.base.widget.banner.InfiniteBanner) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks a rebind as pending, so hasPendingBindings reports true until executeBindings
        // runs.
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
            // True exactly while flag 0 is set; executeBindings resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because there are no observed fields whose change could call for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
