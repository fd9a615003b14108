/*
 * Fills the dialog_advent_push binding from an inflated tree. mapBindings puts the root into slot
 * 0 and the pager, dot row and cancel image into slots 1 to 3, and the constructor hands them to
 * the base class. No variables are declared, so the only state is a single dirty flag that
 * invalidateAll sets and executeBindings clears.
 */
package com.caltevan.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DialogAdventPushBindingImpl extends DialogAdventPushBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only three ids are listed; the root is not among them and occupies slot 0.
        sViewsWithIds.put(com.caltevan.base.R.id.popup_image_pager, 1);
        sViewsWithIds.put(com.caltevan.base.R.id.popup_image_dot, 2);
        sViewsWithIds.put(com.caltevan.base.R.id.popup_push_cancel, 3);
    }

    public DialogAdventPushBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogAdventPushBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0], the root, becomes popupImageLayout, so unlike the other Impl classes here
        // no separate root field is kept.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        // The root's layout tag has served mapBindings and is cleared through the base field that
        // holds the root.
        this.popupImageLayout.setTag(null);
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for every id while keeping nothing.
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
