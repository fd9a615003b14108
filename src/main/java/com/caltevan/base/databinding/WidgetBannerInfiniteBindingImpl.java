/*
 * Supplies the concrete binding for the banner layout, which has two views and nothing bound from
 * variables. mapBindings fills a two-slot array: slot 0 is the root and slot 1 is the view with id
 * widget_banner_view. The private constructor passes both to the parent. The dirty flag only
 * records whether a rebind is pending; invalidateAll sets it and executeBindings clears it.
 */
package com.caltevan.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.R;
import com.caltevan.lib.layout.RoundFragment;
import com.caltevan.lib.widget.banner.Banner;

public class WidgetBannerInfiniteBindingImpl extends WidgetBannerInfiniteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.widget_banner_view, 1);
    }
    /**
     * All bits are set until the constructor's invalidateAll replaces the value with 0x1.
     */
    private long mDirtyFlags = -1L;

    public WidgetBannerInfiniteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private WidgetBannerInfiniteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RoundFragment) bindings[0]
            , (Banner) bindings[1]
            );
        // widgetBannerLayout is slot 0, the root, so this clears the tag that inflation left on
        // it.
        this.widgetBannerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Reads and writes of the flag happen under the instance lock, so calls from different
        // threads see one value.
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
        // Returns true for any id and stores nothing, since this class keeps no variable fields.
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
            // Nothing is bound to the views, so a rebind only marks the binding as up to date.
            mDirtyFlags = 0;
        }
    }
}
