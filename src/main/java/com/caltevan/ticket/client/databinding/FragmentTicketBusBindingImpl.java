/*
 * Binds the bus ticket fragment layout, a RelativeLayout root with fifteen id-tagged child views,
 * to the typed fields of its superclass. The static table gives each view id a slot in the array
 * that mapBindings fills while walking the view tree. The private constructor casts slots 1 to 15
 * to their widget types and hands them up, keeping slot 0 as the root. No variables or observed
 * fields are bound, so the dirty flag only records that a rebind was requested, and
 * executeBindings just clears it.
 */
package com.caltevan.ticket.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.client.R;

public class FragmentTicketBusBindingImpl extends FragmentTicketBusBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots start at 1 because mapBindings puts the root at index 0; for example bus_end maps
        // to 6, so bindings[6] becomes the TextView passed as the fourth view argument to the
        // superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bus_title, 1);
        sViewsWithIds.put(R.id.ticket_scroll, 2);
        sViewsWithIds.put(R.id.bus_notify, 3);
        sViewsWithIds.put(R.id.bus_change, 4);
        sViewsWithIds.put(R.id.bus_start, 5);
        sViewsWithIds.put(R.id.bus_end, 6);
        sViewsWithIds.put(R.id.bus_date, 7);
        sViewsWithIds.put(R.id.bus_search, 8);
        sViewsWithIds.put(R.id.bus_history_recycle, 9);
        sViewsWithIds.put(R.id.bus_top_banner, 10);
        sViewsWithIds.put(R.id.bus_grid_menu_view, 11);
        sViewsWithIds.put(R.id.bus_grid_advert_view, 12);
        sViewsWithIds.put(R.id.bus_bottom_banner, 13);
        sViewsWithIds.put(R.id.bus_hot_view_layout, 14);
        sViewsWithIds.put(R.id.bus_hot_view, 15);
    }

    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    /**
     * Starting at -1 makes hasPendingBindings report true even before the constructor's
     * invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentTicketBusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 16 is the root slot plus the fifteen table entries, so it must stay one
        // above the highest slot in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentTicketBusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.caltevan.base.widget.banner.InfiniteBanner) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.caltevan.base.content.widget.GirdAdvertWidget) bindings[12]
            , (com.caltevan.base.widget.advent.GridMenuView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.caltevan.ticket.expand.bus.widget.BusHotView) bindings[15]
            , (com.caltevan.lib.layout.ShadowLayout) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (com.caltevan.lib.widget.SearchButton) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            , (com.caltevan.base.widget.banner.InfiniteBanner) bindings[10]
            , (android.widget.ScrollView) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag that mapBindings used on the root, then setRootTag stores this
        // binding on root so the view can be mapped back to it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is only touched under the binding's own lock, which hasPendingBindings and
        // executeBindings share.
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
