/*
 * Connects the charter-line-city layout to typed view references without any data expressions. A
 * static table gives seven view ids fixed slots 1 to 7, and mapBindings fills an eight-entry array
 * from the root view. The private constructor casts those slots for the superclass and keeps slot
 * 0, the root FrameLayout, for itself. One dirty bit links the calls: invalidateAll sets it and
 * requests a rebind, executeBindings clears it without touching any view, and hasPendingBindings
 * reads it in between.
 */
package com.caltevan.car.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.car.client.R;
import com.caltevan.lib.widget.SearchView;
import com.caltevan.lib.widget.SideBar;

public class ActivityCarCharterLineCityBindingImpl extends ActivityCarCharterLineCityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers here are the indexes the constructor casts; for example
        // charter_line_city_recycler lands in slot 3, which becomes the first RecyclerView
        // argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.charter_line_city_search, 1);
        sViewsWithIds.put(R.id.charter_line_city_layout, 2);
        sViewsWithIds.put(R.id.charter_line_city_recycler, 3);
        sViewsWithIds.put(R.id.charter_line_city_side, 4);
        sViewsWithIds.put(R.id.charter_line_city_search_layout, 5);
        sViewsWithIds.put(R.id.charter_line_city_search_no, 6);
        sViewsWithIds.put(R.id.charter_line_city_search_recycler, 7);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public ActivityCarCharterLineCityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 covers slot 0 for the root plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityCarCharterLineCityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[2]
            , (RecyclerView) bindings[3]
            , (SearchView) bindings[1]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[6]
            , (RecyclerView) bindings[7]
            , (SideBar) bindings[4]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last so the dirty bit is 1 and a rebind is queued once all views are in place.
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
        // Stores nothing and returns true for any variableId.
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
