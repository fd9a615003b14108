/*
 * Concrete binding for the child details layout. In one pass over the tree it finds the
 * LinearLayout root and eight views with ids, then passes them to the parent's fields in that
 * class's parameter order. No variables or expressions are bound. The dirty flag only marks
 * whether a rebind is pending, and executeBindings clears it without changing any view.
 */
package com.caltevan.ticket.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.client.R;

public class ActivityTrainOtherChildsBindingImpl extends ActivityTrainOtherChildsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 holds the root, and the eight ids take slots 1 to 8. For example,
        // R.id.train_other_child_save goes to bindings[8] and becomes trainOtherChildSave.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.train_other_child_title, 1);
        sViewsWithIds.put(R.id.train_other_name, 2);
        sViewsWithIds.put(R.id.train_other_child_name_rule, 3);
        sViewsWithIds.put(R.id.train_other_child_name_edit, 4);
        sViewsWithIds.put(R.id.train_other_child_birthday, 5);
        sViewsWithIds.put(R.id.train_other_child_phone, 6);
        sViewsWithIds.put(R.id.train_other_child_desc, 7);
        sViewsWithIds.put(R.id.train_other_child_save, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityTrainOtherChildsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the root plus eight mapped ids. A higher slot in sViewsWithIds would need a larger
        // count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityTrainOtherChildsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent constructor, so bindings[5] (birthday) comes first. bindings[7]
        // and bindings[8] are both TextView, and only this order tells them apart.
        super(bindingComponent, root, 0
            , (com.caltevan.lib.widget.TextLabel) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (com.caltevan.lib.layout.ClearEditText) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (com.caltevan.lib.widget.TextEdit) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's inflation tag before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the all-ones initializer and leaves the flags at 0x1 with a rebind scheduled.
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
            // Stays true from construction until executeBindings sets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing, and reports any id and value, null included, as set.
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
            // Only clears the flag, since no view value is computed here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
