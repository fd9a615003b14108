/*
 * Supplies the concrete views for ModelCarLibContackListBinding by scanning an inflated layout
 * once and casting each view it finds into the matching constructor slot. The static id table
 * tells mapBindings which array index each view id fills. The public constructor runs that scan,
 * and the private constructor consumes the resulting array. The layout has no variables and no
 * observed fields, so setVariable, onFieldChange and executeBindings do no view work. The only
 * state is the dirty-flag word, which invalidateAll sets and executeBindings clears while holding
 * this object's monitor.
 */
package com.caltevan.car.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public class ModelCarLibContackListBindingImpl extends ModelCarLibContackListBinding {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the array mapBindings returns. Index 0 is not listed
        // here: it holds the root, as the private constructor shows.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_multiple_title, 1);
        sViewsWithIds.put(R.id.tv_multiple_title, 2);
        sViewsWithIds.put(R.id.tv_multiple_title_dec, 3);
        sViewsWithIds.put(R.id.v_multiple_title_line, 4);
        sViewsWithIds.put(R.id.v_multiple_adult, 5);
        sViewsWithIds.put(R.id.iv_multiple_adult, 6);
        sViewsWithIds.put(R.id.tv_multiple_adult, 7);
        sViewsWithIds.put(R.id.v_multiple_adult_step, 8);
        sViewsWithIds.put(R.id.v_multiple_child, 9);
        sViewsWithIds.put(R.id.v_multiple_adult_line, 10);
        sViewsWithIds.put(R.id.iv_multiple_child, 11);
        sViewsWithIds.put(R.id.tv_multiple_child, 12);
        sViewsWithIds.put(R.id.tv_multiple_child_dec, 13);
        sViewsWithIds.put(R.id.v_multiple_child_step, 14);
        sViewsWithIds.put(R.id.v_multiple_carry, 15);
        sViewsWithIds.put(R.id.v_multiple_child_line, 16);
        sViewsWithIds.put(R.id.iv_multiple_carry, 17);
        sViewsWithIds.put(R.id.tv_multiple_carry, 18);
        sViewsWithIds.put(R.id.tv_multiple_carry_dec, 19);
        sViewsWithIds.put(R.id.v_multiple_carry_step, 20);
    }

    public ModelCarLibContackListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 21 slots, one for the root plus the twenty ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ModelCarLibContackListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the super constructor's parameter order, so slot numbers jump around.
        // For example, ivMultipleAdult comes first but reads slot 6, because
        // R.id.iv_multiple_adult was registered with 6. The 0 tells the base class no fields are
        // observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (com.caltevan.lib.widget.StepView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (com.caltevan.lib.widget.StepView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (com.caltevan.lib.widget.StepView) bindings[14]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tag the root carried from inflation, so that setRootTag can then store this
        // binding on it for later bind(view) lookups.
        this.vMultipleLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because the layout has nothing else to invalidate. It
                // replaces the all-ones value the field starts with.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or any invalidateAll until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored, yet true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, which matches the zero field count passed to the base class.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the whole pass, because there are no binding expressions to
            // apply to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
