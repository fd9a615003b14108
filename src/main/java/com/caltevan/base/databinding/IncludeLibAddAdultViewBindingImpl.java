/*
 * Turns an inflated include_lib_add_adult_view tree into a binding. mapBindings walks the views
 * once, placing the LinearLayout root in slot 0 and the six registered ids in slots 1 to 6, and
 * the constructor reorders them into the base class's parameters. With no variables declared,
 * invalidateAll only raises a single dirty flag and executeBindings only lowers it, so after
 * construction the binding never writes to its views.
 */
package com.caltevan.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class IncludeLibAddAdultViewBindingImpl extends IncludeLibAddAdultViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots follow the ids as listed: name 1, phone 2, train tip 3, recycler 4, id type 5,
        // disable tip 6.
        sViewsWithIds.put(com.caltevan.base.R.id.add_adult_name, 1);
        sViewsWithIds.put(com.caltevan.base.R.id.add_adult_phone, 2);
        sViewsWithIds.put(com.caltevan.base.R.id.add_adult_train_tip, 3);
        sViewsWithIds.put(com.caltevan.base.R.id.add_adult_recycler, 4);
        sViewsWithIds.put(com.caltevan.base.R.id.add_id_type, 5);
        sViewsWithIds.put(com.caltevan.base.R.id.add_disable_tip, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public IncludeLibAddAdultViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 7 covers slot 0 for the root plus the six listed ids; a higher slot number
        // would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private IncludeLibAddAdultViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Traced: the recycler in slot 4 is the third argument and the train tip in slot 3 the
        // fourth; the disable tip (slot 6) precedes the id type (slot 5).
        super(bindingComponent, root, 0
            , (com.caltevan.lib.widget.TextEdit) bindings[1]
            , (com.caltevan.lib.widget.TextEdit) bindings[2]
            , (com.caltevan.lib.layout.MostRecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the root's layout tag now that the views are collected.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves flag 0 set, so hasPendingBindings is true until executeBindings clears it.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id without storing the value.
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
