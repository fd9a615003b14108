/*
 * Builds the binding for activity_artificial_notice by having mapBindings walk the inflated tree
 * into an 11-slot array: slot 0 is the root LinearLayout and slots 1 to 10 hold the views whose
 * ids sViewsWithIds lists. The private constructor casts each slot and passes it on in the
 * superclass's parameter order. No variables are bound, so the dirty flag only records whether a
 * rebind was requested, and executeBindings just clears it.
 */
package com.caltevan.ticket.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.ticket.client.R;

public class ActivityArtificialNoticeBindingImpl extends ActivityArtificialNoticeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot; the numbers must agree with the casts in the constructor,
        // e.g. R.id.artificial_agreement goes to slot 9, which is cast to TextView and passed
        // first.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_artificial_price, 1);
        sViewsWithIds.put(R.id.artificial_price, 2);
        sViewsWithIds.put(R.id.artificial_price_icon, 3);
        sViewsWithIds.put(R.id.layout_artificial_price_content, 4);
        sViewsWithIds.put(R.id.artificial_price_list, 5);
        sViewsWithIds.put(R.id.artificial_list, 6);
        sViewsWithIds.put(R.id.layout_artificial_agreement, 7);
        sViewsWithIds.put(R.id.artificial_icon, 8);
        sViewsWithIds.put(R.id.artificial_agreement, 9);
        sViewsWithIds.put(R.id.click_go_refund, 10);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityArtificialNoticeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root plus the ten views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityArtificialNoticeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[9]
            , (ImageView) bindings[8]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[2]
            , (ImageView) bindings[3]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[10]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag, then setRootTag ties this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the field's all-ones starting value with the single bit this binding
                // uses, so hasPendingBindings stays true until executeBindings runs.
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
        // Nothing observable is bound, so no field change is ever acted on.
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
