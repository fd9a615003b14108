/*
 * Concrete binding for the protocol layout: the constructor maps three views in one pass, passes
 * the tab and title to the parent and keeps the root LinearLayout, then marks a rebind pending.
 * mDirtyFlags, guarded by the object's lock, is set by invalidateAll and cleared by
 * executeBindings, which has no variables to apply.
 */
package com.caltevan.car.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public class ActivityCarProtocolBindingImpl extends ActivityCarProtocolBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root, so the two ids take slots 1 and 2 and the array holds 3.
        sViewsWithIds.put(R.id.v_protocol_title, 1);
        sViewsWithIds.put(R.id.v_protocol_tab, 2);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCarProtocolBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityCarProtocolBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent order puts the tab (slot 2) before the title (slot 1).
        super(bindingComponent, root, 0
            , (com.caltevan.lib.widget.TabFullWidget) bindings[2]
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and reports it set while storing nothing, as the class has no
        // variable fields.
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

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
