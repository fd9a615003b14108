/*
 * Concrete binding for the shift-info layout. A static map from view id to array slot tells
 * mapBindings where to put four of the views. The root and the loading FrameLayout fill slots 0
 * and 1 without an id entry. The constructor casts each slot to its view type for the parent,
 * keeps the root in its own field, then schedules a rebind. With no variables or observed fields,
 * a rebind only clears the dirty word.
 */
package com.caltevan.car.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.car.client.R;
import com.caltevan.lib.layout.SwipeRefreshLayout;
import com.caltevan.lib.widget.DefaultPage;

public class FragmentCarIntercityShiftInfoBindingImpl extends FragmentCarIntercityShiftInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 5 are filled by view id. Slot 0 is the root and slot 1 is found through the
        // view's tag, which is why neither appears in this map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.intercity_shift_refresh, 2);
        sViewsWithIds.put(R.id.intercity_shift_refresh_hint, 3);
        sViewsWithIds.put(R.id.intercity_shift_recycler, 4);
        sViewsWithIds.put(R.id.intercity_shift_no, 5);
    }
    @NonNull
    private final FrameLayout mboundView0;

    /**
     * All bits set until the constructor's invalidateAll sets it to 1; executeBindings zeroes it,
     * and hasPendingBindings reports whether it is nonzero.
     */
    private long mDirtyFlags = -1L;
    public FragmentCarIntercityShiftInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover indices 0 through 5, the highest index used by the map and the
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCarIntercityShiftInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: the parent receives slots 1, 5, 4, 2 and 3 in
        // that sequence. An index changed in the static map must be changed here as well.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (DefaultPage) bindings[5]
            , (RecyclerView) bindings[4]
            , (SwipeRefreshLayout) bindings[2]
            , (TextView) bindings[3]
            );
        // The loading view and the root were located by their tags, so both tags are cleared after
        // mapping.
        this.intercityShiftLoading.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root so later bind calls on the same root can find it.
        setRootTag(root);
        // Comes after every field is assigned, so the requested rebind sees a complete binding.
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
        // Accepts any id and stores nothing.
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
            // Nothing is pushed to the views; the rebind only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
}
