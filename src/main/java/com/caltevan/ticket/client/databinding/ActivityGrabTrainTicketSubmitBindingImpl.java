/*
 * Fills the submit screen's binding. A static table gives sixteen view ids the indexes 1 to 16,
 * and mapBindings gathers the views into a seventeen-slot array with the root at slot 0. The
 * private constructor casts the slots into the superclass fields in parameter order. No variables
 * or observable fields are bound, so binding only tracks one dirty bit that invalidateAll raises
 * and executeBindings clears.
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

public class ActivityGrabTrainTicketSubmitBindingImpl extends ActivityGrabTrainTicketSubmitBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow this table, not the superclass parameter order. For example,
        // click_grab_agreement gets slot 14, yet its field is the first view argument, so the
        // constructor reads bindings[14] first.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.grab_ticket_submit_title, 1);
        sViewsWithIds.put(R.id.grab_ticket_submit, 2);
        sViewsWithIds.put(R.id.grab_ticket_submit_info, 3);
        sViewsWithIds.put(R.id.grab_ticket_submit_date, 4);
        sViewsWithIds.put(R.id.grab_ticket_submit_shift, 5);
        sViewsWithIds.put(R.id.grab_ticket_submit_sit, 6);
        sViewsWithIds.put(R.id.grab_ticket_submit_mobile_ticket, 7);
        sViewsWithIds.put(R.id.grab_ticket_submit_add_passenger, 8);
        sViewsWithIds.put(R.id.grab_ticket_submit_add_phone, 9);
        sViewsWithIds.put(R.id.grab_ticket_submit_speed, 10);
        sViewsWithIds.put(R.id.layout_train_grab_service, 11);
        sViewsWithIds.put(R.id.train_grab_service, 12);
        sViewsWithIds.put(R.id.layout_train_grab_url, 13);
        sViewsWithIds.put(R.id.click_grab_agreement, 14);
        sViewsWithIds.put(R.id.icon_grab_agreement, 15);
        sViewsWithIds.put(R.id.click_grab_train_agreement, 16);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityGrabTrainTicketSubmitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is one root slot plus the sixteen ids above. The count must grow if an id is added
        // with index 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityGrabTrainTicketSubmitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (com.caltevan.ticket.expand.train.widget.TrainDetailAddPassenger) bindings[8]
            , (com.caltevan.ticket.expand.bus.widget.TicketAddPhone) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (com.caltevan.ticket.expand.train.widget.TrainDetailShiftInfo) bindings[3]
            , (com.caltevan.ticket.expand.train.widget.TrainDetailMobile) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.caltevan.lib.widget.TextLabel) bindings[10]
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[12]
            );
        // The root at slot 0 has its layout tag cleared, then setRootTag attaches this binding to
        // the root so it can be found from the view.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Raises only bit 0x1, the one flag this binding uses, then has the superclass
                // schedule executeBindings.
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
        // The layout declares no variables, so nothing is stored and true is returned whatever id
        // is given.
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
            // There are no expressions to apply, so clearing the flags is all executeBindings
            // does. Afterwards hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
