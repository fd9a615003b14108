/*
 * Concrete binding for the online search layout: its constructor finds six views by id in one
 * pass, hands the five named ones to the parent fields and keeps the root LinearLayout itself.
 * mDirtyFlags tracks whether a rebind is pending, read and written under the object's lock:
 * invalidateAll sets it and schedules a rebind, executeBindings clears it, and hasPendingBindings
 * reports it. With no variables or observed fields, a rebind only resets the flag.
 */
package com.caltevan.car.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public class ActivityCarOnlineSearchBindingImpl extends ActivityCarOnlineSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the
        // five ids take slots 1 to 5 and the array needs 6.
        sViewsWithIds.put(R.id.online_search_title, 1);
        sViewsWithIds.put(R.id.online_search_choice, 2);
        sViewsWithIds.put(R.id.online_search_map, 3);
        sViewsWithIds.put(R.id.online_search_no_data, 4);
        sViewsWithIds.put(R.id.online_search_no_data_report, 5);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCarOnlineSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityCarOnlineSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: for example the title
        // sits in slot 1 yet is passed last.
        super(bindingComponent, root, 0
            , (com.caltevan.client.car.online.widget.OnlineMapChoice) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (com.caltevan.lib.widget.TextImage) bindings[5]
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can later be looked up from that view.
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

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
