/*
 * Fills the verification-code binding from an inflated view tree. The static table assigns the
 * five view ids slots 1 to 5, mapBindings collects them plus the root into a six-slot array, and
 * the private constructor casts each slot into the matching superclass field and keeps slot 0 as
 * the root LinearLayout. With nothing to bind, the dirty flag only moves between 1, set by
 * invalidateAll, and 0, cleared by executeBindings.
 */
package com.caltevan.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.R;

public class ActivityLibLoginCodeBindingImpl extends ActivityLibLoginCodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.login_lib_code_title, 1);
        sViewsWithIds.put(R.id.login_lib_code_phone, 2);
        sViewsWithIds.put(R.id.login_lib_code_verify, 3);
        sViewsWithIds.put(R.id.login_lib_code_time, 4);
        sViewsWithIds.put(R.id.login_lib_code_time_tip, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLibLoginCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityLibLoginCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor, not the slot numbers: phone is slot
        // 2, time 4, time tip 5, title 1 and the VerifyCodeView 3.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            , (com.caltevan.lib.widget.VerifyCodeView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so that a later bind call on the same view finds it
        // instead of building a new one.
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
            // True from construction until the first executeBindings, because the constructor ends
            // by calling invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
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
    private long mDirtyFlags = 0xffffffffffffffffL;
}
