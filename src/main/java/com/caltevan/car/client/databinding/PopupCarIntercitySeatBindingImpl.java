/*
 * Fills the seat popup binding from an inflated view tree. mapBindings collects the root and five
 * tagged views into a six-slot array, and the private constructor casts each slot into the
 * parent's fields in the order that constructor takes them. No data variables exist, so the dirty
 * flag only records whether a rebind is queued. invalidateAll sets it, executeBindings clears it,
 * and reads and writes synchronize on the binding.
 */
package com.caltevan.car.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public class PopupCarIntercitySeatBindingImpl extends PopupCarIntercitySeatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_seat_layout, 1);
        sViewsWithIds.put(R.id.iv_seat_close, 2);
        sViewsWithIds.put(R.id.tv_seat_title, 3);
        sViewsWithIds.put(R.id.tv_seat_no, 4);
        sViewsWithIds.put(R.id.v_select_seat, 5);
    }
    private long mDirtyFlags = -1L;

    public PopupCarIntercitySeatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PopupCarIntercitySeatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow sViewsWithIds, not field order: for example, tvSeatNo comes from slot 4 and
        // tvSeatTitle from slot 3.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (com.caltevan.client.car.intercity.widget.seat.CarSelectSeatView) bindings[5]
            );
        // Clears the root's layout tag once mapping has read it, before setRootTag stores this
        // binding on the root.
        this.vSeatRoot.setTag(null);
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
