/*
 * Concrete binding for the common ticket layout. mapBindings fills a four-slot array using the id
 * table, and the private constructor unpacks it into the parent's three fields and the root. A
 * one-bit dirty flag tracks a rebind, which executeBindings completes by clearing the flag. Apart
 * from its initializer, the flag is read and written only inside blocks synchronized on this
 * instance.
 */
package com.zh.carbyticket.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.gz.ticket.R;

public class ActivityTicketCommonBindingImpl extends ActivityTicketCommonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Slot 0 is the root, so the three ids take slots 1 to 3 and mapBindings is given 4 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.common_ticket_title, 1);
        sViewsWithIds.put(R.id.common_ticket_passenger, 2);
        sViewsWithIds.put(R.id.common_ticket_address, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityTicketCommonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityTicketCommonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments run in the reverse of the table order: common_ticket_address maps to 3 and is
        // passed first, while the title at 1 is passed last.
        super(bindingComponent, root, 0
            , (com.caltevan.lib.widget.TextLabel) bindings[3]
            , (com.caltevan.lib.widget.TextLabel) bindings[2]
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            );
        // Clears the root's tag and records this binding on it. Then invalidateAll replaces the
        // all-ones initial flag with 1 and requests a rebind.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
            // Any nonzero flag counts as pending, including the initial all-ones value.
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
        // No observable fields are registered, so this always reports no change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to push to the views, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
