/*
 * Creates the concrete PopupCarCheckPassengerBinding. The public constructor has mapBindings scan
 * the inflated tree into a seven-slot array, guided by the id table. The private constructor then
 * casts each slot to the field the base constructor expects, with the root FrameLayout at slot 0.
 * No variables or observed fields exist, so the overrides only track one dirty bit, which
 * invalidateAll sets and executeBindings clears.
 */
package com.caltevan.car.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public class PopupCarCheckPassengerBindingImpl extends PopupCarCheckPassengerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 come from these ids. Slot 0 is the root.
        sViewsWithIds.put(R.id.v_car_check_layout, 1);
        sViewsWithIds.put(R.id.iv_car_check_close, 2);
        sViewsWithIds.put(R.id.tv_car_check_title, 3);
        sViewsWithIds.put(R.id.rv_car_check, 4);
        sViewsWithIds.put(R.id.tv_car_check_tip, 5);
        sViewsWithIds.put(R.id.tv_car_check_submit, 6);
    }

    public PopupCarCheckPassengerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PopupCarCheckPassengerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order. ivCarCheckClose is passed first but reads slot
        // 2, the index given above to R.id.iv_car_check_close. vCarCheckRoot is passed last and
        // reads slot 0.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            );
        // Drops the inflation tag from the root, so that setRootTag can store this binding there
        // for later bind(view) lookups.
        this.vCarCheckRoot.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending, so hasPendingBindings stays true until executeBindings runs.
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
        // Nothing is stored because the layout has no variables, yet true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, which matches the 0 count passed to super.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Zeroing the flag completes the pass, because there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
