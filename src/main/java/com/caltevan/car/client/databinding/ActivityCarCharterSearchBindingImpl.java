/*
 * Binds the charter search layout. Three view ids get slots 1 to 3, and mapBindings fills a
 * four-slot array from the inflated hierarchy, with the LinearLayout root in slot 0. The private
 * constructor hands the slots to the base class by field name. Nothing is bound, so the single
 * dirty bit only records a requested rebind until executeBindings clears it.
 */
package com.caltevan.car.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public class ActivityCarCharterSearchBindingImpl extends ActivityCarCharterSearchBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.charter_search_title, 1);
        sViewsWithIds.put(R.id.charter_search_choice, 2);
        sViewsWithIds.put(R.id.charter_search_map, 3);
    }

    private long mDirtyFlags;

    private final LinearLayout rootView;

    public ActivityCarCharterSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 is 3 id slots plus the root slot, so it must track the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes,
                sViewsWithIds));
    }

    private ActivityCarCharterSearchBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Casts must match the layout's view types. Argument order follows the base constructor,
        // which is why slot 2 (charter_search_choice) comes first.
        super(bindingComponent, root, 0, (com.caltevan.client.car.charter.widget.CharterMapChoice) bindings[2], (android.widget.FrameLayout) bindings[3], (com.caltevan.lib.widget.TitleView) bindings[1]);
        this.mDirtyFlags = -1L;
        // This cast fails if the layout's root element is not a LinearLayout.
        this.rootView = (android.widget.LinearLayout) bindings[0];
        this.rootView.setTag(null);
        // Registers this binding on the root view for DataBindingUtil.getBinding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x1 is the only flag bit, and it means a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so any id is reported as set and the value is ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so nothing ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flag, which makes hasPendingBindings return false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
