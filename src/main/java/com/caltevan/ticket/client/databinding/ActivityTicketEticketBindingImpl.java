/*
 * Concrete binding for activity_ticket_eticket. mapBindings walks the root into an eight-slot
 * array, with the root LinearLayout at 0 and the seven views with ids at 1 through 7. The private
 * constructor passes those slots to the parent in its alphabetical parameter order. The instance
 * lock guards one dirty flag that invalidateAll sets and executeBindings clears. No variables or
 * observed fields take part.
 */
package com.caltevan.ticket.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.client.R;

public class ActivityTicketEticketBindingImpl extends ActivityTicketEticketBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the views' order in the layout. The title is 1 and
        // ticket_electron_next is 7, so 7 is the highest index.
        sViewsWithIds.put(R.id.ticket_electron_title, 1);
        sViewsWithIds.put(R.id.ticket_electron_notice, 2);
        sViewsWithIds.put(R.id.tv_notice, 3);
        sViewsWithIds.put(R.id.ticket_electron_pager, 4);
        sViewsWithIds.put(R.id.ticket_electron_action, 5);
        sViewsWithIds.put(R.id.ticket_electron_previous, 6);
        sViewsWithIds.put(R.id.ticket_electron_next, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityTicketEticketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 equals the seven views with ids plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityTicketEticketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The mapping runs by name: bindings[5] is ticketElectronAction, bindings[1] is
        // ticketElectronTitle and bindings[3] is tvNotice.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag lets setRootTag store this binding in its place.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use. Setting it here makes hasPendingBindings true
                // until the requested rebind has run.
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
        // Accepts any id and value without storing them.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Has nothing to write to the views, so it only marks the binding clean.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
