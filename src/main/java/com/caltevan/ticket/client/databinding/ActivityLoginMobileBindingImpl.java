/*
 * Builds the mobile login binding. Four ids get slots 1 to 4, and mapBindings places the matching
 * views and the FrameLayout root into a five-slot array. The private constructor then casts each
 * slot into its superclass field. No expressions are bound, so the rebind cycle just sets and
 * clears one dirty bit.
 */
package com.caltevan.ticket.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.client.R;

public class ActivityLoginMobileBindingImpl extends ActivityLoginMobileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both inputs are TextImageEdit, at slots 2 and 3. Swapping these numbers would put the
        // account view in the password field with no cast error to reveal it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.train_login_mobile_title, 1);
        sViewsWithIds.put(R.id.train_login_mobile_account, 2);
        sViewsWithIds.put(R.id.train_login_mobile_password, 3);
        sViewsWithIds.put(R.id.train_login_mobile_login, 4);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public ActivityLoginMobileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityLoginMobileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.caltevan.lib.widget.TextImageEdit) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.caltevan.lib.widget.TextImageEdit) bindings[3]
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            );
        // The root of this screen is a FrameLayout, so this cast must change if the layout's root
        // type does.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the single flag this binding uses and asks the superclass to schedule a
                // bind pass.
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
        // Nothing is bound, so the pass only clears the flags and ends pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
