/*
 * Concrete binding for the city-choice layout that turns a root LinearLayout plus six id-tagged
 * views into the superclass fields. mapBindings fills a seven-slot array, the slots are cast in
 * the superclass's parameter order, and the binding then registers itself on the root and marks
 * itself dirty. mDirtyFlags is the only mutable state, guarded by this; executeBindings has no
 * expressions to evaluate and only clears it.
 */
package com.caltevan.car.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.car.client.R;
import com.caltevan.lib.layout.ClearEditText;
import com.caltevan.lib.widget.SideBar;

public class WidgetCarSearchChoiceViewBindingImpl extends WidgetCarSearchChoiceViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot indices for mapBindings; for example search_choice_cancel goes to slot 3, which
        // becomes the first constructor argument, searchChoiceCancel.
        sViewsWithIds.put(R.id.search_choice_city, 1);
        sViewsWithIds.put(R.id.search_choice_edit, 2);
        sViewsWithIds.put(R.id.search_choice_cancel, 3);
        sViewsWithIds.put(R.id.search_city_layout, 4);
        sViewsWithIds.put(R.id.search_city_recycler, 5);
        sViewsWithIds.put(R.id.search_city_side, 6);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public WidgetCarSearchChoiceViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is root slot 0 plus slots 1 to 6 above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private WidgetCarSearchChoiceViewBindingImpl(DataBindingComponent bindingComponent, View root
        , Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[1]
            , (ClearEditText) bindings[2]
            , (FrameLayout) bindings[4]
            , (RecyclerView) bindings[5]
            , (SideBar) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with 1 and has requestRebind schedule
        // executeBindings; until that runs, hasPendingBindings reports true.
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
        // Returning false means no observed-field change triggers a rebind; none are registered,
        // matching the 0 local fields passed to super.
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
