/*
 * Binds the pay finish layout. Six view ids get slots 1 to 6, and mapBindings fills a 7-slot array
 * from the inflated hierarchy, with the FrameLayout root in slot 0. The private constructor then
 * passes the slots to the base class by field name. No variables or expressions are bound, so the
 * dirty flag only tracks that a rebind was requested, and executeBindings just clears it.
 */
package com.caltevan.car.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public class ActivityCarCharterPayFinishBindingImpl extends ActivityCarCharterPayFinishBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Slot 0 is the root, so ids start at 1; for example, charter_back_home sits in slot 5 and
     * becomes charterBackHome.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.charter_pay_title, 1);
        sViewsWithIds.put(R.id.charter_pay_icon, 2);
        sViewsWithIds.put(R.id.charter_pay_text, 3);
        sViewsWithIds.put(R.id.charter_pay_des, 4);
        sViewsWithIds.put(R.id.charter_back_home, 5);
        sViewsWithIds.put(R.id.charter_back_order, 6);
    }

    private long mDirtyFlags;

    private final FrameLayout rootView;

    public ActivityCarCharterPayFinishBindingImpl(DataBindingComponent bindingComponent,
            View root) {
        // 7 is 6 id slots plus the root slot, so it must grow with the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes,
                sViewsWithIds));
    }

    private ActivityCarCharterPayFinishBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Each cast must match the layout's view type, or a ClassCastException is thrown here.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[4], (android.widget.ImageView) bindings[2], (android.widget.TextView) bindings[3], (com.caltevan.lib.widget.TitleView) bindings[1]);
        this.mDirtyFlags = -1L;
        // This cast fails if the layout's root element is not a FrameLayout.
        this.rootView = (android.widget.FrameLayout) bindings[0];
        this.rootView.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can find it again.
        setRootTag(root);
        // Overwrites the all-bits start value with 0x1 and requests the first executeBindings.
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
            // Returns true from invalidateAll until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so the id and value are ignored and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flags, since there are no expressions to apply.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
