/*
 * Maps the change-password layout's five id-bearing views and its root LinearLayout from one scan
 * of the tree into a slot array. The casts then hand them to the parent in its parameter order. No
 * variables or observed fields exist, so the dirty-flag cycle carries no data. A binding pass just
 * resets the flag.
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
import com.caltevan.lib.widget.TextEdit;
import com.caltevan.lib.widget.TitleView;

public class ActivityLibChangePasswordBindingImpl extends ActivityLibChangePasswordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 5 follow the id order here: title, old, new, new again, next.
        sViewsWithIds.put(R.id.login_lib_change_password_title, 1);
        sViewsWithIds.put(R.id.login_lib_change_old_pwd, 2);
        sViewsWithIds.put(R.id.login_lib_change_new_pwd, 3);
        sViewsWithIds.put(R.id.login_lib_change_new_pwd_again, 4);
        sViewsWithIds.put(R.id.login_lib_change_password_next, 5);
    }

    private long mDirtyFlags = -1;

@NonNull
    private final LinearLayout mRootLayout;


    public ActivityLibChangePasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 plus the five mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityLibChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent order is new, new again, old, next, title, so the slot reads are 3, 4, 2, 5,
        // 1. For example, the old-password TextEdit has id slot 2 and is passed third.
        super(bindingComponent, root, 0
            , (TextEdit) bindings[3]
            , (TextEdit) bindings[4]
            , (TextEdit) bindings[2]
            , (TextView) bindings[5]
            , (TitleView) bindings[1]
            );
        this.mRootLayout = (LinearLayout) bindings[0];
        // Drops the marker tag that identified this root during mapping.
        this.mRootLayout.setTag(null);
        
        // Saves this binding on the root view so that later lookups on it find this instance.
        setRootTag(root);
        
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 stands for the whole layout. requestRebind then schedules
                // executeBindings.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Reports success for any id and stores nothing, since the binding holds no variables.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the entire pass. No view is written.
            mDirtyFlags = 0;
        }
    }
}
