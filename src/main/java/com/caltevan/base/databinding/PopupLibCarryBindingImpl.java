/*
 * Builds the binding for a popup layout of ten views that has no bound variables, so nothing is
 * ever computed from data. The public constructor has mapBindings walk the inflated tree into a
 * ten-slot array. The private constructor casts those slots and hands nine of them to the parent.
 * After that, the rebind cycle only moves a dirty flag: invalidateAll sets it and asks for a
 * rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package com.caltevan.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.R;

public class PopupLibCarryBindingImpl extends PopupLibCarryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.popup_base_carry_root, 1);
        sViewsWithIds.put(R.id.popup_base_carry_close, 2);
        sViewsWithIds.put(R.id.popup_base_carry_title, 3);
        sViewsWithIds.put(R.id.popup_base_carry_block, 4);
        sViewsWithIds.put(R.id.popup_base_carry_contact, 5);
        sViewsWithIds.put(R.id.popup_base_carry_icon, 6);
        sViewsWithIds.put(R.id.popup_base_carry_name, 7);
        sViewsWithIds.put(R.id.popup_base_carry_count, 8);
        sViewsWithIds.put(R.id.popup_base_carry_ensure, 9);
    }
    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows it to the single bit 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final FrameLayout rootLayout;

    public PopupLibCarryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is the slot count: one root plus the nine ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PopupLibCarryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the parent constructor's parameter order, not index order. For example, the
        // first argument is slot 4 (popup_base_carry_block) and the third is slot 5, cast to
        // ConstraintLayout. A cast that disagrees with the layout throws ClassCastException here.
        // The 0 is the number of observed local fields.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (ImageView) bindings[6]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[3]
            );
        // The root FrameLayout is not among the parent's arguments, so this class keeps it.
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the tag that inflation left on the root, now that mapBindings has read it.
        this.rootLayout.setTag(null);
        // Ties this binding to the root view so it can later be found from that view.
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
        // There are no expressions to evaluate, so a rebind only clears the flags;
        // hasPendingBindings then returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
