/*
 * Builds the concrete binding for the station selection layout. The library walks the inflated
 * tree once and collects the root plus eighteen id-tagged views into a 19-slot array. The
 * constructor casts each slot into the matching parent parameter. The layout has no variables or
 * observed fields, so the dirty flag only marks that a rebind was requested. executeBindings
 * clears it, and invalidateAll at the end of construction leaves a rebind pending.
 */
package com.caltevan.car.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.client.car.handy.widget.HandyMapSelectView;
import com.caltevan.client.widget.tmap.TxIntercityMap;
import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.widget.TitleView;

public class ActivityHandySelectBindingImpl extends ActivityHandySelectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Numbers are array slots, starting at 1 because slot 0 holds the root. The highest is 18,
        // which is why mapBindings below is asked for 19 slots. Adding a view means adding an
        // entry here, raising that count and inserting a cast in the super call.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_handy_select_title, 1);
        sViewsWithIds.put(R.id.tv_handy_select_btn, 2);
        sViewsWithIds.put(R.id.coordinator_layout, 3);
        sViewsWithIds.put(R.id.v_handy_select_map, 4);
        sViewsWithIds.put(R.id.v_handy_select_bottom_sheet, 5);
        sViewsWithIds.put(R.id.sl_content, 6);
        sViewsWithIds.put(R.id.cl_content, 7);
        sViewsWithIds.put(R.id.v_handy_select_up_divider, 8);
        sViewsWithIds.put(R.id.tv_handy_select_up_title, 9);
        sViewsWithIds.put(R.id.rv_handy_select_up_station, 10);
        sViewsWithIds.put(R.id.tv_handy_select_up_more, 11);
        sViewsWithIds.put(R.id.v_up_anchor, 12);
        sViewsWithIds.put(R.id.v_handy_select_down_divider, 13);
        sViewsWithIds.put(R.id.tv_handy_select_down_title, 14);
        sViewsWithIds.put(R.id.rv_handy_select_down_station, 15);
        sViewsWithIds.put(R.id.tv_handy_select_down_more, 16);
        sViewsWithIds.put(R.id.v_handy_select_second, 17);
        sViewsWithIds.put(R.id.v_handy_select_first, 18);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * The flag starts at -1, all bits set, so a fresh binding reports pending work even before
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityHandySelectBindingImpl(@Nullable DataBindingComponent component,
            @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 19, sIncludes, sViewsWithIds));
    }

    private ActivityHandySelectBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Slots follow the parent's alphabetical parameter order, not their numbers. For example,
        // clContent comes first and is read from slot 7 (cl_content), and coordinatorLayout second
        // from slot 3. Since several parameters share a type, a wrong slot number compiles and
        // silently swaps views.
        super(component, root, 0, (ConstraintLayout) bindings[7], (CoordinatorLayout) bindings[3],
                (MostRecyclerView) bindings[15], (MostRecyclerView) bindings[10],
                (NestedScrollView) bindings[6], (TextView) bindings[2], (TextView) bindings[16],
                (TextView) bindings[14], (TextView) bindings[11], (TextView) bindings[9],
                (LinearLayout) bindings[5], (View) bindings[13], (HandyMapSelectView) bindings[18],
                (TxIntercityMap) bindings[4], (HandyMapSelectView) bindings[17],
                (TitleView) bindings[1], (View) bindings[8], (Barrier) bindings[12]);
        // The top element of the layout must be a ConstraintLayout for this cast to succeed.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's tag is cleared after mapping, then setRootTag ties the root view to this
        // binding so a later bind on it returns the same object.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the flag write is locked; requestRebind runs after the lock is released.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist in this layout, so every id is accepted and reported as set, and the
        // value is ignored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the super call passes 0), so there is never a
        // change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is written to the views; the only effect is that hasPendingBindings returns
            // false until the next invalidateAll.
            mDirtyFlags = 0;
            return;
        }
    }
}
