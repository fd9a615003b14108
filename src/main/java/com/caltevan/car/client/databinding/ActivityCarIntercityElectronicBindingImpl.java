/*
 * Concrete binding for activity_car_intercity_electronic, whose root is a RelativeLayout. One pass
 * of mapBindings over the inflated tree fills an array with the twenty-one views that carry ids.
 * The constructor then casts and hands them to the abstract parent in that class's alphabetical
 * field order. Since there are no variables or observed fields, binding state is a single dirty
 * bit. invalidateAll sets it and schedules a pass, executeBindings clears it without changing any
 * view, and hasPendingBindings reports whether it is still set.
 */
package com.caltevan.car.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public class ActivityCarIntercityElectronicBindingImpl extends ActivityCarIntercityElectronicBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are mapped. Slots 1 to 21 are assigned in layout order, and slot 0
        // is left for the root.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.intercity_electronic_title, 1);
        sViewsWithIds.put(R.id.intercity_electronic_gradual, 2);
        sViewsWithIds.put(R.id.intercity_electronic_order_no, 3);
        sViewsWithIds.put(R.id.intercity_electronic_bar_code, 4);
        sViewsWithIds.put(R.id.intercity_electronic_qr_bg, 5);
        sViewsWithIds.put(R.id.intercity_electronic_qr_code, 6);
        sViewsWithIds.put(R.id.intercity_electronic_checked, 7);
        sViewsWithIds.put(R.id.intercity_electronic_name, 8);
        sViewsWithIds.put(R.id.intercity_electronic_card_no, 9);
        sViewsWithIds.put(R.id.intercity_electronic_service_time, 10);
        sViewsWithIds.put(R.id.intercity_electronic_inspect, 11);
        sViewsWithIds.put(R.id.intercity_electronic_start, 12);
        sViewsWithIds.put(R.id.intercity_electronic_end, 13);
        sViewsWithIds.put(R.id.intercity_electronic_time, 14);
        sViewsWithIds.put(R.id.intercity_electronic_address, 15);
        sViewsWithIds.put(R.id.intercity_electronic_address_detail, 16);
        sViewsWithIds.put(R.id.intercity_electronic_ticket_title, 17);
        sViewsWithIds.put(R.id.intercity_el_ticket_recycler, 18);
        sViewsWithIds.put(R.id.intercity_electronic_bottom, 19);
        sViewsWithIds.put(R.id.intercity_el_ticket_previous, 20);
        sViewsWithIds.put(R.id.intercity_el_ticket_next, 21);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * The array size 22 is the root slot plus twenty-one id slots. For example,
     * intercity_el_ticket_next is put at slot 21, so bindings[21] becomes the first view argument,
     * intercityElTicketNext.
     */
    public ActivityCarIntercityElectronicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * The local field count is 0, because onFieldChange has nothing to watch.
     */
    private ActivityCarIntercityElectronicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (com.caltevan.lib.layout.MostRecyclerView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (com.caltevan.client.widget.ArcGradualView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            );
        // Slot 0 is the layout root, held here as the RelativeLayout it is in the XML.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Drops the layout tag that marked this view as the root during mapping.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root so it can be fetched again from the view.
        setRootTag(root);
        // Runs after the field initializer has set every bit, and leaves only bit 0 set before
        // scheduling the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Done under the same lock as the reads in hasPendingBindings and executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, so the all-ones starting value would also report pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for every id even though no value is kept, since no variable fields
        // exist here.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the flag and nothing more, so hasPendingBindings turns false after each pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
