/*
 * Connects the layout's views to the fields declared by WidgetTicketShiftDetailPassengerBinding,
 * using a fixed table from view id to slot in the array that mapBindings fills. The binding has no
 * variables or observable fields, so its rebind cycle comes down to one dirty flag. The
 * constructor calls invalidateAll to set the flag, and executeBindings clears it without touching
 * any view.
 */
package com.caltevan.ticket.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.client.R;

public class WidgetTicketShiftDetailPassengerBindingImpl extends WidgetTicketShiftDetailPassengerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers index the Object[] returned by mapBindings. Slot 0 is kept for the root,
        // which is why the ids start at 1 and the array size passed below is 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.add_contact_recycler_layout, 1);
        sViewsWithIds.put(R.id.add_contact_title, 2);
        sViewsWithIds.put(R.id.add_contact_tip, 3);
        sViewsWithIds.put(R.id.add_shortcuts_layout, 4);
        sViewsWithIds.put(R.id.add_shortcuts_recycler, 5);
        sViewsWithIds.put(R.id.add_shortcuts_contact, 6);
        sViewsWithIds.put(R.id.add_contact_recycler, 7);
        sViewsWithIds.put(R.id.add_contact_layout, 8);
        sViewsWithIds.put(R.id.add_child_layout, 9);
        sViewsWithIds.put(R.id.add_contact_line, 10);
        sViewsWithIds.put(R.id.add_child_normal, 11);
        sViewsWithIds.put(R.id.add_only_child, 12);
        sViewsWithIds.put(R.id.add_contact_notice, 13);
    }
    /**
     * The root LinearLayout taken from slot 0; the parent class has no field for it.
     */
    @NonNull
    private final LinearLayout mboundView0;

    public WidgetTicketShiftDetailPassengerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private WidgetTicketShiftDetailPassengerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parameter order of the superclass constructor, not the slot
        // order. For example, the first field, addChildLayout, comes from slot 9, which the table
        // above assigns to R.id.add_child_layout. The 0 is the count of observable local fields.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (com.caltevan.lib.layout.MostRecyclerView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root layout's tag once its view has been taken from the bindings array.
        // setRootTag then attaches this binding to root so it can be found from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind; with nothing to bind, the rebind only
        // resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags starts with every bit set and is read or written only inside
        // synchronized(this). This call replaces that start value with 0x1, the single flag this
        // binding uses.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero only between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so the id is ignored and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever reported.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag under the same lock as invalidateAll is the whole rebind; no view is
        // written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
