/*
 * Binds the phone-login layout to typed view references. The static table gives five view ids the
 * slots 1 to 5, the public constructor has mapBindings fill a six-slot array from the inflated
 * tree, and the private constructor casts those slots into the superclass fields and keeps slot 0
 * as the root LinearLayout. No values are bound, so invalidateAll, requestRebind and
 * executeBindings only set and clear a single dirty bit.
 */
package com.caltevan.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.R;

public class ActivityLibLoginBindingImpl extends ActivityLibLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.login_lib_phone_title, 1);
        sViewsWithIds.put(R.id.login_lib_register_phone, 2);
        sViewsWithIds.put(R.id.login_lib_phone_edit, 3);
        sViewsWithIds.put(R.id.login_lib_phone_next, 4);
        sViewsWithIds.put(R.id.login_lib_secret, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLibLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are needed: the root in slot 0 plus the five ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityLibLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast follows the id table, so bindings[3], the login_lib_phone_edit view, must be a
        // ClearEditText or the cast throws at runtime.
        super(bindingComponent, root, 0
            , (com.caltevan.lib.layout.ClearEditText) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.caltevan.base.account.widget.ProtocolSecret) bindings[5]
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
        // Accepts any variable id and returns true without storing the value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all the work done here; hasPendingBindings then reports false
            // until invalidateAll sets the bit again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
