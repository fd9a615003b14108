/*
 * Concrete binding for activity_lib_pdf_web that finds the views through an id-to-slot table,
 * hands them to the parent constructor and tracks one dirty flag. With no variables or
 * expressions, a rebind only clears that flag. So hasPendingBindings is true from construction
 * until executeBindings first runs.
 */
package com.caltevan.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.R;

public class ActivityLibPdfWebBindingImpl extends ActivityLibPdfWebBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 of the mapBindings array is the root, so the two ids take slots 1 and 2, which
        // the private constructor reads back.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lib_pdf_title, 1);
        sViewsWithIds.put(R.id.lib_pdf_web_view, 2);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1, and any
     * nonzero value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    public ActivityLibPdfWebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityLibPdfWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            , (android.webkit.WebView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root LinearLayout's tag, then setRootTag stores this binding on root so
        // DataBindingUtil.getBinding can return it.
        this.rootLayout.setTag(null);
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
