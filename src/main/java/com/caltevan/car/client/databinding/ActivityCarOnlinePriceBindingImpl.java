/*
 * Concrete binding for activity_car_online_price. A static table pairs each view id with a slot
 * index, mapBindings walks the inflated tree to fill a 15-slot array, and the private constructor
 * casts each slot into the matching superclass field. Slot 0, the LinearLayout root, is kept as
 * mboundView0. The binding holds no variables and observes no fields, so the rebind cycle only
 * raises and clears a dirty flag: invalidateAll sets it and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports whether it is set.
 */
package com.caltevan.car.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public class ActivityCarOnlinePriceBindingImpl extends ActivityCarOnlinePriceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    static {
        // No included layouts are mapped, so mapBindings gets null here and only the id table
        // drives the lookup.
        sIncludes = null;
        // Slot numbers in this table must match the indices the private constructor casts. For
        // example, title_price_estimate goes to slot 1 and is read back as bindings[1] for
        // titlePriceEstimate, and rv_qa_content goes to slot 14 for rvQaContent.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_price_estimate, 1);
        sViewsWithIds.put(R.id.online_price_normal, 2);
        sViewsWithIds.put(R.id.tv_price_reserved_tips, 3);
        sViewsWithIds.put(R.id.online_price_recycler, 4);
        sViewsWithIds.put(R.id.online_price_title_1, 5);
        sViewsWithIds.put(R.id.online_price_amount_1, 6);
        sViewsWithIds.put(R.id.online_price_dis_layout, 7);
        sViewsWithIds.put(R.id.online_price_dis_name, 8);
        sViewsWithIds.put(R.id.online_price_dis_price, 9);
        sViewsWithIds.put(R.id.online_price_amount_2, 10);
        sViewsWithIds.put(R.id.online_price_rule, 11);
        sViewsWithIds.put(R.id.v_qa_box, 12);
        sViewsWithIds.put(R.id.tv_qa_title, 13);
        sViewsWithIds.put(R.id.rv_qa_content, 14);
    }

    public ActivityCarOnlinePriceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                             @NonNull View root) {
        // The count of 15 covers index 0 for the root plus indices 1 to 14 from the table, so
        // adding an id at slot 15 needs this count raised too.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ActivityCarOnlinePriceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                              Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order: bindings[6] feeds
        // onlinePriceAmount1 and bindings[10] feeds onlinePriceAmount2. The 0 means no observed
        // local fields, which fits onFieldChange never acting.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[10], (android.widget.LinearLayout) bindings[7],
              (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[2],
              (com.caltevan.lib.layout.MostRecyclerView) bindings[4], (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[5],
              (com.caltevan.lib.layout.MostRecyclerView) bindings[14], (com.caltevan.lib.widget.TitleView) bindings[1], (android.widget.TextView) bindings[3],
              (android.widget.TextView) bindings[13], (com.caltevan.lib.layout.ShadowLayout) bindings[12]);
        // Slot 0 is the root LinearLayout, and its plain tag is cleared after the mapping has used
        // it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so that a later lookup from the root can return
        // it.
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only the bit 0x1L is ever set, and the write happens under the instance lock that
            // hasPendingBindings and executeBindings also take.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag value counts as a pending rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any id or value, because the binding has no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass: no view is written, so a rebind leaves every
            // view as the layout set it.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
