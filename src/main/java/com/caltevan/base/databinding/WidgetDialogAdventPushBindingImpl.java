/*
 * Concrete binding for the advent push layout, which has two views and no variables or
 * expressions. The public constructor maps the tree into two slots. The private one hands those
 * slots to the parent and schedules a first rebind. Rebinding only clears a dirty flag, which
 * hasPendingBindings reads.
 */
package com.caltevan.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.R;
import com.caltevan.lib.layout.RoundImageView;

public class WidgetDialogAdventPushBindingImpl extends WidgetDialogAdventPushBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The image gets slot 1; slot 0 is the root, which has no entry here.
        sViewsWithIds.put(R.id.widget_advent_img, 1);
    }
    /**
     * All bits set, so the binding reports pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public WidgetDialogAdventPushBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private WidgetDialogAdventPushBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the image first, so slot 1 (widget_advent_img) is passed before slot 0,
        // the root FrameLayout.
        super(bindingComponent, root, 0
            , (RoundImageView) bindings[1]
            , (FrameLayout) bindings[0]
            );
        // Clears the inflation tag on the root after mapping has used it.
        this.widgetAdventLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses.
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
        // No observable fields are tracked, since 0 was passed as the local field count, so no
        // change triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
