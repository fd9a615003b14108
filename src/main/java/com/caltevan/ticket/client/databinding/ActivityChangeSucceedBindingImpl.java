/*
 * Concrete binding for activity_change_succeed that locates its views once and then has no values
 * to bind. The public constructor runs mapBindings over the root with four slots (the root at
 * index 0 plus the three ids in sViewsWithIds). It hands the resulting array to the private
 * constructor, which casts each slot into a parent field. mDirtyFlags records whether a rebind is
 * pending: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it, each
 * under this object's lock.
 */
package com.caltevan.ticket.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.client.R;

public class ActivityChangeSucceedBindingImpl extends ActivityChangeSucceedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1;

    static {
        // Slot numbers must match the bindings indexes read in the private constructor. For
        // example, train_change_to_detail at slot 3 becomes the parent's trainChangeToDetail
        // argument, even though it is listed after slot 2.
        sViewsWithIds.put(R.id.train_change_title, 1);
        sViewsWithIds.put(R.id.train_change_to_main, 2);
        sViewsWithIds.put(R.id.train_change_to_detail, 3);
    }
    public ActivityChangeSucceedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots equal the root plus three mapped ids; a new id needs both a larger count and
        // a new slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityChangeSucceedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root layout before setRootTag stores this binding on the root
        // view.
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
