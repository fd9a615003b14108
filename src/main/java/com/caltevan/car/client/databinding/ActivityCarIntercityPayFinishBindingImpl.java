/*
 * Builds the pay-finish binding from an inflated tree whose root is a RelativeLayout. mapBindings
 * fills an eight-slot array, with the root in slot 0 and the views listed in sViewsWithIds in
 * slots 1 to 7. The private constructor casts each slot into the matching superclass field. There
 * are no variables or observable fields, so the dirty-flag cycle set by invalidateAll and cleared
 * by executeBindings updates no view, and all access to mDirtyFlags is synchronized on the
 * binding.
 */
package com.caltevan.car.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public class ActivityCarIntercityPayFinishBindingImpl extends ActivityCarIntercityPayFinishBinding{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.intercity_pay_title, 1);
        sViewsWithIds.put(R.id.intercity_pay_icon, 2);
        sViewsWithIds.put(R.id.intercity_pay_text, 3);
        sViewsWithIds.put(R.id.intercity_pay_des, 4);
        sViewsWithIds.put(R.id.intercity_to_detail, 5);
        sViewsWithIds.put(R.id.intercity_pay_re_buy_layout, 6);
        sViewsWithIds.put(R.id.intercity_pay_widget, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityCarIntercityPayFinishBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityCarIntercityPayFinishBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass parameter order, not in id order. For example, the
        // first argument, intercityPayDes, comes from slot 4 because R.id.intercity_pay_des was
        // registered with 4.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (com.caltevan.lib.layout.ShadowLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            , (com.caltevan.client.car.intercity.widget.IntercityMainWidget) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's layout tag is cleared here, and setRootTag then replaces it with a reference
        // to this binding.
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
