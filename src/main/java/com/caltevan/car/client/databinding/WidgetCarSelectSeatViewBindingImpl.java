/*
 * Connects the seat-picker widget layout to its view fields and runs a rebind cycle that has no
 * expressions to evaluate. The static id table tells mapBindings which array slot each child view
 * goes into. The private constructor casts those slots into the superclass fields, clears the root
 * scroll view's tag, attaches this binding to the root and marks itself dirty. That requests one
 * rebind, and executeBindings then only resets the dirty flag.
 */
package com.caltevan.car.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.car.client.R;

public class WidgetCarSelectSeatViewBindingImpl extends WidgetCarSelectSeatViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers 1 to 7 must match the indexes the private constructor casts; slot 0 is not
        // listed here and is read back as the root HorizontalScrollView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_car_head_right, 1);
        sViewsWithIds.put(R.id.iv_car_head_left, 2);
        sViewsWithIds.put(R.id.iv_car_rear_right, 3);
        sViewsWithIds.put(R.id.iv_car_rear_left, 4);
        sViewsWithIds.put(R.id.v_car_top_line, 5);
        sViewsWithIds.put(R.id.v_car_bottom_line, 6);
        sViewsWithIds.put(R.id.v_car_head_recycler, 7);
    }

    public WidgetCarSelectSeatViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 8 covers slots 0 through 7, so a new view id given slot 8 or higher would
        // need this count raised as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private WidgetCarSelectSeatViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are tracked; the casts must fit the view
        // types placed at each slot, for example slot 7 holds the RecyclerView for
        // v_car_head_recycler.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            , (View) bindings[6]
            , (RecyclerView) bindings[7]
            , (HorizontalScrollView) bindings[0]
            , (View) bindings[5]
            );
        // initialize components
            this.vCarHeadScroll.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 so that hasPendingBindings reports true until the requested rebind
        // has run executeBindings.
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
            // Any nonzero value counts as pending, including the all-ones starting value that is
            // in place before the constructor calls invalidateAll.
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
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No variables or expressions exist, so clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
