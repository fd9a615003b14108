/*
 * Connects the inflated grab-ticket screen to its typed view fields. A static table gives each
 * view id an index, and mapBindings collects the views into a ten-slot array by those indexes. The
 * private constructor then casts each slot into the matching superclass field. The layout has no
 * bound variables or observed fields, so the dirty-flag cycle only records that one bind pass is
 * due and clears it when executeBindings runs.
 */
package com.caltevan.ticket.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.client.R;

public class ActivityGrabTrainTicketBindingImpl extends ActivityGrabTrainTicketBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Index 0 is kept for the root layout, so ids here take 1 to 9, and the ten slots passed
        // to mapBindings below are the root plus these nine. Changing an index means changing the
        // matching cast in the constructor, or a view lands in the wrong field or fails its cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_grab_train_ticket, 1);
        sViewsWithIds.put(R.id.click_grab_train_ticket, 2);
        sViewsWithIds.put(R.id.grab_train_ticket_change, 3);
        sViewsWithIds.put(R.id.grab_train_ticket_start, 4);
        sViewsWithIds.put(R.id.grab_train_ticket_end, 5);
        sViewsWithIds.put(R.id.grab_train_ticket_time, 6);
        sViewsWithIds.put(R.id.grab_train_ticket_shift, 7);
        sViewsWithIds.put(R.id.grab_train_ticket_sit, 8);
        sViewsWithIds.put(R.id.layout_grab_ticket_end_time, 9);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityGrabTrainTicketBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityGrabTrainTicketBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (com.caltevan.ticket.expand.grab.widget.ChoiceNoticeText) bindings[7]
            , (com.caltevan.ticket.expand.grab.widget.ChoiceNoticeText) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (com.caltevan.ticket.expand.grab.widget.ChoiceNoticeText) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            );
        // Slot 0 is the root RelativeLayout. Its layout tag is cleared, and setRootTag then stores
        // this binding on the root, so the binding can be looked up again from the view.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only bit 0x1 is used by this binding. Setting it under the lock and then calling
        // requestRebind asks the superclass to schedule executeBindings.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
