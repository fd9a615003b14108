/*
 * Concrete binding for the old train fragment. It walks the inflated RelativeLayout once, collects
 * nineteen id-tagged views into an indexed array, and hands them to the superclass in its
 * parameter order. The id-to-slot table in the static block and the casts in the private
 * constructor must agree, because the slot number is the only link between a view id and the field
 * it fills. The layout has no variables or observed fields, so a rebind only toggles the dirty
 * flag.
 */
package com.caltevan.ticket.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.client.R;

public class FragmentTicketOldTrainBindingImpl extends FragmentTicketOldTrainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots begin at 1 because slot 0 is the root. For example, train_bottom_banner is put at
        // 15, and bindings[15] is the first cast, filling trainBottomBanner.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.train_title, 1);
        sViewsWithIds.put(R.id.train_scroll, 2);
        sViewsWithIds.put(R.id.train_notify, 3);
        sViewsWithIds.put(R.id.train_start, 4);
        sViewsWithIds.put(R.id.train_end, 5);
        sViewsWithIds.put(R.id.train_change, 6);
        sViewsWithIds.put(R.id.train_date, 7);
        sViewsWithIds.put(R.id.train_student_ticket, 8);
        sViewsWithIds.put(R.id.train_high_speed, 9);
        sViewsWithIds.put(R.id.train_search, 10);
        sViewsWithIds.put(R.id.train_history_recycle, 11);
        sViewsWithIds.put(R.id.train_top_banner, 12);
        sViewsWithIds.put(R.id.train_grid_menu_view, 13);
        sViewsWithIds.put(R.id.train_grid_advert_view, 14);
        sViewsWithIds.put(R.id.train_bottom_banner, 15);
        sViewsWithIds.put(R.id.train_station_layout, 16);
        sViewsWithIds.put(R.id.train_station_next, 17);
        sViewsWithIds.put(R.id.train_station_recycle, 18);
        sViewsWithIds.put(R.id.train_station_more, 19);
    }

    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    /**
     * -1 marks every bit dirty until invalidateAll narrows the value to bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentTicketOldTrainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the root slot plus slots 1 through 19 from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentTicketOldTrainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.caltevan.base.widget.banner.InfiniteBanner) bindings[15]
            , (android.widget.ImageView) bindings[6]
            , (com.caltevan.lib.widget.TextImage) bindings[7]
            , (com.caltevan.lib.widget.TextImage) bindings[5]
            , (com.caltevan.base.content.widget.GirdAdvertWidget) bindings[14]
            , (com.caltevan.base.widget.advent.GridMenuView) bindings[13]
            , (com.caltevan.lib.widget.CheckRight) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.caltevan.lib.widget.NotifyRectView) bindings[3]
            , (android.widget.ScrollView) bindings[2]
            , (com.caltevan.lib.widget.SearchButton) bindings[10]
            , (com.caltevan.lib.widget.TextImage) bindings[4]
            , (com.caltevan.lib.layout.ShadowLayout) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[17]
            , (com.caltevan.lib.layout.MostRecyclerView) bindings[18]
            , (com.caltevan.lib.widget.CheckRight) bindings[8]
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            , (com.caltevan.base.widget.banner.InfiniteBanner) bindings[12]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag lets a later lookup from the root
        // view return this binding.
        this.rootLayout.setTag(null);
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
            // Any set bit means a rebind was requested and executeBindings has not yet run to
            // clear it.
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
        // Nothing is written to the views here; clearing the flags under the lock is the whole
        // rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
