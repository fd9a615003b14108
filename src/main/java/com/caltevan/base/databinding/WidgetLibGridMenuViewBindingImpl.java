/*
 * Concrete binding for the grid menu layout: three views and nothing computed from variables.
 * mapBindings fills three slots, the root in slot 0 and the two id views in slots 1 and 2. The
 * constructor reorders them for the parent and schedules a first rebind. After that, a rebind only
 * clears the dirty flag that hasPendingBindings checks.
 */
package com.caltevan.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.caltevan.base.R;

public class WidgetLibGridMenuViewBindingImpl extends WidgetLibGridMenuViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The pager gets slot 1 and the image slot 2; slot 0 is kept for the root.
        sViewsWithIds.put(R.id.base_grid_menu_page, 1);
        sViewsWithIds.put(R.id.base_grid_menu_img, 2);
    }
    /**
     * All bits set, so the binding is pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public WidgetLibGridMenuViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private WidgetLibGridMenuViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's order is image, layout, pager, so the slots go in as 2, 0 and 1. A wrong
        // cast here throws ClassCastException on construction.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[0]
            , (ViewPager2) bindings[1]
            );
        // baseGridMenuLayout is slot 0, the root, so its inflation tag is cleared here.
        this.baseGridMenuLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and asks for a rebind, so one executeBindings follows construction.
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
        // Returns true for any id but keeps nothing.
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
            // There is nothing to bind, so this only resets the flag to 0.
            mDirtyFlags = 0;
        }
    }
}
