/*
 * Concrete binding for the evaluate layout: it finds the layout's views and keeps a dirty flag,
 * with nothing to bind. mapBindings fills a 4-slot array, with the root in slot 0 and three
 * id-mapped views in slots 1 to 3. The private constructor casts those slots into the parent's
 * fields and starts the first rebind.
 */
package com.caltevan.car.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public class WidgetCarOrderEvaluateViewBindingImpl extends WidgetCarOrderEvaluateViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three ids take slots 1 to 3; adding slot 0 for the root gives the size 4 passed to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.online_evaluate_title, 1);
        sViewsWithIds.put(R.id.online_evaluate_detail, 2);
        sViewsWithIds.put(R.id.online_evaluate_recycler, 3);
    }

    public WidgetCarOrderEvaluateViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WidgetCarOrderEvaluateViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 is cast to ShadowLayout and becomes onlineOrderPriceLayout, so no
        // separate root field is kept.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (com.caltevan.lib.layout.MostRecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (com.caltevan.lib.layout.ShadowLayout) bindings[0]
            );
        // Clears the tag mapBindings read from the root, before setRootTag stores the binding
        // there.
        this.onlineOrderPriceLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 replaces the all-ones start value, and executeBindings later resets it to 0.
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
