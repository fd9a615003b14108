/*
 * Fills the choice screen's three views and root LinearLayout from a single tree scan, keyed by
 * the id table below. The flag logic records requested rebinds, but there is nothing to bind. So
 * executeBindings only clears the flag, and the list, title and button are left for the caller to
 * set up.
 */
package com.caltevan.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.base.R;
import com.caltevan.lib.widget.TitleView;

public class ActivityLibCancelAccountChoiceBindingImpl extends ActivityLibCancelAccountChoiceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers here decide the array indexes read in the private constructor. Changing one
        // means changing that cast too.
        sViewsWithIds.put(R.id.cancel_choice_title, 1);
        sViewsWithIds.put(R.id.cancel_choice_recycler, 2);
        sViewsWithIds.put(R.id.cancel_choice_next, 3);
    }

    private long mDirtyFlags = -1;

@NonNull
    private final LinearLayout mRootLayout;


    public ActivityLibCancelAccountChoiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: index 0 for the root, 1 to 3 for title, list, next.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityLibCancelAccountChoiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order next, list, title turns into reads of slots 3, 2, 1. A mismatch would
        // fail with a ClassCastException, because a TitleView or RecyclerView would land in the
        // wrong type.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (RecyclerView) bindings[2]
            , (TitleView) bindings[1]
            );
        this.mRootLayout = (LinearLayout) bindings[0];
        // Removes the tag mapBindings used to recognise the root now that slot 0 holds it.
        this.mRootLayout.setTag(null);
        
        // Links the root view to this binding so that looking it up later reuses this instance.
        setRootTag(root);
        
        // Sets the flag and schedules a pass, so hasPendingBindings is true right after
        // construction.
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
            // True whenever any flag bit remains. It turns false only after executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, changes are never reported, so no rebind is triggered from
        // here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
