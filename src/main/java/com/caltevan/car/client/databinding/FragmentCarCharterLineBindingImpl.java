/*
 * Wires the charter-line layout's five views into the base binding. mapBindings fills a six-slot
 * array from the root using the id table, the private constructor casts the slots into the base
 * fields, and the root FrameLayout stays in slot 0. With no variables, mDirtyFlags alone records
 * whether a pass is pending between invalidateAll and executeBindings.
 */
package com.caltevan.car.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.lib.layout.MostRecyclerView;

public class FragmentCarCharterLineBindingImpl extends FragmentCarCharterLineBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Five ids take slots 1 to 5. With the root in slot 0, the count passed to mapBindings is
        // 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.charter_line_layout, 1);
        sViewsWithIds.put(R.id.charter_line_recycler, 2);
        sViewsWithIds.put(R.id.car_charter_no_line_layout, 3);
        sViewsWithIds.put(R.id.car_charter_no_line_icon, 4);
        sViewsWithIds.put(R.id.car_charter_no_line_tip, 5);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;

    public FragmentCarCharterLineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCarCharterLineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the base parameters in alphabetical field order: car_charter_no_line_icon
        // (slot 4) comes first, followed by slots 3, 5, 1 and 2.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[1]
            , (MostRecyclerView) bindings[2]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        // Drops the mapping tag from the root before setRootTag ties the root to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets one pending pass and requests a rebind after the fields are assigned.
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
        // Reads under the same lock as invalidateAll and executeBindings, so their latest write to
        // the flag is visible here.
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
