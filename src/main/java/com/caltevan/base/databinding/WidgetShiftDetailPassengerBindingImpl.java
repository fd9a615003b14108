/*
 * Concrete binding for the passenger widget layout. The library's mapBindings collects the
 * layout's views into a 14-slot array in one pass, and the constructor hands those slots to the
 * base class fields. The binding holds no variables and observes no fields, so its dirty-flag
 * cycle changes no view. invalidateAll sets a bit and executeBindings clears it, which only keeps
 * hasPendingBindings accurate.
 */
package com.caltevan.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.base.R;
import com.caltevan.lib.layout.MostRecyclerView;

public class WidgetShiftDetailPassengerBindingImpl extends WidgetShiftDetailPassengerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // ids take slots 1 to 13.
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
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public WidgetShiftDetailPassengerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the root slot plus the 13 mapped ids. A new id needs both a map entry and a larger
        // count, or its slot falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private WidgetShiftDetailPassengerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the base constructor's parameters. For example,
        // R.id.add_child_layout maps to 9, so bindings[9] becomes addChildLayout, the first view
        // argument. The 0 is the local field count, since nothing is observed.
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
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared once mapBindings has run; setRootTag then stores this binding
        // on the root view for later lookups from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending, and 0x1 is the only single bit set anywhere
                // here.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use to
            // write it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and every id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole bind. Afterward hasPendingBindings returns false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
