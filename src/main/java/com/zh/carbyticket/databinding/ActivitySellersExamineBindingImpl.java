/*
 * Concrete binding for the sellers examine layout: it finds nine views, gives eight to the
 * abstract base and keeps the root LinearLayout. Because the layout has no variables or observable
 * fields, the only state is a dirty flag. The constructor's invalidateAll sets the flag and
 * requests a rebind, and executeBindings only clears it, leaving every view as inflated.
 */
package com.zh.carbyticket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caltevan.gz.ticket.R;

public class ActivitySellersExamineBindingImpl extends ActivitySellersExamineBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets a fixed slot in the bindings array, from 1 to 8; slot 0 belongs to the
        // root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sellers_examine_title, 1);
        sViewsWithIds.put(R.id.sellers_examine_icon, 2);
        sViewsWithIds.put(R.id.sellers_examine_state, 3);
        sViewsWithIds.put(R.id.sellers_examine_dec, 4);
        sViewsWithIds.put(R.id.sellers_examine_tip, 5);
        sViewsWithIds.put(R.id.sellers_examine_ing, 6);
        sViewsWithIds.put(R.id.sellers_examine_fail, 7);
        sViewsWithIds.put(R.id.sellers_examine_back, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySellersExamineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the array size: the root plus eight id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivitySellersExamineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts pick slots from the id table: the back view is bindings[8] and the title is
        // bindings[1], though they are the first and last arguments.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (com.caltevan.app.sellers.widget.SellersExamineFail) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (com.caltevan.app.sellers.widget.SellersExamineIng) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the root carried during view lookup; setRootTag then records this binding
        // on the root view.
        this.mboundView0.setTag(null);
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
        // True from construction until executeBindings first runs and zeroes the flag.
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
