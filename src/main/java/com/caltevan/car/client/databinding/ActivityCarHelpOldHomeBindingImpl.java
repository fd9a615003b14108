/*
 * Fills the help-old-home binding's seven view fields. It maps the inflated tree through a static
 * id-to-slot table, passes the slots to the superclass in that class's parameter order, tags the
 * root, and starts in the dirty state. The layout holds no variables, so setVariable and
 * onFieldChange store nothing, and a rebind only clears the dirty flag.
 */
package com.caltevan.car.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public class ActivityCarHelpOldHomeBindingImpl extends ActivityCarHelpOldHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is kept for the root view, so the seven ids use slots 1 through 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.help_old_home_title, 1);
        sViewsWithIds.put(R.id.help_old_home_bg, 2);
        sViewsWithIds.put(R.id.help_old_home_address, 3);
        sViewsWithIds.put(R.id.help_old_home_start, 4);
        sViewsWithIds.put(R.id.help_old_home_end, 5);
        sViewsWithIds.put(R.id.help_old_home_shadow, 6);
        sViewsWithIds.put(R.id.help_old_home_click, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityCarHelpOldHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 equals the seven id slots plus the root at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityCarHelpOldHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order. The address ShadowLayout comes from slot 3 and
        // the shadow one from slot 6, so keeping these indices aligned with the table is what
        // keeps same-typed views apart.
        super(bindingComponent, root, 0
            , (com.caltevan.lib.layout.ShadowLayout) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (com.caltevan.lib.widget.TextImage) bindings[5]
            , (com.caltevan.lib.layout.ShadowLayout) bindings[6]
            , (com.caltevan.lib.widget.TextImage) bindings[4]
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Makes hasPendingBindings true right after construction, until the first executeBindings
        // clears the flag.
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
        // No variable fields exist, so nothing is stored and every id returns true.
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
